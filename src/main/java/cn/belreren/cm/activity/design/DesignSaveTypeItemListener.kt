/*
 * Handles a tap in the programme grid: it hides the keyboard, unflags the current first params,
 * stores the tapped adapter item as the first selected type, flags the params as chosen and
 * refreshes the programme adapter so the grid redraws.
 */
package cn.belreren.cm.activity.design

import android.view.View
import android.widget.AdapterView
import cn.belreren.cm.adapter.design.DesignSaveGridViewAdapter

/**
 * 颜色，类型，选择监听。
 */
internal class DesignSaveTypeItemListener(private val activity: DesignActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.hideKeyboard(DesignActivity.getTextInput(activity), activity)
        if (DesignActivity.getFirstParams(activity) != null) {
            DesignActivity.getFirstParams(activity)!!.isChoice = false
        }
        val adapter = DesignActivity.getProgrammeGrid(activity)!!.adapter as DesignSaveGridViewAdapter
        DesignActivity.setFirstSelectedType(activity, adapter.getItem(position))
        // This runs after the setter, so the flag goes on whatever getFirstParams returns once the
        // new type is stored.
        DesignActivity.getFirstParams(activity)!!.isChoice = true
        DesignActivity.getProgrammeAdapter(activity)!!.notifyDataSetChanged()
    }
}
