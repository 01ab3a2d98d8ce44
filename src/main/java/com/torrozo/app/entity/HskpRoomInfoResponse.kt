/*
 * Holds the response for a room's info. Data carries the space, the room type, the start and end
 * dates, credit totals, tasks, unavailable days and picture URLs. Every field is nullable.
 */
package com.torrozo.app.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

data class HskpRoomInfoResponse(
    val `data`: Data?,
) : DefaultEntity() {
    @Parcelize
    data class Data(
        val spaceId: String?,
        val spaceCode: String?,
        val roomTypeName: String?,
        val startOn: String?,
        val endOn: String?,
        val credit: String?,
        val systemDate: String?,
        val totalCredit: String?,
        val tasks: ArrayList<Task>?,
        val unavailableDays: ArrayList<String>?,
        val pictureUrls: ArrayList<String>?,
    ) : Parcelable

    @Parcelize
    data class Task(
        val taskId: String?,
        val date: String?,
        val status: String?,
    ) : Parcelable
}
