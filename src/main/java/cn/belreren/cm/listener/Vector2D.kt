package cn.belreren.cm.listener

import android.graphics.PointF

class Vector2D : PointF() {
    /**
     * Scales the vector to length 1 in place. A zero vector gives NaN components.
     */
    fun normalize() {
        val magnitude =
            Math.sqrt((x * x + y * y).toDouble()).toFloat()
        x = x / magnitude
        y = y / magnitude
    }

    /**
     * 两个向量间的夹角
     * @return 角度数。不是弧度
     */
    fun angleBetween(vector1: Vector2D, vector2: Vector2D): Float {
        // Both arguments are normalized in place, so the caller's vectors are changed.
        vector1.normalize()
        vector2.normalize()
        return ((Math.atan2(vector2.y.toDouble(), vector2.x.toDouble()) - Math.atan2(vector1.y.toDouble(), vector1.x.toDouble())) * (180.0 / Math.PI)).toFloat() // Math.atan2 has a range of [-pi,pi], so our maximum swing is 360.
    }
}
