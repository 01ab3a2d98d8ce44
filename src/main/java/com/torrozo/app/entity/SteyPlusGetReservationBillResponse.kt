/*
 * Wraps nullable reservation bill Data, whose fields are nullable strings plus an optional
 * PendingPayment.
 */
package com.torrozo.app.entity

data class SteyPlusGetReservationBillResponse(
    val data: Data?,
) : DefaultEntity() {
    data class Data(
        val projectId: String?,
        val reservationBillId: String?,
        val status: String?,
        val amount: String?,
        val expiredAt: String?,
        val invoiceNumber: String?,
        val pendingPayment: PendingPayment?,
    )

    /**
     * Unlike the fields of Data, paymentId is non-null.
     */
    data class PendingPayment(
        val paymentId: String,
    )
}
