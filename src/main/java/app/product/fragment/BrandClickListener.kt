/*
 * On a click in the same-brand list, finds the clicked row's position and opens the product detail
 * page for that product. It then finishes the current activity.
 */
package app.product.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base2.ViewIds
import cn.belreren.base.activity.BaseActivity
import cn.belreren.cm.activity.ProductDetailActivityV2
import cn.belreren.cm.bean.product.BrandProductDetail

class BrandClickListener(private val host : ProductSameFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // v must be a direct child of rv_same_brand. The position then indexes the adapter's
        // details list, so an unbound child's -1 would throw.
        val position = host.requireView().findViewById<RecyclerView>(ViewIds.rv_same_brand).getChildAdapterPosition(v!!)
        val intent = Intent(host.contextOf(), ProductDetailActivityV2::class.java)
        intent.putExtra("productId", host.getAdapter()!!.details[position].productId)
        host.startActivity(intent)
        // contextOf() must return a BaseActivity, or this cast throws before finish.
        var ac = host.contextOf() as BaseActivity
        ac.finish()
    }
}
