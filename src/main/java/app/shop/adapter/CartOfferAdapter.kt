/*
 * Binds each CartSelectDiscountData in the given list to an inflated cart-offer row inside a
 * HeaderFooterAdapter, which gets the row count from getDataCount and builds and fills rows
 * through onCreateItemViewHolder and onBindViewHolder. During binding, dicountType picks the price
 * layout, the voucher image and the details-button background. The status field shows either a
 * status image or a check image, and checked picks which check image is drawn. A tap on the
 * details view goes through DiscountSelectClickListener to the CartOfferListener stored by
 * setListener, so setListener must run before the first such tap or reading the lateinit field
 * throws.
 */
package app.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources.CartResIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.MiscResourceIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.product.CartSelectDiscountData
import cn.belreren.cm.widget.ItemViewHolder as CommonViewHolder
import com.bumptech.glide.Glide

class CartOfferAdapter( mContext: Context, private var list: List<CartSelectDiscountData>)
    : HeaderFooterAdapter(mContext){
    private lateinit var mdetails:CartOfferListener

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to RecyclerView itself.
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.cart_offer_dialog_adapter_itme_lm, parent, false)
        return  CommonViewHolder(view)
    }

    override fun getDataCount(): Int = list.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonViewHolder) {
            // position indexes list directly, so it must lie in 0 until list.size; anything
            // outside that range throws IndexOutOfBoundsException.
            val data = list[position]
            ImageLoader.loadImage(
                holder.itemView.findViewById(CartResIds.coupon_cartOffer_companyLogo_im)
                , data.companyLogo)
            holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_companyName_tv).
            text = data.companyName
            holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_mainCommodities_tv).
            text = data.mainCommodities

            // Type 0 shows the fixed prefix character, the content text and reductionPrice as the
            // amount, so a reductionPrice of 5 shows "5". Type 1 puts content in the amount view
            // and hides the other two with INVISIBLE, which keeps their space in the layout. Type
            // 0 sets both views back to VISIBLE because a reused holder may last have shown a type
            // 1 row. Any other value changes none of these views.
            when (data.dicountType) {
                0 -> {
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_reductionPrice1_tv).
                    visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_reductionPrice1_tv).
                    text = "\uffe5"
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_content_tv).
                    visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_content_tv).
                    text = data.content
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_reductionPrice_tv).
                    text = data.reductionPrice.toString()
                }
                1 -> {
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_reductionPrice_tv)
                        .text = data.content.toString()
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_content_tv)
                        .visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_reductionPrice1_tv)
                        .visibility = View.INVISIBLE
                }
            }
            // The same 0/1 split picks the voucher background loaded through Glide;
            // Glide.with(mContext) ties the load to that context's lifecycle.
            when(data.dicountType){
                0-> Glide.with(mContext).load(DrawableIds.coupon_voucher_bg)
                    .into(holder.itemView.findViewById<ImageView>(CartResIds.coupon_cartOffer_im))
                1-> Glide.with(mContext).load(DrawableIds.coupon_voucher_blue_bg)
                    .into(holder.itemView.findViewById<ImageView>(CartResIds.coupon_cartOffer_im))
            }
            when(data.dicountType){
                0-> holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_details_tv).
                setBackgroundResource(DrawableIds.bg_coupon_details_yellow)
                1-> holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_details_tv).
                setBackgroundResource(DrawableIds.bg_coupon_details_blue)
            }

            // Status 0 shows the status image and hides the check image, and status 1 does the
            // reverse; each branch sets both visibilities because holders are reused.
            when (data.status) {
                0 -> {
                    Glide.with(mContext).load(DrawableIds.cart_status_0_bg)
                        .into(holder.itemView.findViewById<ImageView>(CartResIds.coupon_cart_status_im))
                    holder.itemView.findViewById<ImageView>(CartResIds.coupon_cart_status_im).
                    visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(CartResIds.coupon_cartOffer_cb).
                    visibility = View.INVISIBLE
                }
                1 -> {
                    holder.itemView.findViewById<ImageView>(CartResIds.coupon_cart_status_im).
                    visibility = View.INVISIBLE
                    holder.itemView.findViewById<ImageView>(CartResIds.coupon_cartOffer_cb).
                    visibility = View.VISIBLE
                }
            }
            // The check image is set whatever the status, even when status 0 has hidden it;
            // together the two ifs cover both values of checked.
            if(!data.checked) {
                holder.itemView.findViewById<ImageView>(CartResIds.coupon_cartOffer_cb).setImageResource(MiscResourceIds.cart_no)
            }
            if(data.checked){
                holder.itemView.findViewById<ImageView>(CartResIds.coupon_cartOffer_cb).setImageResource(MiscResourceIds.cart_ok)
            }
            // A new listener is made on every bind and captures this row's position and data, so a
            // tap reports the values from the latest bind of that holder.
            holder.itemView.findViewById<TextView>(CartResIds.coupon_cartOffer_details_tv).
            setOnClickListener(DiscountSelectClickListener(this,position,data))
        }
    }
    /**
     * Keeps the adapter rather than the listener, so whatever listener is set when the tap happens
     * is the one called.
     */
    class DiscountSelectClickListener(private val adapter: CartOfferAdapter, private val position: Int,
                                           private val data: CartSelectDiscountData) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.mdetails.onDetailsClick(position, data)
        }
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one on their next
     * tap, because the click reads mdetails at tap time.
     */
    fun setListener(listener: CartOfferListener) {
        this.mdetails=listener
    }

    /**
     * Implemented by the host to react to a details tap; it receives the bind-time position and
     * the item itself.
     */
    interface CartOfferListener{
        fun onDetailsClick(position: Int, data: CartSelectDiscountData)
    }
}
