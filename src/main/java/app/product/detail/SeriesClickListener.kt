/*
 * Opens ProductDetailActivityV2 for a tapped series item, which is read from seriesAdapter at the
 * clicked view's position in rv_series, then finishes the current activity so the new screen
 * replaces it.
 */
package app.product.detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.CartResIds
import cn.belreren.base.activity.BaseActivity
import cn.belreren.lm.activity.ProductDetailActivityV2
import cn.belreren.lm.bean.product.SeriesProductDetail

class SeriesClickListener internal constructor(private val fragment: ProductSeriesFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // requireView throws if the fragment has no view; the adapter position indexes
        // seriesAdapter.items directly, with no offset.
        val position = fragment.requireView().findViewById<RecyclerView>(CartResIds.rv_series).getChildAdapterPosition(v)
        val intent = Intent(fragment.context, ProductDetailActivityV2::class.java)
        intent.putExtra("productId", (fragment.seriesAdapter!!.items[position] as SeriesProductDetail).productId)
        fragment.startActivity(intent)
        (fragment.context as BaseActivity).finish()
    }
}
