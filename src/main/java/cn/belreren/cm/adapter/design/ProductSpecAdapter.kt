/*
 * Lists a product's properties with one text row each, written as name, a colon and the value, so
 * a property named size with value L shows size:L.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R
import cn.belreren.cm.bean.buy.ProductBeanV4

/**
 * 作用 : 产品属性 adapter
 */

class ProductSpecAdapter(mData: MutableList<ProductBeanV4.GoodsJsonObjectBean.PropertiesBean>, mContext: Context) : RecyclerView.Adapter<ProductSpecAdapter.SpecViewHolder>() {
    private val properties = mData
    private val context = mContext

    override fun onBindViewHolder(holder: SpecViewHolder, position: Int) {
        holder.specText.setText(properties[position].name + ":" +properties[position].value)
    }

    override fun getItemCount(): Int {
        return properties.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecViewHolder {
        // Inflated with a null root, so the layout_ attributes on the item's root are not applied
        // against the list.
        val view = View.inflate(context, R.layout.item_design_detail_product_spec, null)
        return SpecViewHolder(view)
    }

    inner class SpecViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val specText : TextView = itemView.findViewById(R.id.tv_spec)
    }
}
