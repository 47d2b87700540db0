/*
 * Shows a private mutable list of process beans as selectable rows in a header/footer adapter. The
 * row count is the list size, and each row is inflated from the layout the case list also uses.
 * onBindViewHolder sets the blue selected background, the bean's checked state, its technology
 * name and title, and its image. Rows change their highlight only when a bean's checked flag
 * changes and the row is bound again.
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
import cn.belreren.cm.bean.process.ProcessBean
import cn.belreren.cm.widget.ChoiceItemLayout
import cn.belreren.cm.widget.ItemViewHolder

class ProcessAdapter(mContext: Context, private val processes: MutableList<ProcessBean.ListBean>) :
    HeaderFooterAdapter(mContext) {
    override fun getDataCount(): Int {
        return processes.size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // This layout is shared with the case list, so it supplies the tv_name, tv_sat and iv_pic
        // ids looked up below.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_other_case_adapter, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The tag holds the row index for code that reads it back from the view.
            holder.itemView.tag = position
            // position is used directly as the list index, so it must be below processes.size.
            val bean = processes[position]
            (holder.itemView as ChoiceItemLayout).setBackgroundResources(R.drawable.item_select_blue_bg, R.drawable.item_normal)
            (holder.itemView as ChoiceItemLayout).setChecked(bean.checked)
            val tvName = holder.itemView.findViewById<TextView>(ViewIds.tv_name)
            tvName.text = bean.technologyName
            val tvSat = holder.itemView.findViewById<TextView>(ViewIds.tv_sat)
            tvSat.text = bean.technologyTitle
            val ivPic = holder.itemView.findViewById<ImageView>(ViewIds.iv_pic)
            ImageLoader.loadImage(ivPic, bean.imgPath)
        }
    }

}
