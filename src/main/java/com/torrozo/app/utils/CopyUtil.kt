/*
 * Copies text to the clipboard and shows a confirmation toast in a separate layout, then switches
 * back to the usual toast layout half a second later.
 */
package com.torrozo.app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.hjq.toast.Toaster
import com.torrozo.app.R

object CopyUtil {

    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toaster.setView(R.layout.toast_layout_3)
        Toaster.show(R.string.Toast_Copied)
        // Toaster.setView is global, so any toast shown during these 500 ms also uses layout 3
        // until setToastView runs on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            setToastView()
        },500)
    }

    // Back to the usual toast layout (also i_2's default action).
    @JvmStatic
    fun setToastView() {
        Toaster.setView(R.layout.toast_layout_2)
    }

}
