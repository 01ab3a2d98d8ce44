package androidx.camera.core

import app.login2.OneLoginListener
import com.torrozo.app.R
import com.torrozo.app.activity.LoginMethodActivity

// Main-thread step after a successful one-tap login result (OneLoginListener, mode 7). The app names
// no endpoint that takes the process id, token and auth code, so the result cannot be exchanged for
// a session: it ends the one-tap attempt the way a failed result does, back to the code login.
class OneLoginSuccessRunnable(
    val listener: OneLoginListener,
    val processId: String,
    val token: String,
    val authCode: String,
    val mode: Int
) : Runnable {
    override fun run() {
        val activity = listener.controller.activity as LoginMethodActivity?
        activity?.loginHelper?.returnToSplash(activity.getString(R.string.Login_OneLogin_FailedToast))
    }
}
