/*
 * Holds the regionZh and regionEn strings plus a code as event data.
 */
package app.event

data class RefreshCountryCode(
    val regionZh: String,
    val regionEn: String,
    val code: String
)
