/*
 * Shows cart coupon offers as rows inside a HeaderFooterAdapter, one CartSelectDiscountData per
 * row. onBindViewHolder fills in the company logo, name and commodities. It then styles the
 * amount, background and details button by dicountType, and the status image and check icon by
 * status and checked. Only the details button is clickable here. It reports the bound position and
 * item through OnCouponClickListener, which must be set with setListener before any click happens.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.base2.ViewIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.CartSelectDiscountData
import cn.belreren.cm.widget.ItemViewHolder
import com.bumptech.glide.Glide

class CouponAdapter(context: Context, list: List<CartSelectDiscountData>) :
    HeaderFooterAdapter(context) {

    /**
     * The row index is read straight from this list by the adapter position.
     */
    private val coupons: List<CartSelectDiscountData> = list

    /**
     * This is lateinit, so a details click before setListener throws instead of doing nothing.
     */
    private lateinit var mdetails: OnCouponClickListener


    fun setListener(listener: OnCouponClickListener) {
        this.mdetails = listener
    }


    /**
     * Header and footer rows are not counted here, only the coupons.
     */
    override fun getDataCount(): Int = coupons.size


    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.cart_offer_dialog_adapter_itme, parent, false)
        )
    }

    /**
     * Each branch below only sets views for the values it matches. A dicountType or status outside
     * 0 and 1 leaves those views as the recycled row had them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val data = coupons[position]
            ImageLoader.loadCompanyLogo(
                holder.itemView.findViewById(ViewIds.coupon_cartOffer_companyLogo_im),
                data.companyLogo,
            )
            holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_companyName_tv).text =
                data.companyName
            holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_mainCommodities_tv).text =
                data.mainCommodities
            // Type 0 shows the currency sign, the content line and reductionPrice as the amount.
            // Type 1 puts content into the amount slot and hides the sign and content views. Those
            // two views become INVISIBLE, so the layout keeps their space.
            if (coupons[position]!!.dicountType == 0) {
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_reductionPrice1_tv).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_reductionPrice1_tv).text =
                    "￥"
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_content_tv).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_content_tv).text =
                    data.content
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_reductionPrice_tv).text =
                    data.reductionPrice.toString()
            } else if (coupons[position]!!.dicountType == 1) {
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_reductionPrice_tv).text =
                    data.content.toString()
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_content_tv).visibility =
                    View.INVISIBLE
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_reductionPrice1_tv).visibility =
                    View.INVISIBLE
            }
            // The card background follows the type: the yellow voucher for 0, the blue one for 1.
            if (data.dicountType == 0) {
                Glide.with(context).load(R.drawable.coupon_voucher_bg)
                    .into(holder.itemView.findViewById(ViewIds.coupon_cartOffer_im))
            } else if (data.dicountType == 1) {
                Glide.with(context).load(R.drawable.coupon_voucher_blue_bg)
                    .into(holder.itemView.findViewById(ViewIds.coupon_cartOffer_im))
            }
            // The details button takes the matching yellow or blue background for the same type
            // values.
            if (coupons[position]!!.dicountType == 0) {
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_details_tv)
                    .setBackgroundResource(R.drawable.bg_coupon_details_yellow)
            } else if (coupons[position]!!.dicountType == 1) {
                holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_details_tv)
                    .setBackgroundResource(R.drawable.bg_coupon_details_blue)
            }
            // Status 0 shows a fixed status image and hides the check icon, so the coupon cannot
            // be shown as picked. Status 1 hides the status image and shows the check icon.
            if (data.status == 0) {
                holder.itemView.findViewById<ImageView>(ViewIds.coupon_cart_status_im).visibility =
                    View.VISIBLE
                Glide.with(context).load(R.drawable.cart_status_0_bg)
                    .into(holder.itemView.findViewById(ViewIds.coupon_cart_status_im))
                holder.itemView.findViewById<ImageView>(ViewIds.coupon_cartOffer_cb).visibility =
                    View.INVISIBLE
            } else if (data.status == 1) {
                holder.itemView.findViewById<ImageView>(ViewIds.coupon_cart_status_im).visibility =
                    View.INVISIBLE
                holder.itemView.findViewById<ImageView>(ViewIds.coupon_cartOffer_cb).visibility =
                    View.VISIBLE
            }
            // The position and item are captured when the row binds and passed unchanged to
            // onDetailsClick.
            holder.itemView.findViewById<TextView>(ViewIds.coupon_cartOffer_details_tv)
                .setOnClickListener {
                    mdetails.onDetailsClick(position, data)
                }
            // The icon is set every bind from checked, so a recycled row never shows the previous
            // coupon's check state.
            if (!data.checked) {
                holder.itemView.findViewById<ImageView>(ViewIds.coupon_cartOffer_cb)
                    .setImageResource(R.mipmap.cart_no)
            }
            if (data.checked) {
                holder.itemView.findViewById<ImageView>(ViewIds.coupon_cartOffer_cb)
                    .setImageResource(R.mipmap.cart_ok)
            }
        }
    }


    /**
     * The adapter's only callback, fired from the details button of a row.
     */
    interface OnCouponClickListener {
        fun onDetailsClick(position: Int, data: CartSelectDiscountData)
    }

}
