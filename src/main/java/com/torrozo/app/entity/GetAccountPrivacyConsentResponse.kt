/*
 * Carries the account's privacy-consent flag, which is non-null whenever data itself is present.
 */
package com.torrozo.app.entity

data class GetAccountPrivacyConsentResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(val privacyConsent : Boolean)
}
