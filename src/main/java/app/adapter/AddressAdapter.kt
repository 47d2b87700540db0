/*
 * Binds a list of Address entries into rows of the item_address layout inside HeaderFooterAdapter.
 * Each row shows the receiver with the phone number and the area name with the detail address.
 * Each row also gets edit and delete click listeners built from the adapter and that row's
 * address. The adapter holds the OnActionListener set through setListener and hands it out through
 * getListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.ViewIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.Address
import cn.belreren.cm.widget.ItemViewHolder

class AddressAdapter(mContext: Context, list: List<Address>) : HeaderFooterAdapter(mContext) {

    private var listener: OnActionListener? = null
    /**
     * Holds the same list reference that was passed in, not a copy, so getDataCount always reports
     * that list's current size.
     */
    private val addresses: List<Address>

    init {
        this.addresses = list
    }

    fun setListener(listener: OnActionListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val address = addresses[position]
            val tvUserName = holder.itemView.findViewById<TextView>(ViewIds.tv_user_name)
            tvUserName.text = address.receiver + "  " + address.mobilePhone
            val tvDetailAddress = holder.itemView.findViewById<TextView>(ViewIds.tv_detail_address)
            tvDetailAddress.text = address.getAreaNameStr() + " " + address.address
            // Every bind attaches new listener objects that carry this row's address. These
            // replace the listeners from the holder's earlier binding, so a recycled row acts on
            // the address it shows now.
            holder.itemView.findViewById<TextView>(ViewIds.tv_edit)
                .setOnClickListener(AddressEditClickListener(this, address))
            holder.itemView.findViewById<TextView>(ViewIds.tv_del)
                .setOnClickListener(AddressDeleteClickListener(this, address))
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false)
        return ItemViewHolder(view)
    }

    override fun getDataCount(): Int {
        return addresses.size
    }

    fun getAddresses(): List<Address> {
        return addresses
    }

    fun getListener(): OnActionListener? {
        return listener
    }

    interface OnActionListener {
        /**
         * 点击项目的事件监听
         *
         * @param action  执行的动作
         * @param extra  附加参数
         */
        fun onItemAction(action: Int, extra: Any?)

        companion object
    }


}
