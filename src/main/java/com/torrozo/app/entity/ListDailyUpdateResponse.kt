/*
 * Models a response carrying a list of daily updates, each a flat record whose fields are nullable
 * strings, even numeric-looking ones such as score and temperature. The only behavior is a lookup
 * that turns an update's rewardKey into an image resource id.
 */
package com.torrozo.app.entity

import com.torrozo.app.R
import java.util.ArrayList

/**
 * data itself may be null, so callers must check it before reaching dailyUpdates.
 */
data class ListDailyUpdateResponse(
    val data: Data?,
) : DefaultEntity() {
    data class Data(
        val dailyUpdates: ArrayList<DailyUpdate>,
    )

    /**
     * reservationRerentId is the one field declared non-null; all others may be absent.
     */
    data class DailyUpdate(
        val _type: String?,
        val status: String?,
        val date: String?,
        val title: String?,
        val eventId: String?,
        val coverImage: String?,
        val description: String?,
        val apartmentContractId: String?,
        val unit: String?,
        val me: String?,
        val average: String?,
        val promoCode: String?,
        val reservationId: String?,
        val score: String?,
        val rewardKey: String?,
        val reservationRerentId: String,
        val displayName: String?,
        val residentialType: String?,
        val avatarUrl: String?,
        val userId: String?,
        val image: String?,
        val meCold: String?,
        val averageCold: String?,
        val meHot: String?,
        val averageHot: String?,
        val temperature: String?,
        val aqi: String?,
        val scheduledCheckOutAt: String?,
        val scheduledStartAt: String?,
    ) {
        /**
         * Matches rewardKey as exact text, so "3" gives icon_esg_3 while "03", "15" or a null key
         * all give 0, which is not a valid resource id.
         */
        fun getNextRewardImg(): Int {
            rewardKey?.let {
                return when (it) {
                    "1" -> R.mipmap.icon_esg_1
                    "2" -> R.mipmap.icon_esg_2
                    "3" -> R.mipmap.icon_esg_3
                    "4" -> R.mipmap.icon_esg_4
                    "5" -> R.mipmap.icon_esg_5
                    "6" -> R.mipmap.icon_esg_6
                    "7" -> R.mipmap.icon_esg_7
                    "8" -> R.mipmap.icon_esg_8
                    "9" -> R.mipmap.icon_esg_9
                    "10" -> R.mipmap.icon_esg_10
                    "11" -> R.mipmap.icon_esg_11
                    "12" -> R.mipmap.icon_esg_12
                    "13" -> R.mipmap.icon_esg_13
                    "14" -> R.mipmap.icon_esg_14
                    else -> 0
                }
            } ?: return 0
        }
    }
}
