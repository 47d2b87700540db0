/*
 * Shows virtual-tour beans as selectable rows in a header/footer adapter, using the same row
 * layout and blue selected background as the case list. The row count is the list size. Each bind
 * sets the bean's check state, title and cover image, and builds one summary line from several
 * bean fields.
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
import cn.belreren.cm.bean.virtual.VirtualBean
import cn.belreren.cm.widget.ChoiceItemLayout
import cn.belreren.cm.widget.ItemViewHolder

class VirtualAdapter(mContext: Context, private val virtuals: MutableList<VirtualBean.ListBean>) :
    HeaderFooterAdapter(mContext) {
    override fun getDataCount(): Int {
        return virtuals.size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_other_case_adapter, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The tag holds the row index for later lookup from the view.
            holder.itemView.tag = position
            // position indexes virtuals directly.
            val bean = virtuals[position]
            (holder.itemView as ChoiceItemLayout).setBackgroundResources(R.drawable.item_select_blue_bg, R.drawable.item_normal)
            (holder.itemView as ChoiceItemLayout).setChecked(bean.checked)
            val tvName = holder.itemView.findViewById<TextView>(ViewIds.tv_name)
            tvName.text = bean.vrTitle
            val tvSat = holder.itemView.findViewById<TextView>(ViewIds.tv_sat)
            // Example: style "A", apartment "B", area 90, constructionType "C", cost 12 gives "A |
            // B | 90平米  | C12万". Type and cost run together, and a null field prints as the text
            // null.
            tvSat.text = "${bean.style} | ${bean.apartment} | ${bean.area}平米  | ${bean.constructionType}${bean.cost}万"
            val ivPic = holder.itemView.findViewById<ImageView>(ViewIds.iv_pic)
            ImageLoader.loadImage(ivPic, bean.cover)
        }
    }

}
