/*
 * Shows each Address as one RecyclerView item from item_address_lm, filling in the receiver, phone
 * and area text, and turns taps on the edit and delete texts into calls on the listener field with
 * an action code. HeaderFooterAdapter asks for views and the item count through
 * onCreateItemViewHolder and getDataCount, and onBindViewHolder reads the shared list by position.
 * The click handlers read listener when tapped, not when bound, so it can be assigned after the
 * rows are shown.
 */
package app.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.CartResIds
import app.resources.LayoutIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.lm.bean.store.Address
import cn.belreren.cm.widget.ItemViewHolder as CommonViewHolder

/**
 * list is held by reference and read on every bind, so changes made to it elsewhere are what the
 * next bind shows.
 */
class AddressAdapter(mContext: Context, val list: MutableList<Address>) : HeaderFooterAdapter(mContext) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.item_address_lm, parent, false)
        return CommonViewHolder(view)
    }

    override fun getDataCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonViewHolder) {
            val address = list[position]
            // Fields are joined with two spaces, e.g. receiver A and phone 123 give "A  123"; the
            // area line uses a single space.
            holder.itemView.findViewById<TextView>(CartResIds.tv_user_name).text = address.receiver+"  "+address.mobilePhone
            holder.itemView.findViewById<TextView>(CartResIds.tv_detail_address).text = address.areaNameStr+" "+address.address

            // A new listener object captures this row's address on each bind, so a recycled view
            // reports the address it was last bound to.
            holder.itemView.findViewById<TextView>(CartResIds.tv_edit).setOnClickListener(OnEditClickListener(address))
            holder.itemView.findViewById<TextView>(CartResIds.tv_del).setOnClickListener(OnDeleteClickListener(address))
        }
    }

    private inner class OnEditClickListener internal constructor(private val address: Address) : View.OnClickListener {

        override fun onClick(v: View) {
            listener?.onAddressAction(5, address)
        }
    }

    private inner class OnDeleteClickListener internal constructor(private val address: Address) : View.OnClickListener {

        override fun onClick(v: View) {
            listener?.onAddressAction(3, address)
        }
    }

    /**
     * Read at tap time; while null, edit and delete taps do nothing.
     */
    var listener: OnAddressActionListener? = null

    interface OnAddressActionListener {
        /**
         * action is 5 for the tv_edit action, 3 for the tv_del one.
         */
        fun onAddressAction(action: Int, address: Any?)

        companion object
    }
}
