/*
 * Holds a rerent creation reply in which every id and each adjacent start or end value may be
 * null.
 */
package com.torrozo.app.entity

data class CreateRerentResponse(val data: Data) : DefaultEntity() {

    data class Data(
        val adjacentRerentId: String?,
        val adjacentRerentStartOn: String?,
        val adjacentRerentEndOn: String?,
        val rerentId: String?)
}
