/*
 * Rotates and resizes a DesignProductViewV2 while a finger drags on the view this listener is
 * attached to. On each move it turns the element toward the touch point and sizes the square
 * transform element from the touch's distance to the centre. It writes both results into subData.
 */
package cn.belreren.cm.activity.design

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import app.base.util.ScreenUtil
import cn.belreren.cm.bean.design.BothWayView
import kotlin.math.sqrt

internal class ProductTouchListener(private val element: DesignProductViewV2) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                element.rotationStartX = event.rawX
                element.rotationStartY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                element.touchX = event.rawX
                element.touchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                //移动时实时计算角度
                //rawX、rawY是event触点相对于屏幕的位置
                element.touchX = event.rawX
                element.touchY = event.rawY

                // The angle is the value BothWayView.getAngle returns for the element centre
                // (layout position plus half its size) and the raw touch point, minus 45.
                val angle =
                    BothWayView(element.mContext!!).getAngle(
                        element.getX() + element.width / 2,
                        element.getY() + element.height / 2,
                        element.touchX,
                        element.touchY
                    ) - 45

                //控制view旋转
                element.rotation = angle
                val offsetX = element.translationX + element.width / 2 - element.touchX
                val offsetY = element.translationY + element.height / 2 - element.touchY

                //获取原来的长度+偏移的长度比例
                val distance = sqrt(offsetX * offsetX + offsetY * offsetY)
                // The ratio compares the touch's distance from the centre with element.length, so
                // a value of 1 means the touch is exactly that far away.
                val ratio = distance / element.length
                val delHeight = element.designTransformElement!!.layoutParams as RelativeLayout.LayoutParams
                val del = element.designTransformDel!!

                //view + transform
                val delHeight2 = del.height + element.designTransform!!.height
                // Example: with a screen height of 2000 and a ratio of 0.5 the side is 500. If del
                // and transform heights total 300, the sum of 800 stays below 2000 and the resize
                // applies. A larger total leaves size and scale unchanged, but rotation still
                // updates.
                val scale = delHeight2 + ScreenUtil.getScreenHeight(element.mContext!!) / 2 * ratio
                if(scale < ScreenUtil.getScreenHeight(
                        element.mContext!!
                    )){
                    delHeight.width = (ScreenUtil.getScreenHeight(element.mContext!!) / 2 * ratio).toInt()
                    delHeight.height = (ScreenUtil.getScreenHeight(element.mContext!!) / 2 * ratio).toInt()
                    element.designTransformElement!!.layoutParams = delHeight
                    // The scale is the applied side over half the screen height, so 500 / 1000
                    // gives 0.5. It differs from the ratio only by the Int truncation of the side.
                    element.subData!!.scale = delHeight.width.toFloat() / (ScreenUtil.getScreenHeight(element.mContext!!) / 2)
                }
                element.subData!!.ration = angle
                Log.i(element.logTag, "onTouch: " + element.subData!!.scale)
                element.invalidate()
            }
        }
        // Returning true consumes every event, so the later MOVE and UP events of a gesture keep
        // reaching this listener.
        return true
    }

}
