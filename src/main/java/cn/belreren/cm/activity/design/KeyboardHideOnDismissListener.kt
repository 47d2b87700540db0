/*
 * Hides the soft keyboard when a popup window is dismissed, using the window token of the anchor
 * view given at construction rather than the popup's own window.
 */
package cn.belreren.cm.activity.design

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

internal class KeyboardHideOnDismissListener
/**
 * 只是单纯的一个隐藏键盘的监听。
 */
(private val activity: DesignProductActivity, private val anchorView: View) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(anchorView.windowToken, 0)
        }
    }
}
