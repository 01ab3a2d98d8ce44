/*
 * Wraps nullable bill payment Data, whose ids, status, trade number, expiry and payment type are
 * all nullable strings.
 */
package com.torrozo.app.entity

data class SteyPlusGetBillPaymentResponse(
    val data: Data?,
) : DefaultEntity() {
    data class Data(
        val projectId: String?,
        val reservationId: String?,
        val reservationBillId: String?,
        val status: String?,
        val outTradeNo: String?,
        val expiredAt: String?,
        val paymentType: String?,
    )
}
