package app.common.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.belreren.cm.R
import cn.belreren.cm.bean.PopupBane
import cn.belreren.cm.widget.ItemViewHolder

/**
 * The option list of the filter popup: one row per PopupBane, showing its name; a checked option
 * is highlighted. A tap reports the row's view and position to the click listener.
 */
class BaneAdapter(private val context: Context, private val items: List<PopupBane>) :
    RecyclerView.Adapter<ItemViewHolder>() {

    private var onItemClick: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bane, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val bane = items[position]
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
        tvName.text = bane.name
        tvName.setTextColor(if (bane.checked) Color.parseColor("#E8623A") else Color.parseColor("#333333"))
        holder.itemView.setOnClickListener { v -> onItemClick?.invoke(v, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
