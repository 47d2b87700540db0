/*
 * Shows the spaces of a case as selectable tiles in a header/footer adapter, using a navigation
 * item layout and a yellow selected background. The tile count is the list size. Each bound tile
 * shows the space name and, when the space has any data entries, a thumbnail from the first entry.
 * The bean's checked flag sets the tile's check state on every bind.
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
import cn.belreren.cm.bean.decorate.CaseDetailBean
import cn.belreren.cm.widget.ChoiceItemLayout
import cn.belreren.cm.widget.ItemViewHolder

class SpaceAdapter(mContext: Context, val spaces: MutableList<CaseDetailBean.SpaceBean>) :
    HeaderFooterAdapter(mContext) {
    override fun getDataCount(): Int {
        return spaces.size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_navigation_adapter, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The row index is stored as the tag so it can be recovered from the view.
            holder.itemView.tag = position
            // position indexes spaces directly.
            val bean = spaces[position]
            (holder.itemView as ChoiceItemLayout).setBackgroundResources(R.drawable.item_select_yellow_bg, R.drawable.item_normal)
            (holder.itemView as ChoiceItemLayout).setChecked(bean.checked)
            val ivPic = holder.itemView.findViewById<ImageView>(ViewIds.iv_pic)
            // The first entry's path is the thumbnail; a space with null or empty datas shows none.
            val first = bean.datas?.firstOrNull()
            // The image is cleared explicitly because holders are recycled; without this, a space
            // with no entries would keep the previous space's picture.
            if (first == null) ivPic.setImageDrawable(null) else ImageLoader.loadImage(ivPic, first.path)
            val tvTitle = holder.itemView.findViewById<TextView>(ViewIds.tv_space_name)
            tvTitle.text = bean.spaceName
        }
    }

}
