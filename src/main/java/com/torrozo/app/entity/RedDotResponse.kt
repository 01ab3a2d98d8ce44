package com.torrozo.app.entity

/**
 * Every level is nullable, so reach each show flag through safe calls.
 */
data class RedDotResponse(val data: Data?) : DefaultEntity() {
    data class Data(val me: Me?)
    data class Invoice(val show: Boolean?)
    data class Contract(val show: Boolean?)
    data class Me(
        val show: Boolean?,
        val modules: Modules?
    )
    data class Modules(
        val contract: Contract?,
        val invoice: Invoice?
    )
}
