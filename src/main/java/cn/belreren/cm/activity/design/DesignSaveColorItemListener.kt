/*
 * Handles a tap in the second grid: it hides the keyboard, clears the choice flag on the current
 * second-grid params, stores the tapped item as the second selected type, flags the params as
 * chosen and redraws the grid.
 */
package cn.belreren.cm.activity.design

import android.view.View
import android.widget.AdapterView
import cn.belreren.cm.adapter.design.DesignSaveGridViewAdapter

internal class DesignSaveColorItemListener(private val activity: DesignActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.hideKeyboard(DesignActivity.getTextInput(activity), activity)
        if (DesignActivity.getSecondParams(activity) != null) {
            DesignActivity.getSecondParams(activity)!!.isChoice = false
        }
        val adapter = DesignActivity.getSecondGridView(activity)!!.adapter as DesignSaveGridViewAdapter
        // The item is read from the second grid view's own adapter, cast to
        // DesignSaveGridViewAdapter, rather than from the parent argument.
        DesignActivity.setSecondSelectedType(activity, adapter.getItem(position))
        DesignActivity.getSecondParams(activity)!!.isChoice = true
        DesignActivity.getSecondGridAdapter(activity)!!.notifyDataSetChanged()
    }
}
