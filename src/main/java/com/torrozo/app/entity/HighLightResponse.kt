/*
 * Models a highlight reply whose payload carries a type, a show flag, expiry, reservation id, stay
 * dates and prepayment flags.
 */
package com.torrozo.app.entity

data class HighLightResponse(val data: Data?):DefaultEntity() {
    data class Data(val payload: Payload?)

    /**
     * Only _type is non-null here; every other payload field may be null.
     */
    data class Payload(
        val _type: String,
        val show: Boolean?,
        val expiredOn: String?,
        val reservationId:String?,
        val checkInOn: String?,
        val checkOutOn: String?,
        val isPrePaymentPaid: Boolean?,
        val isPrePaymentRequired: Boolean?,
    )
}
