/*
 * Lets a RelativeLayout act as a Checkable row by swapping its background drawable between a
 * selected and a normal resource whenever its checked state changes.
 */
package cn.belreren.cm.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.RelativeLayout

import cn.belreren.cm.R

class ChoiceItemLayout : RelativeLayout, Checkable {
    private var checked = false
    private var normalBackground = R.drawable.item_normal
    private var selectedBackground = R.drawable.item_select_yellow_bg

    /**
     * This only stores the ids. The visible background changes on the next setChecked or toggle.
     */
    fun setBackgroundResources(selectedBackground: Int, normalBackground: Int) {
        this.selectedBackground = selectedBackground
        this.normalBackground = normalBackground
    }

    /**
     * This is the only constructor, so instances must be created with an AttributeSet, as XML
     * inflation does.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setChecked(b: Boolean) {
        checked = b
        if (b) {
            setBackgroundResource(selectedBackground)
        } else {
            setBackgroundResource(normalBackground)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
