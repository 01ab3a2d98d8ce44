/*
 * Carries an optional payload holding one flag for whether the popup shows.
 */
package com.torrozo.app.entity

data class ShowUtilityPopupResponse(
    val data: Data?
) : DefaultEntity() {

    data class Data(
        val showPopup: Boolean
    )

}
