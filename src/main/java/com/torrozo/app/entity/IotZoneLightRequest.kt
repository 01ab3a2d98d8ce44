/*
 * Immutable request naming a space and zone, with an optional light value.
 */
package com.torrozo.app.entity

data class IotZoneLightRequest(val spaceId: String, val zoneId: String, val value: String?)
