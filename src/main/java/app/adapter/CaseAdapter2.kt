/*
 * Shows a mutable list of case beans as selectable rows inside a header/footer adapter. The base
 * class gets the row count from getDataCount, then onCreateItemViewHolder inflates each row and
 * onBindViewHolder fills it from the bean at that position. The row's highlight follows the bean's
 * checked flag, so the flag must be changed and the row rebound for the highlight to change.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.ViewIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.bean.decorate.CaseListBean
import cn.belreren.cm.widget.ChoiceItemLayout
import cn.belreren.cm.widget.ItemViewHolder

/**
 * The list is stored by reference, not copied, so changes made through cases show up after a
 * refresh.
 */
class CaseAdapter2(mContext: Context, val cases: MutableList<CaseListBean.ListBean>) :
    HeaderFooterAdapter(mContext) {
    override fun getDataCount(): Int {
        return cases.size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false: the parent supplies layout params and RecyclerView attaches the
        // view itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_other_case_adapter, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The position is kept as the view's tag so it can be read back from the view later.
            holder.itemView.tag = position
            // position indexes cases directly, and the row root must be a ChoiceItemLayout or the
            // casts below throw.
            val bean = cases[position]
            (holder.itemView as ChoiceItemLayout).setBackgroundResources(R.drawable.item_select_blue_bg, R.drawable.item_normal)
            (holder.itemView as ChoiceItemLayout).setChecked(bean.checked)
            val tvName = holder.itemView.findViewById<TextView>(ViewIds.tv_name)
            tvName.text = bean.title
            val tvSat = holder.itemView.findViewById<TextView>(ViewIds.tv_sat)
            tvSat.text = bean.style
            val ivPic = holder.itemView.findViewById<ImageView>(ViewIds.iv_pic)
            ImageLoader.loadImage(ivPic, bean.coverPath)
        }
    }

}
