/*
 * Holds the reply to creating a payment, nesting the payment, hotel bill and trade identifiers
 * with third-party details.
 */
package com.torrozo.app.entity

data class CreatePaymentResponse(val data: Data) : DefaultEntity() {

    data class Data(
        val paymentId: String,
        val hotelBillId: String,
        val outTradeNo: String,
        val thirdPartInfo: ThirdPartInfo)

    /**
     * Every field except _type is nullable, so callers must check each one before use.
     */
    data class ThirdPartInfo(
        val _type: String,
        val body: String?,
        val prepayId: String?,
        val partnerId: String?,
        val nonceStr: String?,
        val timestamp: String?,
        val packageValue: String?,
        val sign: String?,
        val data: HashMap<String, String>?,
        val paymentFormUrl: String?)
}
