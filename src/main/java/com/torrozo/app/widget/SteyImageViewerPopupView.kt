/*
 * Saves the image currently shown in the viewer popup. Before Android Q it first checks the
 * storage read permission; from Q on it skips that check and saves on a background thread.
 */
package com.torrozo.app.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.torrozo.app.utils.PermissionUtils
import image.SaveImageTask
import java.util.concurrent.Executors

class SteyImageViewerPopupView(val mContext: Context) : ImageViewerPopupView(mContext) {

    override fun save() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The cast requires the popup to have been built with an Activity context.
            val authorizeStaus =
                PermissionUtils.getAuthorizeStaus(
                    context as Activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            // Status 0 runs the library's own save; 1 and 3 open PermissionPop tagged "save"; any
            // other value opens PermissionToSettingPop.
            when (authorizeStaus) {
                1, 3 -> XPopup.Builder(
                    context
                )
                    .asCustom(
                        PermissionPop(
                            mContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            "save"
                        )
                    )
                    .show()
                0 -> super.save()
                else -> XPopup.Builder(context)
                    .asCustom(
                        PermissionToSettingPop(
                            mContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                    .show()
            }
        } else {
            // 在后台线程保存当前图片
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(
                SaveImageTask(imageLoader, context, urls[realPosition], 1)
            )
            // shutdown lets the submitted task finish and then frees the thread, so each save gets
            // a fresh one-thread executor.
            executor.shutdown()
        }
    }
}
