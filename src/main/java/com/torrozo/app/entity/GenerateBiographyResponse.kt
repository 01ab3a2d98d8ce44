/*
 * Carries a generated biography; data may be null, but its biography text cannot.
 */
package com.torrozo.app.entity

data class GenerateBiographyResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(val biography : String)
}
