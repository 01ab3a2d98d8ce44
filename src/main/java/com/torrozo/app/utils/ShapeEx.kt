package com.torrozo.app.utils

import android.graphics.drawable.GradientDrawable

// Rectangle background builder used by View.warpInWhiteShadow: a filled GradientDrawable whose block sets the corners.
class RectangleShapeScope(val drawable: GradientDrawable) {
    /** Each corner given as NaN takes [radius]. */
    fun corners(
        radius: Float,
        topLeft: Float = Float.NaN,
        topRight: Float = Float.NaN,
        bottomLeft: Float = Float.NaN,
        bottomRight: Float = Float.NaN
    ) {
        val tl = if (topLeft.isNaN()) radius else topLeft
        val tr = if (topRight.isNaN()) radius else topRight
        val bl = if (bottomLeft.isNaN()) radius else bottomLeft
        val br = if (bottomRight.isNaN()) radius else bottomRight
        // GradientDrawable takes x/y pairs clockwise from the top left.
        drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
}

fun rectangleShape(fillColor: Int, block: RectangleShapeScope.() -> Unit = {}): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(fillColor)
    RectangleShapeScope(drawable).block()
    return drawable
}
