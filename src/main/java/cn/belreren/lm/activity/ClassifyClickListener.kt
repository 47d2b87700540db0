/*
 * Handles a tap on a first-level category row. It first clears the selection flags on every
 * first-level category and its direct children, then marks the tapped category and its first child
 * as selected. It then loads that child list into the second adapter, and the first child's own
 * sublist (or an empty list) into the third adapter in "sublist" mode, and refreshes all three
 * adapters.
 */
package cn.belreren.lm.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R
import cn.belreren.lm.bean.product.Classify

internal class ClassifyClickListener//构造方法传入Activity
(private val activity: ClassifyActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = activity.findViewById<RecyclerView>(R.id.rv_first).getChildAdapterPosition(view)
        //前端算出选中的状态
        for (classify in activity.firstAdapter!!.getClassifies()) {
            classify.isSelect = false
            for (classify1 in classify.sublist) {
                classify1.isSelect = false
            }
        }
        //第一层外部布局
        activity.firstAdapter!!.getClassifies()[position].isSelect = true
        activity.firstAdapter?.notifyDataSetChanged()
        //第一层内部布局
        activity.firstAdapter!!.getClassifies()[position].sublist[0].isSelect = true
        //第二层外部布局
        activity.secondAdapter!!.setClassifies(activity.firstAdapter!!.getClassifies()[position].sublist as MutableList<Classify>)
        activity.secondAdapter?.notifyDataSetChanged()
        //第二层内部布局
        activity.thirdAdapter!!.setClassifies((activity.secondAdapter!!.getClassifies()[0].sublist ?: ArrayList<Classify>()) as MutableList<Classify>)
        activity.thirdAdapter?.setMode("sublist")
        activity.thirdAdapter?.notifyDataSetChanged()
    }
}
