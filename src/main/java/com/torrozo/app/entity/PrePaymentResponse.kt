/*
 * Holds pre-payment details for a hotel bill, with every value kept as a string and an optional
 * pending payment.
 */
package com.torrozo.app.entity

data class PrePaymentResponse(val data: Data) : DefaultEntity() {

    data class Data(
        val hotelBillId: String,
        val projectId: String,
        val amount: String,
        val invoiceNumber: String,
        val status: String,
        val expiredAt: String,
        val pendingPayment: PendingPayment?
    )

    /**
     * Nullable in Data, so callers must check it before reading paymentId.
     */
    data class PendingPayment(
        val paymentId: String
    )
}
