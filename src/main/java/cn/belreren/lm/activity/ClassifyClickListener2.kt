/*
 * Handles a tap on a row of the second-level category list. It clears the selection flags of every
 * second-level entry and their sub-entries, then marks the tapped entry. It switches the
 * third-level adapter between its "sublist" and "sublist_null" modes. When the tapped entry has a
 * sublist, its first child is preselected and the third-level list is refilled with that sublist.
 */
package cn.belreren.lm.activity

import app.resources.CartResIds
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.belreren.cm.R
import cn.belreren.lm.bean.product.Classify

internal class ClassifyClickListener2(private val activity: ClassifyActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val s = activity.findViewById<RecyclerView>(CartResIds.rv_second).getChildAdapterPosition(v)

        // Clearing everything first leaves only the tapped entry, and at most its first child,
        // selected.
        activity.secondAdapter?.classifies?.forEach {
            it.isSelect = false
            it.sublist?.forEach {
                it.isSelect = false
            }
        }
        if (activity.secondAdapter!!.classifies[s].sublist == null) {
            activity.thirdAdapter?.setMode("sublist_null")
            activity.thirdAdapter?.notifyDataSetChanged()
        } else {
            activity.thirdAdapter?.setMode("sublist")
            activity.thirdAdapter?.notifyDataSetChanged()
        }
        activity.secondAdapter!!.classifies[s].isSelect = true
        activity.secondAdapter?.notifyDataSetChanged()
        if (activity.secondAdapter!!.classifies[s].sublist != null) {
            activity.secondAdapter!!.classifies[s].sublist!![0].isSelect = true
            activity.thirdAdapter?.setClassifies(activity.secondAdapter!!.classifies[s].sublist as MutableList<Classify>)
            activity.thirdAdapter?.notifyDataSetChanged()
        }
    }

}
