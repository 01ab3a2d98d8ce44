/*
 * Holds a default radius and four per-corner values that start as NaN. orRadius falls back to
 * radius for any value that is not at least zero, so NaN and negative corners both take the
 * radius.
 */
package com.torrozo.app.utils

class Corners {
   var radius:Float =0F

   var topLeft: Float = Float.NaN


   var topRight: Float = Float.NaN


   var bottomLeft: Float = Float.NaN


   var bottomRight: Float = Float.NaN

   internal fun Float.orRadius():Float {
      return if (this >= 0) this else radius
   }
}
