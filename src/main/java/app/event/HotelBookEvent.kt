/*
 * Carries rate plan and room type details plus promo-code and exclusive flags for a booking event.
 */
package app.event

data class HotelBookEvent(
    val ratePlanId: String?,
    val roomTypeId: String?,
    val roomTypeName: String?,
    val withPromoCode: Boolean,
    val isExclusive: Boolean
)
