/*
 * Carries one bill payment record in a non-null data field on top of DefaultEntity, and all seven
 * record fields are non-null strings.
 */
package com.torrozo.app.entity

data class GetBillPaymentResponse(
        val data: Data
) : DefaultEntity() {

    data class Data(
            val projectId: String,
            val reservationId: String,
            val hotelBillId: String,
            val status: String,
            val outTradeNo: String,
            val expiredAt: String,
            val paymentType: String
    )
}
