/*
 * Models one row of a multi-type question list. The type value picks the layout, and the mutable
 * fields carry an FAQ entry, scenarios, reservations and two display flags. Only the FAQ has its
 * own constructor; the other fields are set after construction.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only type takes part in equals, hashCode and copy, so two rows with the same type compare equal
 * whatever their content.
 */
data class QuestionViewBean(
    val type: Int,
) : MultiItemEntity {

    override fun getItemType(): Int {
        return type
    }

    var faq: InfoFaqResponse.Faq? = null

    var scenarioList: List<ListScenarioResponse.Scenario>? = null

    /** Question是否展开 */
    var expand: Boolean = false

    var reservationList: ArrayList<ReservationEntity.Reservation>? = null

    var showRed: Boolean = false
    var showTencentRed: Boolean = false

    constructor(
        type: Int,
        faq: InfoFaqResponse.Faq?,
    ) : this(type) {
        this.faq = faq
    }

    companion object {
        const val TYPE_TITLE: Int = 1
        const val TYPE_TOP: Int = 2
        const val TYPE_ITEM: Int = 3
        const val TYPE_BOTTOM: Int = 4
        const val TYPE_SERVICE: Int = 5

    }
}
