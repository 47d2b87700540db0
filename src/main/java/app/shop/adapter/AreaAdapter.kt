/*
 * Lists Area items in a RecyclerView, one item_area_lm row per entry showing only the area name,
 * with no click handling of its own.
 */
package app.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.CartResIds
import app.resources.LayoutIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.lm.bean.store.Area
import cn.belreren.cm.widget.ItemViewHolder as CommonViewHolder

/**
 * list is a var, so a whole new list can be assigned; getDataCount and binding read whichever list
 * is current.
 */
class AreaAdapter(mContext: Context, var list: List<Area>) : HeaderFooterAdapter(mContext)
{
    var selected = 1

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.item_area_lm, parent, false)
        return CommonViewHolder(view)
    }

    override fun getDataCount(): Int
    {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (holder is CommonViewHolder)
        {
            val area = list[position]
            holder.itemView.findViewById<TextView>(CartResIds.tv_area_name).text = area.name
        }
    }

    companion object

}
