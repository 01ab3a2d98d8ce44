package density

import android.content.res.Resources

// Converts dp to pixels with the system display density.
object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
