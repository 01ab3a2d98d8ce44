/*
 * Models a banner-list response with a nullable payload wrapping a list of banners, where each
 * banner has optional text, link and ID fields and an optional list of users.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class ListBannerResponse(val data: Data?) : DefaultEntity() {

    data class Data(
        val banners: ArrayList<BannerBean>
    )

    /**
     * isMore is the only var in these classes, so it can change after the object is built.
     */
    data class User(val title: String?, val avatarUrl: String?, var isMore: Boolean)

    data class BannerBean(
        val _type: String?,
        val title: String?,
        val description: String?,
        val promoCode: String?,
        val url: String?,
        val reservationId: String?,
        val projectId: String?,
        val actionText: String?,
        val dueAt: String?,
        val users: ArrayList<User>?,
        val isPrimaryOccupant: Boolean?,
        val isRerentInitiatorBefore: Boolean?,
    )

}
