/*
 * Feeds a list of products to an AdapterView, with one row per product showing a thumbnail, an
 * activity icon, a name, a price and a selection mark. Rows are recycled: a new row gets a
 * ViewHolder kept in its tag, whose nested binding looks up the child views once. Every getView
 * call rebinds all fields from the product at that position. The list is shared with the caller;
 * addProducts appends to it, setProducts swaps it, and both ask the view to redraw.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.base.util.ImageLoader
import butterknife.Unbinder
import butterknife.internal.Utils
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignProductActivity
import cn.belreren.cm.bean.buy.ProductBeanV4

open class DesignProductAdapter(mContext: Context, list: MutableList<ProductBeanV4>) : BaseAdapter() {
    private var context: Context?
    private var products: MutableList<ProductBeanV4>

    init {
        context = mContext
        products = list
    }

    fun addProducts(list: List<ProductBeanV4>) {
        // Appends to the same list object passed to the constructor or to setProducts, so the
        // caller's list grows too.
        products.addAll(list)
        notifyDataSetChanged()
    }

    fun setProducts(productBeen: MutableList<ProductBeanV4>) {
        products = productBeen
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return products.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val cv: View
        if (convertView == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_design_product_v2, parent, false)
            holder = ViewHolder(cv)
            cv.tag = holder
        } else {
            cv = convertView
            holder = convertView.tag as ViewHolder
        }
        // Both branches set visibility because a recycled row keeps the previous product's state.
        // INVISIBLE keeps the icon's space, so unselected rows do not shift their layout.
        if (products!![position].isSelect) {
            holder.productSelectIconIv.visibility = View.VISIBLE
        } else {
            holder.productSelectIconIv.visibility = View.INVISIBLE
        }
        val v = products!![position]
        val productIv = holder.productIv
        // The cast needs the adapter to be built with a DesignProductActivity as its context; any
        // other Context throws ClassCastException here, and a null skuImagePath throws through !!.
        ImageLoader.INSTANCE.loadThumbnail(v.skuImagePath!!, productIv, context as DesignProductActivity)
        val actIcon = holder.actIcon
        ImageLoader.INSTANCE.loadImageOrHide(v.icon, actIcon)
        holder.productNameTv.text = v.productName
        // This is string concatenation, so the price follows the ¥ sign in whatever string form
        // its type produces.
        holder.productPriceTv.text = "¥" + v.productPrice
        return cv
    }

    override fun getItem(position: Int): ProductBeanV4 {
        return products!![position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they change whenever items are inserted before a row or the list
        // is swapped.
        return position.toLong()
    }

    class ViewHolder(view: View) {
        lateinit var productIv: ImageView
        lateinit var productSelectIconIv: ImageView
        lateinit var productNameTv: TextView
        lateinit var productPriceTv: TextView
        lateinit var actIcon: ImageView

        init {
            ViewHolder_ViewBinding(this, view)
        }
    }

    // Found by ButterKnife through its class name; fills the holder's views.
    class ViewHolder_ViewBinding(private var target: ViewHolder?, view: View) : Unbinder {
        init {
            target!!.productIv = Utils.findRequiredViewAsType(view, R.id.product_iv, "field 'productIv'", ImageView::class.java)
            target!!.productSelectIconIv = Utils.findRequiredViewAsType(view, R.id.product_select_icon_iv, "field 'productSelectIconIv'", ImageView::class.java)
            target!!.productNameTv = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'productNameTv'", TextView::class.java)
            target!!.productPriceTv = Utils.findRequiredViewAsType(view, R.id.tv_product_price, "field 'productPriceTv'", TextView::class.java)
            target!!.actIcon = Utils.findRequiredViewAsType(view, R.id.iv_act_icon, "field 'actIcon'", ImageView::class.java)
        }

        override fun unbind() {
            target = null
        }
    }

}
