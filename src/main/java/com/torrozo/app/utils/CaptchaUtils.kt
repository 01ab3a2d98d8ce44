package com.torrozo.app.utils

import android.app.Activity
import com.geetest.captcha.GTCaptcha4Client

/**
 * Builds the GeeTest v4 captcha client for the login screen from the captcha id of the app config.
 */
object CaptchaUtils {

    @JvmStatic
    fun newGTCaptcha4Client(activity: Activity, captchaAppId: String): GTCaptcha4Client {
        return GTCaptcha4Client.getClient(activity).init(captchaAppId)
    }
}
