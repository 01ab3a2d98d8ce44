/*
 * Response whose payload holds user lists grouped as staff, long-stay guests and hotel guests; any
 * list may be null.
 */
package com.torrozo.app.entity

data class DiscoverUserResponse(val data: Data?) : DefaultEntity() {
    data class Data(val staff: List<UserBean>?,
                    val longStayGuests: List<UserBean>?,
                    val hotelGuests: List<UserBean>?)

    data class UserBean(val avatar: String,
                        val userId: String)
}
