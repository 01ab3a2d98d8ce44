/*
 * Response tree of nullable levels: data leads to connect, which branches into verification ids
 * and a WeChat app id.
 */
package com.torrozo.app.entity

data class AppInfoResponse(
    val data: Data?
) : DefaultEntity() {

    data class Data(
        val connect: Connect?
    )

    data class Connect(
        val verify: Verify?,
        val wechat: Wechat?
    )

    /**
     * Every level is nullable, so reaching a key means a null check at each step.
     */
    data class Verify(
        val captchaAppId: String?,
        val oneLoginAppId: String?,
        val turnstileSiteKey: String?
    )

    data class Wechat(
        val app: App?
    )

    data class App(
        val appId: String?
    )
}
