/*
 * A click on a product input field hides the soft keyboard for the clicked view's window and
 * dismisses the activity's tip popup.
 */
package cn.belreren.cm.activity.design

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 产品输入框事件
 */
internal class ProductInputClickListener(private val activity:DesignProductActivity): View.OnClickListener
{
    override fun onClick(view:View)
    {
        //隐藏键盘
        val imm= activity.getSystemService(Context.INPUT_METHOD_SERVICE) as
                InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken,0)
        // Expects tipPopup to have been set; if it is null, the !! throws a NullPointerException.
        activity.tipPopup!!.dismiss()
    }

}
