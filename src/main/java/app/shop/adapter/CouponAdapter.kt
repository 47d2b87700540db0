/*
 * Binds each DiscountData in the given list to an inflated coupon row inside a
 * HeaderFooterAdapter, which gets the row count from getDataCount and builds and fills rows
 * through onCreateItemViewHolder and onBindViewHolder. Binding sets the logo, company name and
 * main commodities, then uses dicountType to choose the price layout, two voucher images and the
 * details-button background. A tap on the details view goes through PositionClickListener to the
 * CouponListener stored by setListener, which must be called before the first tap. The listener
 * gets only a position, and getItems exposes the list so the caller can look that position up.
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
import cn.belreren.lm.bean.coupondata.DiscountData
import cn.belreren.cm.widget.ItemViewHolder as CommonViewHolder
import com.bumptech.glide.Glide

class CouponAdapter( mContext: Context, private val list: List<DiscountData>) : HeaderFooterAdapter(mContext) {
    private lateinit var mCouponOnClickListener:CouponListener

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.item_coupon_lm, parent, false)
        return  CommonViewHolder(view)
    }

    override fun getDataCount(): Int = list.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonViewHolder) {
            // position indexes list directly, so the valid range is 0 until list.size; any other
            // value throws IndexOutOfBoundsException.
            val data = list[position]
            ImageLoader.loadImage(
                holder.itemView.findViewById(CartResIds.coupon_companyLogo_im)
                , data.companyLogo)
            holder.itemView.findViewById<TextView>(CartResIds.coupon_companyName_tv).
            text = data.companyName
            holder.itemView.findViewById<TextView>(CartResIds.coupon_mainCommodities_tv).
            text = data.mainCommodities

            // Type 0 shows the fixed prefix character, the content and reductionPrice, so a
            // reductionPrice of 10 shows "10". Type 1 shows content in the amount view and hides
            // the prefix and content views with INVISIBLE so the layout keeps its shape. Type 0
            // restores VISIBLE for reused holders, and any other value leaves these views
            // untouched.
            when (data.dicountType) {
                0 -> {
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_reductionPrice1_tv).
                    visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_reductionPrice1_tv).
                    text = "\uffe5"
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_content_tv).
                    text = data.content
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_content_tv).
                    visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_reductionPrice_tv).
                    text = data.reductionPrice.toString()
                }
                1 -> {
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_reductionPrice_tv)
                        .text = data.content.toString()
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_content_tv)
                        .visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(CartResIds.coupon_reductionPrice1_tv)
                        .visibility = View.INVISIBLE
                }
            }
            // Each type loads two images through Glide, a voucher background and a second discount
            // image, both taken from MiscResourceIds.
            when(data.dicountType){
                0-> {
                    Glide.with(mContext).load(MiscResourceIds.coupon_voucher_yellow_bg)
                        .into(holder.itemView.findViewById<ImageView>(CartResIds.coupon_im))
                    Glide.with(mContext).load(MiscResourceIds.coupon_voucher_dicount0_bg)
                        .into(holder.itemView.findViewById<ImageView>(CartResIds.coupon_dicount_im))
                }
                1-> {
                    Glide.with(mContext).load(MiscResourceIds.coupon_voucher_blue_bg)
                        .into(holder.itemView.findViewById<ImageView>(CartResIds.coupon_im))
                    Glide.with(mContext).load(MiscResourceIds.coupon_voucher_dicount1_bg)
                        .into(holder.itemView.findViewById<ImageView>(CartResIds.coupon_dicount_im))
                }
            }
            // The details-button background follows the same 0/1 split as the voucher images
            // above.
            when(data.dicountType){
                0-> holder.itemView.findViewById<TextView>(CartResIds.coupon_details_tv).
                setBackgroundResource(DrawableIds.bg_coupon_details_yellow)
                1-> holder.itemView.findViewById<TextView>(CartResIds.coupon_details_tv).
                setBackgroundResource(DrawableIds.bg_coupon_details_blue)
            }


            // This listener is rebuilt on every bind, so the captured position matches the item
            // now shown in this holder.
            holder.itemView.findViewById<TextView>(CartResIds.coupon_details_tv).
            setOnClickListener(PositionClickListener(this,position))
        }
    }
    /**
     * Reads the listener field at tap time, so the latest setListener call decides who receives
     * the position.
     */
    class PositionClickListener(private val adapter: CouponAdapter,
                                private val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.mCouponOnClickListener.onDetailsClick(position)
        }
    }
    fun setListener(listener: CouponListener) {
        this.mCouponOnClickListener=listener
    }

    interface CouponListener{
        fun onDetailsClick(position: Int)
    }

    /**
     * Returns the list the adapter binds from, letting a listener turn the position from
     * onDetailsClick back into its DiscountData.
     */
    fun getItems()=list
}
