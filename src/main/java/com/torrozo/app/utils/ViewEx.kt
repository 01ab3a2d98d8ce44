/*
 * Gives a view a translucent white rounded background with the given corner radii and raises it by
 * a translationZ of 6 pixels so it casts a shadow.
 */
package com.torrozo.app.utils

import android.graphics.Color
import android.view.View

fun View.warpInWhiteShadow(
    radius: Float = 0f,
    topLeft: Float = Float.NaN,
    topRight: Float = Float.NaN,
    bottomLeft: Float = Float.NaN,
    bottomRight: Float = Float.NaN
) {
    this.background = rectangleShape(
        fillColor = Color.parseColor("#1AFFFFFF"),
    ) {
        corners(radius = radius, topLeft, topRight, bottomLeft, bottomRight)
    }
    this@warpInWhiteShadow.translationZ = 6f
}
