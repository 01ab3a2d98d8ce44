/*
 * Holds lights and dimming lights; the name checks compare zone ids of adjacent lights.
 */
package com.torrozo.app.entity

data class ThreeRoomLightData(
    val lights: List<IotTemplateResponse.Light>?,
    val dimmingLights: List<IotTemplateResponse.Device>?
) {
    fun showFirstName(): Boolean {
        return true
    }

    /**
     * True only with two or more lights whose first two zone ids differ.
     */
    fun showSecondName(): Boolean {
        val firstId = lights?.firstOrNull()?.zone?.id
        return if (lights.isNullOrEmpty() || lights.size < 2) {
            false
        } else {
            firstId != lights[1].zone!!.id
        }
    }

    /**
     * Same check for the second and third lights.
     */
    fun showThirdName(): Boolean {
        return if (lights.isNullOrEmpty() || lights.size < 3) {
            false
        } else {
            lights[1].zone!!.id != lights[2].zone!!.id
        }
    }
}
