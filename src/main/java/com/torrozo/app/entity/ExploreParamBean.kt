/*
 * Mutable set of boolean filter flags; each defaults to false, so a new instance has no filter
 * turned on.
 */
package com.torrozo.app.entity

class ExploreParamBean(
    var allSteyers: Boolean = false,
    var residentTenants: Boolean = false,
    var residentHotelGuests: Boolean = false,
    var newTenants: Boolean = false,
    var newHotelGuests: Boolean = false,
    var nonResident: Boolean = false,
    var female: Boolean = false,
    var male: Boolean = false,
)
