/*
 * Handles taps on a type header: it shows or hides that group's grid, swaps the arrow image and
 * inverts the group's isCheck flag.
 */
package cn.belreren.cm.adapter.design

import android.view.View
import android.widget.ImageView
import cn.belreren.cm.R
import cn.belreren.cm.bean.design.ClassifyBean
import cn.belreren.cm.widget.NRollGridView
import com.chad.library.adapter.base.BaseViewHolder

// Expands or collapses the detail grid of a type and flips its arrow icon.
internal class TypeToggleClickListener(private val subsetBean: ClassifyBean.SubsetBean, private val holder: BaseViewHolder, private val gridView: NRollGridView) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The old flag is read before it is inverted below, so true collapses the grid with type0
        // and false expands it with type1. The adapter's next bind reads the new value.
        if (subsetBean.isCheck) {
            (holder.getView<View>(R.id.jiantou_iv) as ImageView).setImageResource(R.drawable.type0)
            gridView.visibility = View.GONE
        } else {
            (holder.getView<View>(R.id.jiantou_iv) as ImageView).setImageResource(R.drawable.type1)
            gridView.visibility = View.VISIBLE
        }
        subsetBean.isCheck = !subsetBean.isCheck
    }
}
