/*
 * Handles a tap on a series grid item by opening ProductDetailActivityV2 with that product's id,
 * then finishing the hosting activity.
 */
package app.product.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base2.ViewIds
import cn.belreren.base.activity.BaseActivity
import cn.belreren.cm.activity.ProductDetailActivityV2

class SeriesClickListener(private val fragment: ProductSeriesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = fragment.requireView().findViewById<RecyclerView>(ViewIds.rv_series).getChildAdapterPosition(v!!)
        val intent = Intent(fragment.contextOf(), ProductDetailActivityV2::class.java)
        // The child's adapter position indexes the adapter's details list, so the tapped row
        // decides which id is sent.
        intent.putExtra("productId", fragment.getAdapter()!!.details[position].productId)
        fragment.startActivity(intent)
        (fragment.contextOf() as BaseActivity).finish()
    }
}
