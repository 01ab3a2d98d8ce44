package picker

import android.view.View

// Binds the buttons of a picker's custom layout once it is inflated.
interface CustomLayoutListener {
    fun bindClickListeners(v: View)
}
