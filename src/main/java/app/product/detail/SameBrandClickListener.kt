/*
 * Opens the detail screen for a tapped same-brand item. The clicked view's adapter position
 * indexes the fragment's adapter items, and that item's productId is passed to
 * ProductDetailActivityV2. The current activity is then finished, so the new detail screen
 * replaces it instead of stacking on it.
 */
package app.product.detail

import android.content.Intent
import android.view.View
import cn.belreren.base.activity.BaseActivity
import cn.belreren.lm.activity.ProductDetailActivityV2
import cn.belreren.lm.bean.product.BrandProductDetail
import kotlinx.android.synthetic.main.fragment_product_same_lm.*

class SameBrandClickListener internal constructor(private val fragment: ProductSameFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = fragment.rv_same_brand.getChildAdapterPosition(v)
        val intent = Intent(fragment.context, ProductDetailActivityV2::class.java)
        intent.putExtra("productId", (fragment.adapter!!.items[position] as BrandProductDetail).productId)
        fragment.startActivity(intent)
        (fragment.context as BaseActivity).finish()
    }
}
