/*
 * Supplies the drawing toolbar with either ten colour swatches or five drawing tools, chosen by
 * the current type; setType swaps the set and redraws every row. Each model is paired with its
 * caption by index, because the init block appends one text for every model it adds. A tap on a
 * swatch moves a single shared selection marker, anchorView, onto it. The tap then reports the row
 * position and that row's model to the item click listener. The companion's static accessors let
 * other code read the listener, both model lists and the anchor.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import cn.belreren.cm.R
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignToolModel

/**
 * 作用 : 画笔和画笔颜色 adapter
 */

class DesignToolsAdapter(mContext: Context, type : Int) : RecyclerView.Adapter<DesignToolsAdapter.ViewHolder>() {

    interface DesignToolClickListener {
        fun onItemClick(position: Int, model: DesignToolModel)
    }


    private val context = mContext
    // 画笔颜色texts
    private val colorTexts : MutableList<String> = mutableListOf()
    // 画笔texts
    private val toolTexts : MutableList<String> = mutableListOf()
    private val colorModels : MutableList<DesignToolModel> = mutableListOf()
    private val toolModels : MutableList<DesignToolModel> = mutableListOf()
    private var itemClickListener : DesignToolClickListener? = null
    /**
     * The swatch currently marked as selected. There is one per adapter, shared by all holders,
     * and it is kept when the type changes.
     */
    private var anchorView: View? = null
    private var type = type

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
        // Item count, view type and the inflated layout all depend on type, so every row has to be
        // rebuilt.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: DesignToolClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The values are 1 and 2 and can only be reassigned inside the companion. Binding and counting
     * treat any type other than TYPE_COLOR as the tool set.
     */
    companion object {
        // 画笔颜色类型
        var TYPE_COLOR = 1
            private set

        // 画笔类型
        var TYPE_TOOL = 2
            private set

        @JvmStatic fun getItemClickListener(adapter: DesignToolsAdapter) = adapter.itemClickListener
        @JvmStatic fun getToolModels(adapter: DesignToolsAdapter): List<DesignToolModel> = adapter.toolModels
        @JvmStatic fun getColorModels(adapter: DesignToolsAdapter): List<DesignToolModel> = adapter.colorModels
        @JvmStatic fun getAnchorView(adapter: DesignToolsAdapter) = adapter.anchorView
        @JvmStatic fun setAnchorView(adapter: DesignToolsAdapter, view: View?) { adapter.anchorView = view }
    }

    init {
        // colorModels and colorTexts must stay index-aligned. Each also block appends its caption
        // right after its model, so position 3 gives the orange swatch with the text 橙色.
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_green, tag = "#bdff00", type = TYPE_COLOR).also {
            colorTexts.add("青色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_blue, tag = "#63a2ff", type = TYPE_COLOR).also {
            colorTexts.add("蓝色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_yellow, tag = "#f9cf00", type = TYPE_COLOR) .also {
            colorTexts.add("黄色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_orange, tag = "#fe9403", type = TYPE_COLOR).also {
            colorTexts.add("橙色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_red, tag = "#ec3632", type = TYPE_COLOR).also {
            colorTexts.add("红色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_pink, tag = "#aa2256", type = TYPE_COLOR).also {
            colorTexts.add("紫色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_black, tag = "#000000", type = TYPE_COLOR).also {
            colorTexts.add("黑色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_gray, tag = "#879597", type = TYPE_COLOR).also {
            colorTexts.add("灰色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_white, tag = "#FFFFFF", type = TYPE_COLOR).also {
            colorTexts.add("白色")
        })
        colorModels.add(DesignToolModel(resId = R.drawable.design_color_brown, tag = "#FF988377", type = TYPE_COLOR).also {
            colorTexts.add("棕色")
        })

        // Tool models carry a BothWayView constant as their tag, where colour models carry a
        // colour string. toolTexts is filled in the same order as toolModels.
        toolModels.add(DesignToolModel(resId = R.drawable.design_text_v2, tag = BothWayView.TEXT, type = TYPE_TOOL).also { toolTexts.add("文本") })
        toolModels.add(DesignToolModel(resId = R.drawable.design_arrow_tool_v2, tag = BothWayView.ONE_WAY_ARROW, type = TYPE_TOOL).also { toolTexts.add("箭头") })
        toolModels.add(DesignToolModel(resId = R.drawable.design_ruler_both_way_v2, tag = BothWayView.DISTANCE_BOTH_WAY_ARROW, type = TYPE_TOOL).also { toolTexts.add("标尺1") })
        toolModels.add(DesignToolModel(resId = R.drawable.design_ruler_distant_line_v2, tag = BothWayView.DISTANCE_LINE, type = TYPE_TOOL).also { toolTexts.add("标尺2") })
        toolModels.add(DesignToolModel(resId = R.drawable.design_line_v2, tag = BothWayView.LINE, type = TYPE_TOOL).also { toolTexts.add("直线") })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches index the list that type selects, and getItemCount makes the same choice,
        // so position stays in range while type is unchanged.
        if (type == TYPE_COLOR) {
            holder.designTool.setImageResource(colorModels[position].resId)
            holder.designToolText.setText(colorTexts[position])
        } else {
            holder.designTool.setImageResource(toolModels[position].resId)
            holder.designToolText.setText(toolTexts[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view : View? = null
        // viewType is ignored and the adapter's current type is read instead. getItemViewType
        // returns that same type, so holders of the two layouts sit in separate recycling pools.
        if (type == TYPE_COLOR) {
            view = LayoutInflater.from(context).inflate(R.layout.item_design_color, parent, false)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_design_tool, parent, false)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (type == TYPE_COLOR) colorModels.size else toolModels.size
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val adapter = this@DesignToolsAdapter
        @BindView(R.id.iv_design_tools)
        lateinit var designTool: ImageView
        @BindView(R.id.tv_design_tools_text)
        lateinit var designToolText: TextView

        init {
            designTool = itemView.findViewById(R.id.iv_design_tools)
            designToolText = itemView.findViewById(R.id.tv_design_tools_text)
            designTool.setOnClickListener {
                // 颜色模式下切换选中的颜色
                if (type == TYPE_COLOR && anchorView != it) {
                    anchorView?.isEnabled = true
                    (anchorView as? ImageView)?.setImageResource(R.drawable.oval_normal)
                    anchorView = it

                    anchorView?.isEnabled = false
                    (anchorView as? ImageView)?.setImageResource(R.drawable.oval_selected)
                }
                // The marker has already moved before this check. NO_POSITION means the holder is
                // not tied to a data position, for example while it is being removed, so no model
                // is looked up.
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClick(adapterPosition, if (type == TYPE_COLOR) colorModels[adapterPosition] else toolModels[adapterPosition])
            }
        }
    }
}
