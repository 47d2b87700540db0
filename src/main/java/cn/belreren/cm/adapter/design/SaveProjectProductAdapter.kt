/*
 * Binds each product of a saved project to a row in the horizontal nested list that
 * ProjectSaveAdapter builds. A row shows a watermarked thumbnail, an optional activity icon, the
 * name, a ¥-prefixed price and an activity-price side image chosen by actStatus. Tapping the root
 * layout passes the product to DesignProductDetailClickListener. The context must be a
 * DesignSaveProjectListActivity because it is cast for both ImageLoader and Glide.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.util.ImageLoader
import app.base2.ViewIds
import app.ui.binding.ProductBaseBinding
import cn.belreren.cm.widget.ItemViewHolder
import app.ui.adapter2.LoadMoreAdapter
import com.bumptech.glide.Glide
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignSaveProjectListActivity
import cn.belreren.cm.bean.buy.ProductBeanV4

class SaveProjectProductAdapter(mContext: Context,
                                list: MutableList<ProductBeanV4>) : LoadMoreAdapter<ProductBeanV4>(list) {

    private val productList = list
    val context = mContext

    override fun getLayoutId(position: Int) : Int {
        return R.layout.item_design_save_project_product_chlid
    }

    override fun getDataViewType(position: Int) : Int {
        return -10
    }

    override fun convert(baseViewHolder: ItemViewHolder, egbProduct: ProductBeanV4, position: Int) {
        val binding = DataBindingUtil.getBinding<ProductBaseBinding>(baseViewHolder.itemView)
        ImageLoader.INSTANCE.loadThumbnailWithSuffix(egbProduct.skuImagePath, binding!!.mainImage,
            context as DesignSaveProjectListActivity, egbProduct.watermark)
        // The activity icon view is found by id from ViewIds rather than through the binding.
        ImageLoader.INSTANCE.loadImageOrHide(egbProduct.icon, baseViewHolder.itemView.findViewById(ViewIds.iv_act_icon))
        // The product name goes into originPriceText and the price into specText; for example
        // productPrice 99 shows "¥99".
        binding.originPriceText.text = egbProduct.productName
        binding.specText.text = "¥" + egbProduct.productPrice

        // sideImage changes only for status "0" (hidden) or for "1"/"2" with an actIconImg (shown
        // and loaded by Glide); other values leave it as it was.
        if (egbProduct.actStatus != null) {
            // 隐藏活动价标识
            if(egbProduct.actStatus == "0") {
                binding.sideImage.visibility = View.GONE
            }

            if(egbProduct.actStatus == "1" || egbProduct.actStatus == "2") {
                if(egbProduct.actIconImg != null) {
                    binding.sideImage.visibility = View.VISIBLE
                    Glide.with(context as DesignSaveProjectListActivity)
                        .load(egbProduct.actIconImg)
                        .into(binding.sideImage)
                }
            }
        }

        binding.rootLayout.setOnClickListener(DesignProductDetailClickListener(this, egbProduct))
    }

    override fun getFooterLayoutId(): Int? {
        return null
    }
}
