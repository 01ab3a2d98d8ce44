/*
 * Holds a login-SMS request: nation code, phone number and two optional nested verification
 * payloads.
 */
package com.torrozo.app.entity

data class SendLoginSmsRequest(
    var nationCode: String? = null,
    var phoneNumber: String? = null,
    var captcha: Captcha? = null,
    var turnstile: Turnstile? = null,
) {
    /**
     * All five fields default to null, so an empty instance is valid.
     */
    data class Captcha(
        var lotNumber: String? = null,
        var captchaOutput: String? = null,
        var passToken: String? = null,
        var genTime: String? = null,
        var captchaId: String? = null
    )

    data class Turnstile(
        var token: String? = null,
    )
}
