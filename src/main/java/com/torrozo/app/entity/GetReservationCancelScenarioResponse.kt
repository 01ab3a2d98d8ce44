/*
 * Models a reservation cancel reply: nullable data holding an optional cancel scenario and a
 * non-null flag for whether prepayment is required.
 */
package com.torrozo.app.entity

data class GetReservationCancelScenarioResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        val cancelScenario: CancelScenario?,
        val isPrePaymentRequired: Boolean
    )

    data class CancelScenario(
        val _type: String?,
        val projectPhone: String?,
    )
}
