/*
 * Renders shopping cart lines in a RecyclerView and reports taps on each line to a single
 * OnCartActionListener as integer action codes. onBindViewHolder fills the image, name, price,
 * spec and quantity from each Cart, then sets control visibility from selectMode, egoodsStatus,
 * hasDiscount and actStatus in that order, so later checks override earlier ones. Only the select
 * toggle changes the Cart itself; add, reduce and delete pass the Cart on unchanged, and the
 * adapter never edits list.
 */
package app.shop.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.CartResIds
import app.resources.LayoutIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.product.Cart
import cn.belreren.cm.widget.ItemViewHolder as CommonViewHolder

class CartAdapter(mContext: Context, list: MutableList<Cart>) : HeaderFooterAdapter(mContext) {

    /**
     * Outside code can mutate the list in place, but only the adapter can replace the reference.
     */
    var list: MutableList<Cart> = list
        private set

    /**
     * Appended to productImg when non-empty; it starts empty, which makes binding load productImg
     * unchanged.
     */
    private var imageSuffix: String
    /**
     * When false, the select checkbox is hidden with GONE, unless the egoodsStatus checks below
     * show it again.
     */
    var selectMode = true

    init {
        this.imageSuffix = ""
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.item_cart_lm, parent, false)
        return CommonViewHolder(view)
    }

    override fun getDataCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonViewHolder) {
            val cart = list[position]

            // The egoodsStatus branches later set this checkbox's visibility again, so for status
            // 1 it ends VISIBLE and for 0 INVISIBLE whatever selectMode is; other status values
            // keep the selectMode result.
            if (selectMode) {
                holder.itemView.findViewById<CheckBox>(CartResIds.cb_product_select).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<CheckBox>(CartResIds.cb_product_select).visibility = View.GONE
            }
            // The checked state is set on every bind because views are recycled; without it a
            // reused row would show the previous cart's tick.
            holder.itemView.findViewById<CheckBox>(CartResIds.cb_product_select).isChecked = cart.isSelect

            holder.itemView.findViewById<CheckBox>(CartResIds.cb_product_select).setOnClickListener(OnCheckboxClickListener(cart))

            holder.itemView.findViewById<ImageView>(CartResIds.iv_del).setOnClickListener(OnDeleteClickListener(cart))

            holder.itemView.findViewById<TextView>(CartResIds.tv_reduce).setOnClickListener(OnReduceClickListener(cart))
            holder.itemView.findViewById<TextView>(CartResIds.tv_add).setOnClickListener(OnAddClickListener(cart))

            // With a suffix, the URL is plain concatenation, e.g. "a.jpg" with "_s" loads
            // "a.jpg_s".
            if (TextUtils.isEmpty(imageSuffix)) {
                ImageLoader.loadProductImage(holder.itemView.findViewById(CartResIds.iv_product_pic), cart.productImg)
            } else {
                ImageLoader.loadProductImage(holder.itemView.findViewById(CartResIds.iv_product_pic), cart.productImg + imageSuffix)
            }

            holder.itemView.findViewById<TextView>(CartResIds.tv_product_name).text = cart.productName
            // Two decimals after the currency sign, e.g. 12.5 becomes ¥12.50; String.format
            // without a locale uses the default one, so the decimal separator follows the device
            // setting.
            holder.itemView.findViewById<TextView>(CartResIds.tv_product_price).text = "¥" + String.format("%.2f", cart.price)
            holder.itemView.findViewById<TextView>(CartResIds.tv_product_params).text = cart.productRule

            holder.itemView.findViewById<TextView>(CartResIds.tv_num).text = cart.productQty.toString()


                    // Status 1 shows the quantity controls, discount label and checkbox and hides
                    // tv_egoods with INVISIBLE, so the row keeps its layout space; status 0 does
                    // the reverse and puts a fixed notice in tv_egoods. Any other value leaves
                    // whatever visibility the recycled view already had.
                    if (cart.egoodsStatus == 1) {  //可用
                        holder.itemView.findViewById<TextView>(CartResIds.tv_add).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(CartResIds.tv_num).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(CartResIds.tv_reduce).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(CartResIds.cart_has_discoun_tv).visibility = View.VISIBLE
                        holder.itemView.findViewById<CheckBox>(CartResIds.cb_product_select).visibility = View.VISIBLE

                        holder.itemView.findViewById<TextView>(CartResIds.tv_egoods).visibility = View.INVISIBLE

                    }
                    if (cart.egoodsStatus == 0) { //不可用
                        holder.itemView.findViewById<TextView>(CartResIds.tv_add).visibility = View.INVISIBLE
                        holder.itemView.findViewById<TextView>(CartResIds.tv_num).visibility = View.INVISIBLE
                        holder.itemView.findViewById<TextView>(CartResIds.tv_reduce).visibility = View.INVISIBLE
                        holder.itemView.findViewById<CheckBox>(CartResIds.cb_product_select).visibility = View.INVISIBLE
                        holder.itemView.findViewById<TextView>(CartResIds.cart_has_discoun_tv).visibility = View.INVISIBLE
                        holder.itemView.findViewById<TextView>(CartResIds.tv_egoods).visibility = View.VISIBLE

                        holder.itemView.findViewById<TextView>(CartResIds.tv_egoods).text = "该商品已下架"

                    }




                    // The label text is cleared rather than hidden when there is no discount,
                    // since a recycled view could still hold the previous row's label.
                    if (cart.hasDiscount) {  //可用优惠券
                        holder.itemView.findViewById<TextView>(CartResIds.cart_has_discoun_tv).text = "可用优惠券"
                    } else {
                        holder.itemView.findViewById<TextView>(CartResIds.cart_has_discoun_tv).text = ""
                    }


                    // Only "0", "1" and "2" are handled, and "1" or "2" shows the icon only when
                    // actIconImg is non-null; for a null actStatus or any other value the icon
                    // keeps the visibility from the view's previous bind.
                    if (cart.actStatus != null) {//促销活动
                        if (cart.actStatus == "0") { //隐藏
                            holder.itemView.findViewById<ImageView>(CartResIds.lm_cart_act_price_im).visibility = View.GONE
                        }
                        if (cart.actStatus == "1" || cart.actStatus == "2") { //显示
                            if (cart.actIconImg != null) {
                                holder.itemView.findViewById<ImageView>(CartResIds.lm_cart_act_price_im).visibility = View.VISIBLE
                                ImageLoader.loadImage(holder.itemView.findViewById(CartResIds.lm_cart_act_price_im), cart.actIconImg)
                            } else {
                                holder.itemView.findViewById<ImageView>(CartResIds.lm_cart_act_price_im).visibility = View.GONE
                            }

                        }
                    }
                }
             }


    private inner class OnCheckboxClickListener internal constructor(private val cart: Cart) : View.OnClickListener {

        override fun onClick(v: View) {
            // isSelect is flipped before notifying, so the listener sees the new value; the
            // CheckBox toggles its own checked state on click, so the view and the Cart stay in
            // step.
            cart.isSelect = !cart.isSelect
            listener?.onCartAction(4, cart)
        }
    }

    private inner class OnDeleteClickListener internal constructor(private val cart: Cart) : View.OnClickListener {

        override fun onClick(v: View) {
           // The adapter does not remove the Cart from list; code 3 is all it sends.
           listener?.onCartAction(3, cart)
        }
    }

    private inner class OnReduceClickListener internal constructor(private val cart: Cart) : View.OnClickListener {

        override fun onClick(v: View) {
            // The quantity is left unchanged here.
            listener?.onCartAction(2, cart)
        }
    }

    private inner class OnAddClickListener internal constructor(private val cart: Cart) : View.OnClickListener {

        override fun onClick(v: View) {
            // Sends code 1 with the unchanged Cart; tv_num keeps showing productQty as it was at
            // the last bind until the row is bound again.
            listener?.onCartAction(1, cart)
        }
    }

    /**
     * Read at tap time; while null, taps are ignored, except that the checkbox still flips
     * isSelect.
     */
    var listener: OnCartActionListener? = null

    interface OnCartActionListener {
        /**
         * action is 1 add, 2 reduce, 3 delete, 4 select.
         */
        fun onCartAction(action: Int, info: Cart?)

        companion object
    }
}
