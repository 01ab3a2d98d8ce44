/*
 * Response model holding payment type names as plain strings, with the wallet balance also kept as
 * a nullable string.
 */
package com.torrozo.app.entity

data class SteyPlusListPaymentTypeResponse(
    val data: Data?
): DefaultEntity() {
    data class Data(val paymentTypes: ArrayList<String>?, val steyWalletBalance: String?)
}
