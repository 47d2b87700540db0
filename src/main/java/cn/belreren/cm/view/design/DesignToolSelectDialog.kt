/*
 * Shows a dialog of four tool icons. init sets the layout first and then binds the four icon views
 * from the window's decor view, so the caller can give the icons click handlers after
 * construction.
 */
package cn.belreren.cm.view.design

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import cn.belreren.cm.R

/**
 * The four pen tools (arrow, ruler, line, text) as a dialog.
 */
class DesignToolSelectDialog(context: Context) : Dialog(context, R.style.AlertDialogStyle) {
    lateinit var designTool1: ImageView
    lateinit var designTool2: ImageView
    lateinit var designTool3: ImageView
    lateinit var designTool4: ImageView

    init {
        setContentView(R.layout.dialog_design_tool_select)
        DesignToolSelectDialog_ViewBinding(this, window!!.decorView)
    }
}
