/*
 * Shows a list of Area entries as item_area rows inside HeaderFooterAdapter, binding only each
 * area's name. The list can be swapped through setAreas, and a selected position is stored for
 * callers.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.ViewIds
import app.ui.adapter.HeaderFooterAdapter
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.Area
import cn.belreren.cm.widget.ItemViewHolder

class AreaAdapter(mContext: Context, list: List<Area>) : HeaderFooterAdapter(mContext) {

    private var areas: List<Area>
    /**
     * Starts at 1. Binding never reads it, so it matters only to whoever calls
     * getSelectedPosition.
     */
    private var selectedPosition = 1

    init {
        this.areas = list
    }

    /**
     * Replaces the reference only and sends no notify call. The caller must refresh the
     * RecyclerView before the new rows appear.
     */
    fun setAreas(areas: List<Area>) {
        this.areas = areas
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val area = areas[position]
            val tvAreaName = holder.itemView.findViewById<TextView>(ViewIds.tv_area_name)
            tvAreaName.text = area.name
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false)
        return ItemViewHolder(view)
    }

    override fun getDataCount(): Int {
        return areas.size
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getAreas(): List<Area> {
        return areas
    }

    companion object


}
