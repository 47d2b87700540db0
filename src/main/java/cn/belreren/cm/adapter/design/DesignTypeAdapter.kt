/*
 * Renders classification groups as rows, each with a header and a nested grid of tags. The grid's
 * adapter is a DesignTagGridCallback built from the group's subset. Each group's isCheck flag
 * decides whether its grid is expanded. A TypeToggleClickListener on the header flips that flag,
 * so the expanded state survives rebinding.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cn.belreren.cm.R
import cn.belreren.cm.bean.design.ClassifyBean
import cn.belreren.cm.widget.NRollGridView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class DesignTypeAdapter(mData1: List<ClassifyBean.SubsetBean>) : BaseQuickAdapter<ClassifyBean.SubsetBean, BaseViewHolder>(R.layout.item_design_type, mData1) {
    private var items = mData1

    override fun convert(holder: BaseViewHolder?, bean: ClassifyBean.SubsetBean?) {
        holder!!.setText(R.id.type_tv, bean!!.name)
        // A group without a subset, or without a name two lines below, fails through !!.
        val subset = bean.subset!!
        val context: Context = holder.convertView.context
        val name: String = bean.name!!
        val c = DesignTagGridCallback(this, subset, holder, bean, subset, context, name)
        val gridView = holder.getView<View>(R.id.gv_type_detail) as NRollGridView
        gridView.adapter = c
        // With a single type the header is hidden and the grid is always shown.
        if (data.size <= 1) {
            holder.getView<LinearLayout>(R.id.type_layout).visibility = View.GONE
            holder.getView<NRollGridView>(R.id.gv_type_detail).visibility = View.VISIBLE
        } else {
            // With several groups the header always shows, and isCheck alone decides whether the
            // grid is expanded.
            if (bean.isCheck) {
                holder.getView<LinearLayout>(R.id.type_layout).visibility = View.VISIBLE
                gridView.visibility = View.VISIBLE
            } else {
                if (!bean.isCheck) {
                    holder.getView<LinearLayout>(R.id.type_layout).visibility = View.VISIBLE
                    gridView.visibility = View.GONE
                }
            }
        }
        holder.getView<LinearLayout>(R.id.type_layout).setOnClickListener(TypeToggleClickListener(bean, holder, gridView))
    }

    /**
     * Both hooks do nothing here; subclasses can override them.
     */
    open fun setParams(params: MutableMap<String, Any>) {}

    open fun addParams(params: Map<String, Any>) {}
}
