/*
 * Handles clicks on the web view screen, with `type` choosing the action. Type 0 navigates back or
 * closes the screen. Type 1 opens a share popup built from the activity's token. Any other value
 * shares the activity's PDF file through a system chooser.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.databinding.ActivityWebViewBinding
import com.torrozo.app.widget.WeChatSharePop

class WebViewClickListener(
    val activity: WebViewActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val  activity = activity
        when (type) {
            0 -> {
                val binding = activity.binding as ActivityWebViewBinding
                // Back navigation is skipped when the activity's type is Stey_Index, so that page
                // always finishes the activity even when it has history.
                if (binding.webView.canGoBack() && "Stey_Index" != activity.type) {
                    binding.webView.goBack()
                } else {
                    activity.finish()
                }
            }
            1 -> {
                val info = PopupInfo()
                WeChatSharePop(activity, activity.token).run {
                    popupInfo = info
                    show()
                }
            }
            else -> {
                // Nothing happens when the file does not exist.
                if (activity.pdfFile!!.exists()) {
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        addCategory(Intent.CATEGORY_DEFAULT)
                        putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.pdfFile))
                        type = "application/pdf"
                    }
                    // Any exception from starting the chooser is printed and otherwise swallowed,
                    // so the click simply has no effect.
                    try {
                        activity.startActivity(Intent.createChooser(shareIntent, activity.pdfFile!!.name))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }


}
