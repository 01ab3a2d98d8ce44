/*
 * A mutable booking record whose start and end times default to 0.
 */
package com.torrozo.app.entity

class BookingListBean {
    var endtime: Long = 0
    var id: String? = null
    var spaceid: String? = null
    var starttime: Long = 0
}
