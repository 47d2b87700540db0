/*
 * Collects a ruler's size as a number plus a unit, and hands one listener both the label and a
 * whole-number size. init inflates the layout, binds the views and highlights the default unit.
 * parseSizeText can prefill the dialog from an earlier label, and onClick switches units, confirms
 * or cancels. The chosen unit lives in the unit field and stays the same between uses. Neither
 * button dismisses the dialog, so the listener decides when to close it with dismissDialog.
 */
package cn.belreren.cm.view.design

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import cn.belreren.cm.R

/**
 * Size label of a ruler: a number and a unit (mm, cm or m). Confirming reports the label, e.g.
 * "120cm"; cancelling reports the cancel code with an empty label.
 */
class DesignSizeDialog(context: Context) : Dialog(context, R.style.AlertDialogStyle) {

    interface OnSizeSelectedListener {
        fun onSizeSelected(code: Int, text: String, size: Int)
    }

    companion object {
        /**
         * DesignTextDialog also reports its confirm with these codes.
         */
        val sureCode = 1
        val cancelCode = 0
    }

    lateinit var designSize: EditText
    lateinit var designSizeMm: TextView
    lateinit var designSizeCm: TextView
    lateinit var designSizeM: TextView
    lateinit var designSizeSure: Button
    lateinit var designSizeCancel: Button

    private var listener: OnSizeSelectedListener? = null
    private var unit = "cm"

    init {
        setContentView(R.layout.dialog_design_size)
        DesignSizeDialog_ViewBinding(this, window!!.decorView)
        setCanceledOnTouchOutside(false)
        selectUnit(unit)
    }

    fun setListener(listener: OnSizeSelectedListener) {
        this.listener = listener
    }

    /** Fills the dialog from an existing label such as "120cm". */
    fun parseSizeText(text: String) {
        // The number part may be empty or hold several dots, and the unit is optional. " 3.5 m "
        // gives 3.5 and m, "120" gives 120 and keeps the current unit, and "abc" does not match,
        // so it goes into the field unchanged.
        val found = Regex("^\\s*([0-9.]*)\\s*(mm|cm|m)?\\s*$").find(text)
        if (found == null) {
            designSize.setText(text)
            return
        }
        designSize.setText(found.groupValues[1])
        if (found.groupValues[2].isNotEmpty()) {
            selectUnit(found.groupValues[2])
        }
    }

    fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }

    private fun selectUnit(unit: String) {
        this.unit = unit
        val selected = context.resources.getColor(R.color.theme_orange)
        val normal = context.resources.getColor(R.color.black_text)
        designSizeMm.setTextColor(if (unit == "mm") selected else normal)
        designSizeCm.setTextColor(if (unit == "cm") selected else normal)
        designSizeM.setTextColor(if (unit == "m") selected else normal)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_design_size_mm -> selectUnit("mm")
            R.id.tv_design_size_cm -> selectUnit("cm")
            R.id.tv_design_size_m -> selectUnit("m")
            R.id.btn_design_size_sure -> {
                val number = designSize.text.toString().trim()
                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(context, "请输入尺寸", Toast.LENGTH_SHORT).show()
                    return
                }
                // Text that cannot be parsed gives size 0, while the label keeps the typed text.
                // "12.7" gives 12, and "1.2.3" gives 0 with the label 1.2.3cm.
                val size = number.toDoubleOrNull()?.toInt() ?: 0
                // The field is cleared before the callback, so a reopened dialog starts empty
                // unless parseSizeText fills it.
                designSize.setText("")
                listener?.onSizeSelected(sureCode, number + unit, size)
            }
            R.id.btn_design_size_cancel -> {
                designSize.setText("")
                listener?.onSizeSelected(cancelCode, "", 0)
            }
        }
    }
}
