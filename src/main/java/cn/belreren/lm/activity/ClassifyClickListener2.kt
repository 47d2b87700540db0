package cn.belreren.lm.activity

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.resources.CartResIds
import cn.belreren.lm.bean.product.Classify

/**
 * Click on a second-level item. It clears every second- and third-level selection, then selects
 * the clicked item and its first child.
 */
internal class ClassifyClickListener2(private val activity: ClassifyActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val s = activity.findViewById<RecyclerView>(CartResIds.rv_second).f(v)

        activity.secondAdapter?.classifies?.forEach {
            it.select = false
            it.sublist?.forEach {
                it.select = false
            }
        }
        // The third list's mode is set from whether the clicked item has children.
        if (activity.secondAdapter!!.classifies[s].sublist == null) {
            activity.thirdAdapter?.mode = "sublist_null"
            activity.thirdAdapter?.c()
        } else {
            activity.thirdAdapter?.mode = "sublist"
            activity.thirdAdapter?.c()
        }
        activity.secondAdapter!!.classifies[s].select = true
        activity.secondAdapter?.c()
        if (activity.secondAdapter!!.classifies[s].sublist != null) {
            // A non-null sublist is taken to have at least one entry. Its first entry becomes the
            // default selection.
            activity.secondAdapter!!.classifies[s].sublist!![0].select = true
            activity.thirdAdapter?.setClassifies(activity.secondAdapter!!.classifies[s].sublist as MutableList<Classify>)
            activity.thirdAdapter?.c()
        }
    }

}
