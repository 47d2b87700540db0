package cn.belreren.cm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class NRollGridView : GridView {
    // Measures with the largest possible height so the grid shows all rows instead of scrolling
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can hold, because its top two bits
        // carry the mode.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context) : super(context) {}
}
