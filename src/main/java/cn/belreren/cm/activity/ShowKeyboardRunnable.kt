/*
 * Runnable that asks the input method service to show the soft keyboard for edit_search inside
 * ShopActivity's search dialog.
 */
package cn.belreren.cm.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import cn.belreren.cm.R

class ShowKeyboardRunnable(val activity: ShopActivity) : Runnable {
    override fun run() {
        val inputManager: InputMethodManager =
                activity.pageContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(activity.searchDialog.findViewById(R.id.edit_search), 0)
    }

}
