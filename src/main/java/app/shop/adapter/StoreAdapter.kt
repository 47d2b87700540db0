/*
 * Shows UnionStore entries as items from item_business_grid_lm, with a store image, contact, phone
 * and address lines and a coupons link. Binding wires the tv_get_coupons tap to the
 * couponsListener given through setOnCouponsClickListener, which is read at tap time. The
 * tv_go_detail text gets an OnStoreClickListener holding the row's store.
 */
package app.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.CartResIds
import app.resources.LayoutIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.product.UnionStore
import cn.belreren.cm.widget.ItemViewHolder as CommonViewHolder

class StoreAdapter(mContext: Context, val list: MutableList<UnionStore>) : HeaderFooterAdapter(mContext) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.item_business_grid_lm, parent, false)
        return CommonViewHolder(view)
    }

    override fun getDataCount(): Int {
        return list.size
    }


    /**
     * Readable from outside but assignable only through setOnDetailClickListener.
     */
    var detailListener: OnDetailClickListener? = null
        private set
    private var couponsListener: OnCouponsClickListener? = null

    fun setOnCouponsClickListener(coupons: OnCouponsClickListener) {
        couponsListener = coupons
    }

    fun setOnDetailClickListener(detail: OnDetailClickListener) {
        detailListener = detail
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonViewHolder) {
            val store = list[position]

            // Both branches load an image, a null storeUrl falling back to the bundled default
            // drawable, so each bind replaces the picture a recycled view still shows.
            if (store.storeUrl == null) {
                ImageLoader.loadImage(holder.itemView.findViewById<View>(CartResIds.iv_product_pic) as ImageView, DrawableIds.ic_default_store)
            } else {
                ImageLoader.loadImage(holder.itemView.findViewById<View>(CartResIds.iv_product_pic) as ImageView, store.storeUrl)
            }
            // Each line is a fixed label followed by the store field; the business line uses a
            // fixed label and fixed text rather than a store field.
            holder.itemView.findViewById<TextView>(CartResIds.tv_name).text = "联系人:"+store.contacts
            holder.itemView.findViewById<TextView>(CartResIds.tv_phone).text = "联系电话:"+store.contactPhone
            holder.itemView.findViewById<TextView>(CartResIds.tv_address).text = "门店地址:"+ store.areaAddress
            holder.itemView.findViewById<TextView>(CartResIds.tv_business).text = "业务范围:"+"空"

            holder.itemView.findViewById<TextView>(CartResIds.tv_go_detail).setOnClickListener {
            }

            // couponsListener is looked up when tapped, so it can be set after binding; while null
            // the tap does nothing, and no store data is passed.
            holder.itemView.findViewById<TextView>(CartResIds.tv_get_coupons).setOnClickListener {
                couponsListener?.onCouponsClick()
            }

            // Set last, this is the click listener tv_go_detail ends up with, since a View holds
            // one OnClickListener at a time.
            holder.itemView.findViewById<TextView>(CartResIds.tv_go_detail).setOnClickListener(OnStoreClickListener(store))
        }
    }

    private inner class OnStoreClickListener internal constructor(private val store: UnionStore) : View.OnClickListener {

        override fun onClick(v: View) {
        }
    }

    interface OnDetailClickListener {
        fun onDetailClick(detail: String)
    }

    interface OnCouponsClickListener {
        fun onCouponsClick()
    }
}
