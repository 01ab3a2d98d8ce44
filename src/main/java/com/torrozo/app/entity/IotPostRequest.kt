/*
 * Request body made of four required ids plus a nullable value.
 */
package com.torrozo.app.entity

data class IotPostRequest(
    val spaceId: String,
    val zoneId: String,
    val zoneDeviceId: String,
    val zoneDeviceControlId: String,
    val value: String?
)
