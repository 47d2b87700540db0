/*
 * Turns touches on a view into drag, pinch-scale and rotation. onTouch passes every event to a
 * PinchGestureDetector, whose callbacks reach the inner ScaleListener. That listener packs each
 * pinch step into a TransformInfo, and applyTransform then sets the view's pivot, translation,
 * scale and rotation. A one-finger drag translates the view directly, but only while no pinch is
 * in progress. Between events the listener keeps one tracked pointer id and a reference touch
 * point. On release it gives the view to the hosting DesignActivity to refresh its subData.
 */
package cn.belreren.cm.listener

import android.view.MotionEvent
import android.view.View
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignActivity
import cn.belreren.cm.view.design.DesignImageView
import cn.belreren.cm.view.design.EmojiTextView

open class TransformTouchListener : View.OnTouchListener {

    /**
     * Gets each event before the drag handling, so isInProgress is current when ACTION_MOVE checks
     * it.
     */
    private var scaleDetector: PinchGestureDetector

    /**
     * Not updated on ACTION_MOVE: event coordinates are local to the view, and the view follows
     * the finger, so the distance from this point is the offset still left to apply.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Marks that no pointer is being tracked, matching the -1 that findPointerIndex returns for an
     * unknown id.
     */
    private val invalidPointerId = -1

    private var rotationEnabled = true
    private var translationEnabled = true
    private var scaleEnabled = true
    /**
     * Passed on through TransformInfo, so applyTransform clamps the view's total scale into [0.25,
     * 5.0].
     */
    private var minScale = 0.25f
    private var maxScale = 5.0f
    private var activePointerId = invalidPointerId
    private var singleSelect = true

    constructor() {
        scaleDetector = PinchGestureDetector(ScaleListener())
    }

    fun getMaxScale(): Float {
        return maxScale
    }

    fun getMinScale(): Float {
        return minScale
    }

    fun isRotationEnabled(): Boolean {
        return rotationEnabled
    }

    fun isScaleEnabled(): Boolean {
        return scaleEnabled
    }

    fun isTranslationEnabled(): Boolean {
        return translationEnabled
    }

    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        // Pinch scaling and rotation still run when translation is off. The early return below
        // only skips selection and dragging.
        scaleDetector.onTouchEvent(view, event)
        if (!translationEnabled) {
            return true
        }
        val action = event.getAction()

        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                if (singleSelect) {
                    (view.context as DesignActivity).removeDesignViewBackground(view)
                    view.setBackgroundResource(R.drawable.shape_design_select_border)
                } else {
                    view.setBackgroundResource(R.drawable.shape_design_select_border)
                }
                view.setTag("select")

                lastTouchX = event.getX()
                lastTouchY = event.getY()
                // At ACTION_DOWN the only pointer has index 0; its id is tracked from here on.
                activePointerId = event.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                // Returns -1 when the tracked id is not in this event, and the move is then
                // ignored.
                val pointerIndex =
                    event.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    val x = event.getX(pointerIndex)
                    val y = event.getY(pointerIndex)

                    // Only move if the scale detector isn't processing a gesture.
                    if (!scaleDetector.isInProgress()) {
                        // Example: down at local (100, 50) and a move reported at (110, 45) give
                        // dx = 10 and dy = -5.
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY
                        translateView(view, dx, dy)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = invalidPointerId
                if (view is DesignImageView) {
                    // subData must be non-null here or !! throws. The activity's return value
                    // replaces it.
                    view.subData = (view.context as DesignActivity).fillSubData(view, view.subData!!)
                } else if (view is EmojiTextView) {
                    view.subData = (view.context as DesignActivity).fillSubData(view, view.subData!!)
                }
            }

            // Cancel only drops the tracked pointer and, unlike ACTION_UP, leaves subData alone.
            MotionEvent.ACTION_CANCEL -> activePointerId =
                invalidPointerId

            MotionEvent.ACTION_POINTER_UP -> {
                // Infix and and shr evaluate left to right, so this is (action and mask) shr
                // shift. For example, index bits 0x0100 shift down by 8 to give 1.
                val pointerIndex =
                    action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to the other of the first two
                    // pointers. The reference point resets to that pointer so the view does not
                    // jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
        }

        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Moves the pivot without visible movement. It maps the local origin through the matrix before
     * and after the change, then subtracts the shift from the translation.
     */
    private fun setPivotKeepPosition(
        v: View,
        pivotX: Float,
        pivotY: Float
    ) {
        if (v.getPivotX() == pivotX && v.getPivotY() == pivotY) {
            return
        }
        val fromPoint = floatArrayOf(0f, 0f)
        v.getMatrix().mapPoints(fromPoint)

        v.setPivotX(pivotX)
        v.setPivotY(pivotY)

        val toPoint = floatArrayOf(0f, 0f)
        v.getMatrix().mapPoints(toPoint)

        val offsetX = toPoint[0] - fromPoint[0]
        val offsetY = toPoint[1] - fromPoint[1]
        v.setTranslationX(v.getTranslationX() - offsetX)
        v.setTranslationY(v.getTranslationY() - offsetY)
    }

    /**
     * The pivot moves to the gesture's start focus first, so the scale and rotation below turn
     * about that point.
     */
    private fun applyTransform(
        v: View,
        transformInfo: TransformInfo
    ) {
        // Position
        setPivotKeepPosition(v, transformInfo.focusX, transformInfo.focusY)
        translateView(v, transformInfo.translationX, transformInfo.translationY)

        // Scale
        var scaleFactor = v.getScaleX() * transformInfo.scaleFactor
        // Scale multiplies onto the current scaleX; for example, 3.0 × 2.0 = 6.0 is clamped to
        // 5.0. scaleY always gets the same value.
        scaleFactor =
            Math.max(transformInfo.minScaleLimit, Math.min(transformInfo.maxScaleLimit, scaleFactor))
        v.setScaleY(scaleFactor)
        v.setScaleX(scaleFactor)

        // Rotation
        val currentRotation = v.getRotation()
        // normalizeAngle wraps only once, so it yields [-180, 180] only for inputs within [-540,
        // 540]; for example, 350 becomes -10.
        v.setRotation(normalizeAngle(currentRotation + transformInfo.rotationDelta))
    }

    /**
     * mapVectors applies the matrix's scale and rotation but not its translation. This turns a
     * local delta into a parent offset: at scale 2, a local dx of 10 moves the view 20.
     */
    private fun translateView(
        v: View,
        dx: Float,
        dy: Float
    ) {
        val deltas = floatArrayOf(dx, dy)
        v.getMatrix().mapVectors(deltas)
        v.setTranslationX(v.getTranslationX() + deltas[0])
        v.setTranslationY(v.getTranslationY() + deltas[1])
    }

    private fun normalizeAngle(angle: Float): Float {
        var angle = angle
        if (angle > 180.0f) {
            angle -= 360.0f
        } else if (angle < -180.0f) {
            angle += 360.0f
        }
        return angle
    }

    /**
     * Built fresh in each onScale call and read once by applyTransform.
     */
    private class TransformInfo {
        var focusX: Float = 0.toFloat()
        var focusY: Float = 0.toFloat()
        var scaleFactor: Float = 0.toFloat()
        var rotationDelta: Float = 0.toFloat()
        var translationX: Float = 0.toFloat()
        var translationY: Float = 0.toFloat()
        var minScaleLimit: Float = 0.toFloat()
        var maxScaleLimit: Float = 0.toFloat()
    }

    internal inner class ScaleListener : PinchGestureDetector.SimplePinchListener() {

        /**
         * Focus at the start of the gesture: translation is measured from it, and it serves as the
         * pivot throughout.
         */
        private var focusStartX: Float = 0.toFloat()
        private var focusStartY: Float = 0.toFloat()
        // 旋转
        private val previousVector = Vector2D()

        override fun onScaleBegin(view: View, detector: PinchGestureDetector): Boolean {
            focusStartX = detector.getFocusX()
            focusStartY = detector.getFocusY()
            // Set only here, so every onScale measures its angle against this start vector.
            // angleBetween normalizes it in place.
            previousVector.set(detector.getFocusDelta())
            return true
        }

        override fun onScale(view: View, detector: PinchGestureDetector): Boolean {
            val transformInfo = TransformInfo()
            // Scale
            transformInfo.scaleFactor = if (isScaleEnabled()) detector.getScaleFactor() else 1.0f

            // Rotate
            transformInfo.rotationDelta =
                if (isRotationEnabled()) Vector2D()
                    .angleBetween(previousVector, detector.getFocusDelta()) else 0.0f

            // Translate
            transformInfo.translationX =
                if (isTranslationEnabled()) detector.getFocusX() - focusStartX else 0.0f
            transformInfo.translationY =
                if (isTranslationEnabled()) detector.getFocusY() - focusStartY else 0.0f
            transformInfo.focusX = focusStartX
            transformInfo.focusY = focusStartY

            transformInfo.minScaleLimit = getMinScale()
            transformInfo.maxScaleLimit = getMaxScale()

            applyTransform(view, transformInfo)
            return false
        }
    }
}
