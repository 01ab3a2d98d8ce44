/*
 * Carries a page value and a promo code, both as non-null strings.
 */
package com.torrozo.app.jsbridge

data class RequestData (
    val page: String,
    val promoCode:String
)
