package com.torrozo.app.constant

/**
 * Paths of the embedded web pages that the Me tab opens through ActivityUtils.jumpToWebJpeg.
 */
object JsConstants {
    const val PATH_MY_ACCOUNT = "/me/account"
    const val PATH_MY_INVOICE = "/me/invoice"
    const val PATH_MY_CONTRACT = "/me/contract"
    const val PATH_T2_ESG = "/game"
    const val PATH_T2_STEYFIT = "/steyfit"
}
