/*
 * Runnable that shows the soft keyboard for the edit_search field in the search dialog of a
 * DecorationActivity.
 */
package cn.belreren.cm.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.belreren.cm.R

internal class ShowInputMethodTask(private val activity: DecorationActivity) : Runnable {
    override fun run() {
        val imm = getContext(activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(getSearchDialog(activity).findViewById<View>(R.id.edit_search), 0)
    }

}
