/*
 * Every field has a default, so the event can be built empty; start and end times stay plain
 * strings, and seats and fee start at zero.
 */
package com.torrozo.app.entity

data class SteyEventRequest(
    var projectId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var location: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var privacy: String? = null,
    var numberOfSeats: Int = 0,
    var admissionFee: Double = 0.0
)
