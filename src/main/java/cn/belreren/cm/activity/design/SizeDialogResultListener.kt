/*
 * Applies the size dialog's result to a BothWayView. On sureCode the chosen text becomes the
 * view's drawText. On any other code, a view that has no text yet is removed from llDesignMain and
 * its subData is dropped from the design model, while a view that already has text keeps it. The
 * dialog is dismissed in every case.
 */
package cn.belreren.cm.activity.design

import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.view.design.DesignSizeDialog

class SizeDialogResultListener(private val activity: DesignActivity, private val designView: BothWayView) : DesignSizeDialog.OnSizeSelectedListener {

    override fun onSizeSelected(code: Int, sizeText: String, prevCode: Int) {
        if (designView.drawText == null) {
            if (code == DesignSizeDialog.sureCode) {
                designView.drawText = sizeText
            } else {
                activity.binding2.llDesignMain.removeView(designView)
                val mDesignData = DesignActivity.getDesignData(activity)
                (mDesignData!!.designModel as MutableCollection<DesignSubData?>).remove(designView.subData)
            }
        } else {
            if (code == DesignSizeDialog.sureCode) {
                designView.drawText = sizeText
            }
        }
        DesignActivity.getSizeDialog(activity)?.dismissDialog()
    }
}
