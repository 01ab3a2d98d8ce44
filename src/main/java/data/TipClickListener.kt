package data

import android.view.View

// Binds the buttons of a dialog's layout once it is inflated.
interface TipClickListener {
    fun bindDialogButtons(dialogView: View)
}
