/*
 * A RelativeLayout that acts as a Checkable item by keeping its own checked flag and swapping its
 * background drawable each time that flag is set.
 */
package cn.belreren.lm.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.RelativeLayout
import app.resources.DrawableIds

class ChoiceItemLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), Checkable {
    /**
     * Starts false, but neither drawable is applied until setChecked runs, so the first look comes
     * from wherever the view was defined.
     */
    private var checked: Boolean = false
    private val normalBgRes = DrawableIds.item_normal
    private val selectedBgRes = DrawableIds.item_select_yellow_bg


    override fun toggle() {
        // Goes through setChecked so the background always changes together with the flag.
        setChecked(!checked)
    }

    override fun isChecked(): Boolean {
        return this.checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        setBackgroundResource(if (checked) selectedBgRes else normalBgRes)
    }

}
