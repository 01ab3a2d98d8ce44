/*
 * Wraps a nullable list of curtain entries from the template response.
 */
package com.torrozo.app.entity

data class ThreeRoomCurtainData(
    val curtains: List<IotTemplateResponse.Curtain>?,
)
