/*
 * Switches the visibility and highlight state of a design editing panel's views, and holds ordered
 * lists of drawable resource ids for tools and color swatches. Visibility is chosen from two
 * flags, and highlighting resets a group of views to one background before marking the selected
 * view.
 */
package app.base.util

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import cn.belreren.cm.R
import java.util.ArrayList

class DesignHelper {
    /**
     * Drawable resource ids for the tool icons, in the order init adds them.
     */
    private val drawableIds: MutableList<Int> = ArrayList()
    /**
     * Despite the name, holds drawable resource ids for the color swatches, filled in init.
     */
    private val colorIds: MutableList<Int> = ArrayList()

    fun updateActionVisibility(
        actionView: View,
        pickColorView: View,
        goneActionParentView: View,
        needUnSelect: Boolean,
        hasAddDesign: Boolean
    ) {

        // hasAddDesign takes precedence: with both flags true the action view shows and the color
        // picker hides. needUnSelect alone hides only the parent and leaves both children as they
        // were. With neither flag, the picker shows instead of the action view.
        if (hasAddDesign) {
            goneActionParentView.visibility = View.VISIBLE
            actionView.visibility = View.VISIBLE
            pickColorView.visibility = View.GONE
        } else if (needUnSelect) {
            goneActionParentView.visibility = View.GONE
        } else {
            actionView.visibility = View.GONE
            pickColorView.visibility = View.VISIBLE
            goneActionParentView.visibility = View.VISIBLE
        }
    }

    /**
     * All views get the plain background first, so if selectView is also passed among views it
     * still ends orange, because its color is set last.
     */
    fun highlightViews(mContext: Context, selectView: View, vararg views: View) {
        for (view in views) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.design_text_bg))
        }
        selectView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.design_color_orange))
    }

    /**
     * These are plain vals rather than const, so Java code reaches them through getters on the
     * companion.
     */
    companion object {
        val TYPE_ONE = 1
        val TYPE_TWO = 2
        val TYPE_THREE = 3
        val TYPE_FOUR = 4
    }

    init {
        drawableIds.add(R.drawable.design_text)
        drawableIds.add(R.drawable.design_arrow_tool)
        drawableIds.add(R.drawable.design_ruler_both_way)
        drawableIds.add(R.drawable.design_ruler_distant_line)
        drawableIds.add(R.drawable.design_line)
        drawableIds.add(R.drawable.design_line)
        drawableIds.add(R.drawable.design_ruler_distant_solid_line)

        colorIds.add(R.drawable.design_color_green)
        colorIds.add(R.drawable.design_color_blue)
        colorIds.add(R.drawable.design_color_yellow)
        colorIds.add(R.drawable.design_color_orange)
        colorIds.add(R.drawable.design_color_red)
        colorIds.add(R.drawable.design_color_pink)
        colorIds.add(R.drawable.design_color_black)
        colorIds.add(R.drawable.design_color_gray)
        colorIds.add(R.drawable.design_color_white)
        colorIds.add(R.drawable.design_color_brown)
    }
}
