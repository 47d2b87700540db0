/*
 * Handles a tap on a second-level category, working like the first-level listener one level down.
 * It clears selection on each second-level item and on its third-level children, selects the
 * tapped item and its first child, and replaces the third list with the tapped item's children.
 */
package cn.belreren.cm.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.Classify

internal class SecondLevelClickListener(private val activity: ClassifyActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = activity.findViewById<RecyclerView>(R.id.rv_second).getChildAdapterPosition(view)
        for (j in ClassifyActivity.getSecondAdapter(activity)!!.classifies!!.indices) {
            val oldSecondClassify = ClassifyActivity.getSecondAdapter(activity)!!.classifies!![j]
            oldSecondClassify.isSelect = false
            val oldSecondClassifies: List<Classify>? = oldSecondClassify.sublist!!
            for (k in oldSecondClassifies!!.indices) {
                val oldThirdClassify = oldSecondClassifies[k]
                oldThirdClassify.isSelect=false
            }
        }
        ClassifyActivity.getSecondAdapter(activity)!!.classifies[position].isSelect = true
        ClassifyActivity.getSecondAdapter(activity)?.notifyDataSetChanged()
        // Requires the tapped item to have at least one child; an empty sublist makes this [0]
        // access throw.
        ClassifyActivity.getSecondAdapter(activity)!!.classifies[position].sublist[0].isSelect = true
        //设置三级分类
        ClassifyActivity.getThirdAdapter(activity)!!.classifies = ClassifyActivity.getSecondAdapter(activity)!!.classifies[position].sublist as MutableList<Classify>
        ClassifyActivity.getThirdAdapter(activity)?.notifyDataSetChanged()
    }
}
