/*
 * Keeps at most one tag highlighted in DesignTagAdapter. The previous tag turns black and
 * inactive, the tapped TextView turns theme orange and active and is stored as the current tag,
 * and the grid span is then set for the tapped row.
 */
package cn.belreren.cm.adapter.design

import android.view.View
import android.widget.TextView
import cn.belreren.cm.R
import com.chad.library.adapter.base.BaseViewHolder

class TextColorClickListener(private val trick: DesignTagAdapter,
                             private val holder: BaseViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastTag = DesignTagAdapter.getTagText(trick)
        if (lastTag != null) {
            lastTag.setTextColor(holder.convertView.context.resources.getColor(R.color.black_text))
            lastTag.isActivated = false
        }
        val tagBtn = v as TextView
        tagBtn.setTextColor(holder.convertView.context.resources.getColor(R.color.theme_orange))
        v.setActivated(true)
        DesignTagAdapter.setTagText(trick, tagBtn)
        // adapterPosition is -1 if the row has left the adapter when the tap arrives.
        trick.setGridSpan(holder.adapterPosition)
    }

}
