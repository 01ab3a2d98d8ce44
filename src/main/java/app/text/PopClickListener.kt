/*
 * Reflects a download's life in an update dialog. start disables the button, updateProgress fills
 * or hides the progress bar, and onDownloaded or onError re-enable the button with a distinct tag
 * and label.
 */
package app.text

import android.view.View
import com.azhon.appupdate.R
import com.azhon.appupdate.view.UpdateDialogActivity
import app.download.DownloadCallback
import java.io.File

class PopClickListener(val activity: UpdateDialogActivity) : DownloadCallback {
    override fun onDownloaded(apk: File) {
        // The finished file is stored on the activity before the button is re-enabled, so a click
        // after this point can find it.
        activity.d_3 = apk
        activity.btnUpdate.tag = activity.a
        activity.btnUpdate.isEnabled = true
        activity.btnUpdate.text = activity.resources.getString(R.string.app_update_click_hint)
    }

    override fun updateProgress(totalBytes: Int, readBytes: Int) {
        if (totalBytes == -1) {
            activity.progressBar.visibility = View.GONE
        } else {
            // Example: 512 of 2048 bytes gives 25. A total of 0 makes the division non-finite,
            // which toInt turns into 0 or Int.MAX_VALUE.
            val progress = (readBytes.toDouble() / totalBytes * 100).toInt()
            activity.progressBar.progress = progress
        }
    }

    override fun onError(e: Throwable) {
        activity.btnUpdate.tag = activity.b
        activity.btnUpdate.isEnabled = true
        activity.btnUpdate.text = activity.resources.getString(R.string.app_update_continue_downloading)
    }

    override fun cancel() {
        // no-op
    }

    override fun start() {
        activity.btnUpdate.isEnabled = false
        activity.btnUpdate.text = activity.resources.getString(R.string.app_update_background_downloading)
    }
}
