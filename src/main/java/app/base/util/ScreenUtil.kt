/*
 * Groups display, unit-conversion, permission and text helpers in one singleton. Most methods read
 * the context's display metrics directly. updateScreenMetrics caches the window's pixel size and
 * its scaled size in fields shared by all callers, and getScaledWidth refreshes them before
 * returning the width.
 */
package app.base.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

object ScreenUtil {
    private var scaledWidth: Int = 0
    private var scaledHeight: Int = 0
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    fun getScale(): Int {
        return scale
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Metrics are recomputed on each call, so the result follows the current display and this
     * scale. For example, width 1080 with scale 0.5 gives 540.
     */
    fun getScaledWidth(mContext: Context ,scale: Float): Int {
        updateScreenMetrics(mContext, scale)
        return scaledWidth
    }

    /**
     * Starts at 100 and is never assigned in this object. The float scale passed to the metrics
     * methods does not change it.
     */
    private var scale: Int = 100

    fun spToPx(context: Context, sp: Float): Float {
        // SP units scale with the user's font-size setting, so the same sp can give different
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }

    //判断权限是否已拥有
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED

    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5, giving 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun containsChinese(string: String): Boolean {
        // Matches any single character from U+4300 to U+9FA5; find succeeds on the first one
        // anywhere in the string.
        val pattern = Pattern.compile("[\u4300-\u9fa5]")
        val matcher = pattern.matcher(string)
        return if (matcher.find()) true else false
    }

    fun updateScreenMetrics(mContext: Context, scale: Float) {
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)

        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels

        // toInt truncates toward zero: 1080 * 0.333 = 359.64 becomes 359.
        scaledWidth = (screenWidth * scale).toInt()
        scaledHeight = (screenHeight * scale).toInt()
    }
}
