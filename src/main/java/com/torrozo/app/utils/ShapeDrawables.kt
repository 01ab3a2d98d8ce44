package com.torrozo.app.utils

import android.graphics.drawable.GradientDrawable

// Builds GradientDrawable backgrounds: a shape with a fill colour, configured in a block (corners).
class ShapeBuilder(private val shape: Shape, private val fillColor: Int) {
    private val corners = Corners()

    /** Radius for every corner; a side given as NaN or negative uses radius instead. */
    fun corners(radius: Float, topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        corners.radius = radius
        corners.topLeft = topLeft
        corners.topRight = topRight
        corners.bottomLeft = bottomLeft
        corners.bottomRight = bottomRight
    }

    fun build(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = shape.ordinal
        drawable.setColor(fillColor)
        with(corners) {
            val tl = topLeft.orRadius()
            val tr = topRight.orRadius()
            val br = bottomRight.orRadius()
            val bl = bottomLeft.orRadius()
            drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
        return drawable
    }
}

fun rectangleShape(fillColor: Int, block: ShapeBuilder.() -> Unit): GradientDrawable =
    ShapeBuilder(Shape.RECTANGLE, fillColor).apply(block).build()
