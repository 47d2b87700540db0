/*
 * Shows a square design element with a delete handle and a transform handle, and turns pinches
 * into rotation and resizing. The constructor inflates the layout, binds the three images, sizes
 * the element to half the screen height and creates a tap detector and a pinch detector.
 * updateElement loads the webp image, can resize it relative to that half-height square, and
 * attaches the touch listeners for the element and the transform handle. Each pinch writes the new
 * angle and scale back into subData, so subData must be set before any pinch. The companion object
 * and the alias properties let those listeners read and write the touch and base-width state
 * between events.
 */
package cn.belreren.cm.activity.design

import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.base.util.ImageLoader
import app.base.util.ScreenUtil
import butterknife.BindView
import butterknife.OnClick
import cn.belreren.cm.R
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.listener.PinchGestureDetector
import cn.belreren.cm.listener.Vector2D

class DesignProductViewV2 : RelativeLayout {
    var subData: DesignSubData? = null

    @BindView(R.id.iv_design_transform)
    internal lateinit var designTransform: ImageView

    @BindView(R.id.iv_design_transform_del)
    internal lateinit var designTransformDel: ImageView

    @BindView(R.id.iv_design_transform_element)
    internal lateinit var designTransformElement: ImageView

    internal var rotationStartX = 0f
    internal var rotationStartY = 0f

    internal var pivotX: Float = 0.toFloat()
    internal var pivotY: Float = 0.toFloat()
    internal var touchStartX: Float = 0.toFloat()
    internal var touchStartY: Float = 0.toFloat()

    internal var lastTouchX: Float = 0.toFloat()
    internal var lastTouchY: Float = 0.toFloat()

    /**
     * Side length that pinch scale factors multiply; stays zero until setBaseWidth stores a width.
     */
    internal var baseWidth: Float = 0.toFloat()

    internal var clickListener: OnViewClickListener? = null
    private var context: Context? = null
    internal val TAG: String
    /**
     * Set true in the constructor without calling updateSelected, so the handles' first visibility
     * comes from the layout file.
     */
    private var selected: Boolean = false
    /**
     * Half the element's diagonal, computed once in the constructor and not updated when the
     * element is resized.
     */
    var length = 0f

    internal lateinit var scaleDetector: PinchGestureDetector
    internal lateinit var gestureDetector: GestureDetector

    constructor(mContext: Context) : super(mContext) {
        this.context = mContext
        TAG = "DesignProductViewV2"
        selected = true
        LayoutInflater.from(getContext()).inflate(R.layout.layout_design_product, this, true)
        // Binds the @BindView fields, so it has to run after inflate and before any of those
        // fields is read.
        DesignProductViewV2_ViewBinding(this, this)
        var params: RelativeLayout.LayoutParams = designTransformElement.layoutParams as RelativeLayout.LayoutParams
        params.height = ScreenUtil.getScreenHeight(this.context!!) / 2
        params.width = ScreenUtil.getScreenHeight(this.context!!) / 2
        designTransformElement.layoutParams = params
        // With a screen height of 1920 each side is 960, the diagonal is about 1357.6 and length
        // is about 678.8.
        val x: Double = (params.height * params.height + params.width * params.width).toDouble()
        length = Math.sqrt(x).toFloat() / 2

        this.gestureDetector = GestureDetector(mContext, SingleTapListener())
        this.scaleDetector = PinchGestureDetector(TransformListener())
    }

    fun getDesignTransformElement(): ImageView {
        return designTransformElement
    }

    fun getMContext(): Context? {
        return context
    }

    fun setMContext(mContext: Context?) {
        this.context = mContext
    }

    @OnClick(R.id.iv_design_transform_del)
    fun onViewClicked(view: View) {
        if (view.id == R.id.iv_design_transform_del) {
            // Throws if no listener was registered through setOnViewClickListener before the
            // delete handle is tapped.
            clickListener!!.onViewClick(designTransformDel)
        }
    }

    fun setOnViewClickListener(onViewClickListener: OnViewClickListener) {
        this.clickListener = onViewClickListener
    }

    fun updateElement(webp: String, scale: Float) {
        // Float equality treats -0.0f and 0.0f as equal, so a zero scale of either sign keeps the
        // current size.
        if (scale != -0.0f) {
            val params = designTransformElement.layoutParams as RelativeLayout.LayoutParams
            // The screen height is halved in integer arithmetic before scaling, so a height of
            // 1920 with scale 1.5 gives 960 * 1.5 = 1440 pixels.
            params.width = (ScreenUtil.getScreenHeight(context!!) / 2 * scale).toInt()
            params.height = (ScreenUtil.getScreenHeight(context!!) / 2 * scale).toInt()
            designTransformElement.layoutParams = params
        }
        // The cast requires the stored context to be a DesignActivity and throws otherwise.
        ImageLoader.INSTANCE.loadWebpImage(webp, designTransformElement, context as DesignActivity)
        // Each call replaces the touch listeners set by an earlier call.
        designTransformElement.setOnTouchListener(ProductViewTouchListener(this))
        designTransform.setOnTouchListener(ProductTouchListener(this))
    }

    // true hides the delete/transform handles and the border, false shows them
    fun updateSelected(selected: Boolean) {
        this.selected = selected
        if (this.selected) {
            designTransformDel.visibility = View.GONE
            designTransform.visibility = View.GONE
            designTransformElement.setBackgroundColor(Color.TRANSPARENT)
            tag = ""
        } else {
            designTransformElement.setBackgroundResource(R.drawable.shape_design_select_border)
            designTransformDel.visibility = View.VISIBLE
            designTransform.visibility = View.VISIBLE
            tag = "select"
        }
    }

    /** Touch state and context under the names the rotate handle's listener uses. */
    internal var touchX: Float get() = lastTouchX; set(value) { lastTouchX = value }
    internal var touchY: Float get() = lastTouchY; set(value) { lastTouchY = value }
    internal val mContext: Context? get() = getMContext()
    internal val logTag: String get() = TAG

    /** Selection under the names the touch listener uses. */
    fun setChosen(chosen: Boolean) = updateSelected(chosen)

    /**
     * Reports the raw flag, in which true means the handles are hidden.
     */
    fun isChosen(): Boolean = isSelectedState()

    fun isSelectedState(): Boolean {
        return selected
    }


    /**
     * Inner class, so its rotation, layout and subData reads act on the enclosing view.
     */
    private inner class TransformListener : PinchGestureDetector.SimplePinchListener() {

        /**
         * Focus delta captured when the pinch begins; onScale measures each angle against it.
         */
        private val lastVector = Vector2D()

        override fun onScale(view: View, detector: PinchGestureDetector): Boolean {
            // Rotate along with the scale, by the angle between the last and the current focus delta
            var startRotation = rotation
            val vectorRotationAngle = Vector2D().angleBetween(lastVector, detector.getFocusDelta())
            // The angle is added to the view's current rotation, so the returned value carries the
            // effect of earlier pinch events.
            startRotation += vectorRotationAngle

            // Wrap the angle into the range -180..180
            if (startRotation > 180) {
                // For example, 170 plus 20 gives 190, which wraps to -170.
                startRotation -= 360
            } else if (startRotation < -180) {
                startRotation += 360
            }

            // Assign all the new rotation and scale
            rotation = startRotation
            // Throws if subData was never assigned.
            subData!!.ration = startRotation
            var scaleDelta = detector.getScaleFactor()
            val h = designTransformDel.height + designTransform.height + baseWidth * scaleDelta
            // Resizes only while both handle heights plus the new side stay under the screen
            // height; otherwise the rotation still applies but the size and stored scale stay
            // unchanged.
            if (h < ScreenUtil.getScreenHeight(getMContext()!!)) {
                val params = designTransformElement.layoutParams as RelativeLayout.LayoutParams
                params.width = (baseWidth * scaleDelta).toInt()
                params.height = (baseWidth * scaleDelta).toInt()
                designTransformElement.layoutParams = params
                // Scale is stored relative to the half-screen square, so a 900 pixel side on a
                // 1920 pixel screen gives 900 / 960 = 0.9375, the value updateElement accepts
                // back.
                subData!!.scale = params.width.toFloat() / (ScreenUtil.getScreenHeight(getMContext()!!) / 2)
            }

            invalidate()
            return false
        }


        override fun onScaleBegin(view: View, detector: PinchGestureDetector): Boolean {
            // Resets the reference vector at the start of every pinch so angles do not carry over
            // between gestures.
            lastVector.set(detector.getFocusDelta())
            return true
        }

    }

    interface OnViewClickListener {
        fun onViewClick(view: View)
    }

    private class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Consumes a single tap-up for the gestureDetector built in the constructor.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /** Static access for the touch listener to the view's gesture state. */
    companion object {
        @JvmStatic fun getScaleDetector(v: DesignProductViewV2) = v.scaleDetector
        @JvmStatic fun getGestureDetector(v: DesignProductViewV2) = v.gestureDetector
        @JvmStatic fun getClickListener(v: DesignProductViewV2) = v.clickListener
        @JvmStatic fun getTouchStartX(v: DesignProductViewV2) = v.touchStartX
        @JvmStatic fun setTouchStartX(v: DesignProductViewV2, x: Float) { v.touchStartX = x }
        @JvmStatic fun getTouchStartY(v: DesignProductViewV2) = v.touchStartY
        @JvmStatic fun setTouchStartY(v: DesignProductViewV2, y: Float) { v.touchStartY = y }
        @JvmStatic fun getLastTouchX(v: DesignProductViewV2) = v.lastTouchX
        @JvmStatic fun setLastTouchX(v: DesignProductViewV2, x: Float) { v.lastTouchX = x }
        @JvmStatic fun getLastTouchY(v: DesignProductViewV2) = v.lastTouchY
        @JvmStatic fun setLastTouchY(v: DesignProductViewV2, y: Float) { v.lastTouchY = y }
        /**
         * Converts the pixel width to the Float that onScale multiplies by the scale factor.
         */
        @JvmStatic fun setBaseWidth(v: DesignProductViewV2, width: Int) { v.baseWidth = width.toFloat() }
    }
}
