/*
 * Request body whose three ids and payment type may each be null.
 */
package com.torrozo.app.entity

data class CreatePaymentRequest(
    var projectId: String?,
    var hotelBillId: String?,
    var reservationId: String?,
    val onlinePaymentType: String?
)
