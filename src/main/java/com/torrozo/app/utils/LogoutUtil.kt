package com.torrozo.app.utils

import android.content.Intent
import com.torrozo.app.MainClass
import com.torrozo.app.SessionState
import com.torrozo.app.activity.SplashActivity

/**
 * Logs the user out: token, user info, profile and avatar are cleared from memory and prefs.
 */
object LogoutUtil {

    /** With restart, the app starts over from the splash screen in a fresh task. */
    @JvmStatic
    fun logout(restart: Boolean) {
        SessionState.logout()
        val app = MainClass.instance ?: return
        if (restart) {
            val intent = Intent(app, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            app.startActivity(intent)
        }
    }
}
