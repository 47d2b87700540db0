/*
 * Handles a tap on a first-level category. It clears selection on every first-level item and on
 * each of their second-level children, then selects the tapped item and its first child. It then
 * loads the second list with that item's children and the third list with that first child's
 * children.
 */
package cn.belreren.cm.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.Classify

internal class FirstLevelClickListener(private val activity: ClassifyActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tapped row's position indexes the first adapter's classifies. Every sublist touched
        // here, and the first entry of each new list, must exist, or the !! and [0] accesses
        // throw.
        val position = activity.findViewById<RecyclerView>(R.id.rv_first).getChildAdapterPosition(view)
        for (j in ClassifyActivity.getFirstAdapter(activity)!!.classifies!!.indices) {
            val oldClassify = ClassifyActivity.getFirstAdapter(activity)!!.classifies!![j]
            oldClassify.isSelect = false
            val oldSecondClassifies: List<Classify>? = oldClassify.sublist!!
            for (k in oldSecondClassifies!!.indices) {
                val oldThirdClassify = oldSecondClassifies[k]
                oldThirdClassify.isSelect=false
            }
        }
        ClassifyActivity.getFirstAdapter(activity)!!.classifies[position].isSelect = true
        ClassifyActivity.getFirstAdapter(activity)?.notifyDataSetChanged()
        ClassifyActivity.getFirstAdapter(activity)!!.classifies[position].sublist!![0].isSelect = true
        //设置二级分类
        ClassifyActivity.getSecondAdapter(activity)!!.classifies = ClassifyActivity.getFirstAdapter(activity)!!.classifies[position].sublist as MutableList<Classify>
        ClassifyActivity.getSecondAdapter(activity)?.notifyDataSetChanged()
        //设置三级分类
        ClassifyActivity.getThirdAdapter(activity)!!.classifies = ClassifyActivity.getSecondAdapter(activity)!!.classifies[0].sublist as MutableList<Classify>
        ClassifyActivity.getThirdAdapter(activity)?.notifyDataSetChanged()
    }
}
