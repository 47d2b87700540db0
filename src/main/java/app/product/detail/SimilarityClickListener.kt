/*
 * Opens the product detail screen for a tapped similar-product item, then finishes the current
 * activity.
 */
package app.product.detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.CartResIds
import cn.belreren.base.activity.BaseActivity
import cn.belreren.lm.activity.ProductDetailActivityV2
import cn.belreren.lm.bean.product.SimilarityProduct

internal class SimilarityClickListener(private val fragment: ProductSimilarityFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val v = fragment.requireView()
        val rv = v.findViewById<RecyclerView>(CartResIds.rv_similarity)
        // The tapped view's adapter position indexes the adapter's items, and that entry is cast
        // to SimilarityProduct to supply the productId extra.
        val position = rv.getChildAdapterPosition(view!!)
        Intent(fragment.context, ProductDetailActivityV2::class.java).apply {
            val product = fragment.similarityAdapter!!.items[position] as SimilarityProduct
            putExtra("productId", product.productId)
        }.also {
            // The new activity is started before the hosting activity, taken from the fragment's
            // context, is finished.
            fragment.startActivity(it)
            (fragment.context as BaseActivity).finish()
        }
    }
}
