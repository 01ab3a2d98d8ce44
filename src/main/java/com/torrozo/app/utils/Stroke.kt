/*
 * Mutable stroke settings: color and width start at -1, dashes at 0.
 */
package com.torrozo.app.utils

class Stroke {
    var color = -1
    var width = -1
    var dashGap = 0f
    var dashWidth = 0f
}
