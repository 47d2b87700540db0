/*
 * Runs on the design screen once an image has been saved: it shows a short "image saved" toast,
 * then opens a popup that displays the saved bitmap inside the popupwindow_design_qr_code_img
 * layout.
 */
package cn.belreren.cm.activity.design

import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Toast
import app.base.util.ScreenUtil
import cn.belreren.cm.R

/**
 * 图片保存结果结束
 */
internal class BitmapSaveRunnable(private val activity:DesignActivity, private val bitmap:Bitmap):Runnable
{
    override fun run()
    {
        Toast.makeText(activity.getContext(),"图片已保存",Toast.LENGTH_SHORT).show()
        val contentViewPopup =
                LayoutInflater.from(activity.getContext()).inflate(
                        R.layout.popupwindow_design_qr_code_img,null
                ) as RelativeLayout
        val width = ScreenUtil.getScreenWidth(activity
                .getContext())
        // Both sides are taken from the screen width, so on a 1920-pixel-wide screen the popup is
        // 576 by 576 pixels.
        val height = ScreenUtil.getScreenWidth(activity
                .getContext())
        val popupTip=PopupWindow(contentViewPopup,
                (width*0.30).toInt(), (height*0.30).toInt(),true)
        popupTip.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.test))
        // With NO_GRAVITY the offsets count from the top-left of the window, so a 1920 by 1080
        // screen places the popup at x 672, y 237.
        popupTip.showAtLocation(activity.binding2.clDesignMain,Gravity.NO_GRAVITY,(
                ScreenUtil.getScreenWidth(activity.getContext())*0.35).toInt(),(
                ScreenUtil.getScreenHeight(activity.getContext())*0.22).toInt())
        val qrCodeIv=contentViewPopup.findViewById<View>(R.id.qr_code_iv) as ImageView
        qrCodeIv.setImageBitmap(bitmap)
        // The bitmap is set after the popup is already showing, so the content view is assigned
        // again and update() is called to refresh what is on screen.
        popupTip.contentView=contentViewPopup
        popupTip.update()
    }

}
