/*
 * Shows a list of Cart items as item_cart rows inside a HeaderFooterAdapter, which gets its row
 * count from getDataCount. onBindViewHolder reads each Cart and sets the row's checkbox, image,
 * name, price, spec, quantity, discount label and activity icon. It also wires the row's buttons
 * to the optional OnItemActionListener. A checkbox tap writes the new selection back into the Cart
 * before the listener is told. setCheckboxVisible and the listener are read only while a row
 * binds, so changing them affects only rows bound afterwards.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.base2.ViewIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.Cart
import cn.belreren.cm.widget.ItemViewHolder

class CartAdapter(context: Context, list: List<Cart>) :
    HeaderFooterAdapter(context) {
    /**
     * Rows index straight into this list by position, and the selection click changes the Cart
     * objects in it.
     */
    val carts: List<Cart> = list

    /**
     * May stay null. Every click handler calls it with a safe call, so with no listener the taps
     * do nothing beyond flipping the selection.
     */
    private var listener: OnItemActionListener? = null

    fun setListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    fun getListener(): OnItemActionListener? = listener

    /**
     * This is only a default for the checkbox. The egoodsStatus branches below set the checkbox's
     * visibility again for status 0 and 1.
     */
    private var checkboxVisible: Boolean = true
    /**
     * When this is non-empty it is appended to the image path. For example, "p.jpg" with "_s"
     * loads "p.jpg_s".
     */
    private var imageSuffix = ""

    fun setCheckboxVisible(checkboxVisible: Boolean) {
        this.checkboxVisible = checkboxVisible
    }

    /**
     * The row count covers only the carts. Any header or footer rows are left to
     * HeaderFooterAdapter.
     */
    override fun getDataCount(): Int = carts.size

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_cart, parent, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left untouched.
        if (holder !is ItemViewHolder) return
        val cart = carts[position]
        if (checkboxVisible){
            holder.itemView.findViewById<CheckBox>(ViewIds.cb_product_select).visibility=View.VISIBLE
        }else{
            holder.itemView.findViewById<CheckBox>(ViewIds.cb_product_select).visibility=View.GONE
        }
        // Rows are recycled, so the checked state must be restored from the model on every bind,
        // or it would show another item's state.
        holder.itemView.findViewById<CheckBox>(ViewIds.cb_product_select).isChecked = cart.isSelect
        // Action codes passed to the listener: 1 add, 2 reduce, 3 delete, 4 selection flipped.
        holder.itemView.findViewById<CheckBox>(ViewIds.cb_product_select).setOnClickListener {
            // The lambda captures this Cart, not the position. It flips isSelect first, so the
            // listener sees the new value with code 4.
            cart.isSelect = !cart.isSelect; listener?.onCartItemClick(4, cart)
        }
        holder.itemView.findViewById<ImageView>(ViewIds.iv_del).setOnClickListener {
            listener?.onCartItemClick(3, cart)
        }
        holder.itemView.findViewById<TextView>(ViewIds.tv_reduce).setOnClickListener {
            listener?.onCartItemClick(2, cart)
        }
        holder.itemView.findViewById<TextView>(ViewIds.tv_add).setOnClickListener {
            listener?.onCartItemClick(1, cart)
        }


        if (TextUtils.isEmpty(imageSuffix)) {
            ImageLoader.loadProductImage(
                holder.itemView.findViewById(ViewIds.iv_product_pic), cart.productImg
            )
        } else {
            ImageLoader.loadProductImage(
                holder.itemView.findViewById(ViewIds.iv_product_pic), "${cart.productImg}$imageSuffix"
            )
        }
        holder.itemView.findViewById<TextView>(ViewIds.tv_product_name).text = cart.productName
        // Formats the price with two decimals after the currency sign, so 12.5 becomes "¥12.50".
        holder.itemView.findViewById<TextView>(ViewIds.tv_product_price).text =
            "¥${String.format("%.2f", cart.price)}"
        holder.itemView.findViewById<TextView>(ViewIds.tv_product_params).text = cart.productRule

        holder.itemView.findViewById<TextView>(ViewIds.tv_cart_num).text = "${cart.productQty}"
        // Status 1 shows the quantity controls, discount label and checkbox, even if
        // checkboxVisible is false. The off-shelf label becomes INVISIBLE, so it keeps its space.
        if (cart.egoodsStatus == 1) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_add).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.tv_cart_num).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.tv_reduce).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.cart_has_discoun_tv).visibility =
                View.VISIBLE
            holder.itemView.findViewById<CheckBox>(ViewIds.cb_product_select).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.tv_egoods).visibility = View.INVISIBLE
        }
        // Status 0 hides the controls and checkbox and shows a fixed off-shelf message instead.
        // Any other status changes none of these visibilities, so the row keeps what an earlier
        // bind left.
        if (cart.egoodsStatus == 0) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_add).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.tv_cart_num).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.tv_reduce).visibility = View.INVISIBLE
            holder.itemView.findViewById<CheckBox>(ViewIds.cb_product_select).visibility =
                View.INVISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.cart_has_discoun_tv).visibility =
                View.INVISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.tv_egoods).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(ViewIds.tv_egoods).setText("该商品已下架")
        }
        // The text is cleared when there is no discount, so a recycled row does not keep the
        // previous item's label.
        if (cart.hasDiscount) {
            holder.itemView.findViewById<TextView>(ViewIds.cart_has_discoun_tv).text = "可用优惠券"
        } else {
            holder.itemView.findViewById<TextView>(ViewIds.cart_has_discoun_tv).text = ""
        }
        // "0" hides the activity icon. "1" and "2" show it and load actIconImg only when that is
        // non-null, otherwise they hide it. A null or other value leaves the icon as it was.
        if (cart.actStatus != null) {
            if (cart.actStatus == "0") {
                holder.itemView.findViewById<ImageView>(ViewIds.cart_act_price_im).visibility =
                    View.GONE
            }
            if (cart.actStatus == "1") {
                if (cart.actIconImg != null) {
                    holder.itemView.findViewById<ImageView>(ViewIds.cart_act_price_im).visibility =
                        View.VISIBLE
                    ImageLoader.loadActIcon(
                        holder.itemView.findViewById<ImageView>(ViewIds.cart_act_price_im),
                        cart.actIconImg
                    )
                } else {
                    holder.itemView.findViewById<ImageView>(ViewIds.cart_act_price_im).visibility =
                        View.GONE
                }
            }
            if (cart.actStatus == "2") {
                if (cart.actIconImg != null) {
                    holder.itemView.findViewById<ImageView>(ViewIds.cart_act_price_im).visibility =
                        View.VISIBLE
                    ImageLoader.loadActIcon(
                        holder.itemView.findViewById<ImageView>(ViewIds.cart_act_price_im),
                        cart.actIconImg
                    )
                } else {
                    holder.itemView.findViewById<ImageView>(ViewIds.cart_act_price_im).visibility =
                        View.GONE
                }
            }

        }

    }

    /**
     * The adapter calls this with the action codes listed above and the Cart captured at bind
     * time.
     */
    interface OnItemActionListener {
        /**
         * Invoked when an action is taken on a cart item.
         * @param action Type of action
         * @param cart The cart item the action applies to
         */
        fun onCartItemClick(action: Int, cart: Cart)

        companion object
    }
}
