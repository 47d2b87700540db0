package cn.belreren.cm.activity.design

import app.base.util.DesignHelper
import cn.belreren.cm.adapter.design.DesignToolsAdapter
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignToolModel

class DesignToolSelectListener
/**
 *
 * 这里的单击事件主要是工具内部，和类型的选择，里面不处理 点击时的渲染。
 */
(private val activity: DesignActivity) : DesignToolsAdapter.DesignToolClickListener {

    override fun onItemClick(position: Int, toolModel: DesignToolModel) {
        // A colour item becomes the current model and its colorOrType is kept as the selected
        // color string. The add-action and color tabs are hidden.
        if (toolModel.flag == DesignToolsAdapter.TYPE_COLOR) {
            activity.currentToolModel = toolModel

            val helper = DesignHelper()
            helper.updateActionVisibility(activity.binding2.llDesignAddActionTab, activity.binding2.llDesignColorTab, activity.binding2.llDesignAddAction, false, false)
            activity.selectedColor = "" + toolModel.colorOrType
            activity.lastPosition = DesignHelper.TYPE_FOUR
            activity.showToast("已选中~~")

        } else {

            activity.lastPosition = DesignHelper.TYPE_THREE
            // The TEXT type opens the text dialog. Any other colorOrType must be an Int or the
            // cast throws.
            if (toolModel.colorOrType == BothWayView.TEXT) {
                DesignActivity.showTextDialog(activity, null)
            } else {
                activity.viewMode = toolModel.colorOrType as Int
            }
        }
    }
}
