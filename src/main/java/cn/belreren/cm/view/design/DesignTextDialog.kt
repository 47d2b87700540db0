/*
 * Collects a text and one of five sizes, and reports both through DesignSizeDialog's listener type
 * with the size as the third argument. init inflates the layout, binds the views and highlights
 * size 16. setDrawText prefills existing text, and onClick picks a size, inserts a newline,
 * confirms or cancels. textSize is kept after a confirm, so the next use starts from the last
 * size. Confirm does not dismiss the dialog; cancel does.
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
 * Text for the design canvas: the text itself (with a newline button) and a size from 16 to 24.
 * Confirming reports the text and the size with DesignSizeDialog.sureCode.
 */
class DesignTextDialog(context: Context) : Dialog(context, R.style.AlertDialogStyle) {

    lateinit var designText: EditText
    lateinit var designText16: TextView
    lateinit var designText18: TextView
    lateinit var designText20: TextView
    lateinit var designText22: TextView
    lateinit var designText24: TextView
    lateinit var designTextSure: Button
    lateinit var designTextCancel: Button

    private var sizeListener: DesignSizeDialog.OnSizeSelectedListener? = null
    /**
     * The default of 16 matches the option highlighted in init.
     */
    private var textSize = 16

    init {
        setContentView(R.layout.dialog_design_text)
        DesignTextDialog_ViewBinding(this, window!!.decorView)
        selectSize(textSize)
    }

    fun setSizeListener(listener: DesignSizeDialog.OnSizeSelectedListener) {
        this.sizeListener = listener
    }

    fun setDrawText(text: String) {
        designText.setText(text)
        // Puts the cursor after the last character, so typing continues the existing text.
        designText.setSelection(designText.text.length)
    }

    fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    private fun selectSize(size: Int) {
        textSize = size
        val selected = context.resources.getColor(R.color.theme_orange)
        val normal = context.resources.getColor(R.color.black_text)
        designText16.setTextColor(if (size == 16) selected else normal)
        designText18.setTextColor(if (size == 18) selected else normal)
        designText20.setTextColor(if (size == 20) selected else normal)
        designText22.setTextColor(if (size == 22) selected else normal)
        designText24.setTextColor(if (size == 24) selected else normal)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_design_text_16 -> selectSize(16)
            R.id.tv_design_text_18 -> selectSize(18)
            R.id.tv_design_text_20 -> selectSize(20)
            R.id.tv_design_text_22 -> selectSize(22)
            R.id.tv_design_text_24 -> selectSize(24)
            R.id.tv_design_text_newline -> {
                // selectionStart is -1 when the field has no selection, so it is clamped to 0 and
                // the newline then goes at the start.
                val start = Math.max(designText.selectionStart, 0)
                designText.text.insert(start, "\n")
            }
            R.id.btn_design_text_sure -> {
                val text = designText.text.toString()
                // Text made only of whitespace counts as empty, but the text that is sent keeps
                // its spaces and newlines untrimmed.
                if (TextUtils.isEmpty(text.trim())) {
                    Toast.makeText(context, "请输入文字", Toast.LENGTH_SHORT).show()
                    return
                }
                designText.setText("")
                sizeListener?.onSizeSelected(DesignSizeDialog.sureCode, text, textSize)
            }
            R.id.btn_design_text_cancel -> {
                // Unlike DesignSizeDialog, cancel here calls no listener; it only clears the field
                // and closes the dialog.
                designText.setText("")
                dismissIfShowing()
            }
        }
    }
}
