/*
 * Lists the products the design page offers as same-style items, one item_design_same_product row
 * each. A row shows a selection mark driven by isSelect, a thumbnail, the name, a yuan price and
 * an activity-price icon chosen by actStatus. A click listener is attached to a row only if
 * setItemClickListener was called before that row was bound. DesignProductSelectClickListener
 * receives this adapter, the holder and the bean, and reaches the private listener through the
 * companion getter. The context must be a DesignActivity because it is cast for image loading.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.base.util.ImageLoader
import app.base2.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignActivity
import cn.belreren.cm.bean.buy.ProductBeanV4

/**
 * 设计页同款产品列表适配器
 */
class SameProductAdapter(data: MutableList<ProductBeanV4>?, mContext1: Context) :
    BaseQuickAdapter<ProductBeanV4, BaseViewHolder>(
        R.layout.item_design_same_product, data) {
    private var itemClickListener: ItemClickListener? = null
    private val context = mContext1

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setItemClickListener(mOnItemClickLitener : ItemClickListener) {
        itemClickListener = mOnItemClickLitener
    }

    override fun convert(holder: BaseViewHolder, bean: ProductBeanV4) {
        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // product's selection mark.
        if (bean.isSelect) {
            holder.getView<View>(R.id.product_select_iv).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.product_select_iv).visibility = View.GONE
        }

        // skuImagePath is asserted non-null; a product without one throws here.
        ImageLoader.INSTANCE.loadThumbnail(
            bean.skuImagePath!!, holder.getView<View>(R.id.product_iv) as ImageView, context as DesignActivity)

        holder.setText(R.id.tv_product_name, bean.productName)
        // For example productPrice 12.5 shows "¥12.5元".
        holder.setText(R.id.tv_product_price, "¥" + bean.productPrice + "元")

        // The icon's visibility is changed only for status "0" (hidden) and for "1" or "2" with a
        // non-null actIconImg (shown). A null status or any other value leaves it untouched.
        if (bean.actStatus != null) {
            // 隐藏活动价标识
            if(bean.actStatus == "0") {
                holder.itemView.findViewById<ImageView>(ViewIds.same_product_act_price_im)
                    .visibility = View.GONE
            }

            // Statuses "1" and "2" are treated the same: the icon is made visible and Glide loads
            // actIconImg into it.
            if(bean.actStatus == "1" || bean.actStatus == "2") {
                if(bean.actIconImg != null) {
                    holder.itemView.findViewById<ImageView>(ViewIds.same_product_act_price_im)
                        .visibility = View.VISIBLE
                    Glide.with(context as DesignActivity)
                        .load(bean.actIconImg)
                        .into(holder.itemView.findViewById<ImageView>(ViewIds.same_product_act_price_im))
                }
            }
        }

        // Registering a listener later does not reach rows that are already bound until they are
        // bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(
                DesignProductSelectClickListener(
                    this,
                    holder,
                    bean
                )
            )
        }
    }

    /** Static access for the row click listeners to this adapter's listeners. */
    companion object {
        @JvmStatic fun getItemClickListener(adapter: SameProductAdapter) = adapter.itemClickListener
    }
}
