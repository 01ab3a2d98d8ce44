package com.torrozo.app.utils

import android.content.Context
import android.content.Intent
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.WebViewGameActivity

/**
 * Opens one of the app's embedded web pages (a path such as JsConstants.PATH_MY_INVOICE) signed in
 * with the user's token, in the page language of the app.
 */
object ActivityUtils {

    private const val EMBEDDED_HOST = "https://embedded.brand.example"

    @JvmStatic
    fun jumpToWebJpeg(context: Context?, title: String?, path: String) {
        if (context == null) return
        val density = context.resources.displayMetrics.density
        // The page lays itself out below the status bar, whose height it gets in dp, rounded.
        val topBarHeight = (UiUtils.getStatusBarHeight(context) / density + 0.5f).toInt()
        val locale = if (LocalManageUtil.isAppZh(context)) "/zh-CN" else ""
        var url = EMBEDDED_HOST + locale + path + "?token=" + SessionState.dexToken +
            "&top_bar_height=" + topBarHeight
        if (!PackageUtil.isRelease()) {
            url += "&eruda=true"
        }
        context.startActivity(
            Intent(context, WebViewGameActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("showTitle", false)
        )
    }
}
