/*
 * Holds a reservation creation reply where code, data and ids may be null, but the prepayment flag
 * may not.
 */
package com.torrozo.app.entity

data class CreateReservationEntity(val code: String?, val data: Data?) {

    data class Data(val reservationId: String?,
                    val reservationNumber: String?,
                    val isPrePaymentRequired: Boolean)
}
