/*
 * Pairs a nullable project id with a nullable reference id.
 */
package com.torrozo.app.entity

data class PushDataReservationRerent(
    val projectId: String?,
    val referenceId: String?
)
