/*
 * Describes one card on the home screen for a multi-type list. getItemType turns the cardType
 * string into one of the integer constants in the companion object, and the list adapter uses that
 * integer to choose the card layout. The card's content sits in one of three nullable fields, and
 * the matching secondary constructor fills it in. The string "marketing_highlight" maps to the
 * constant marketing_feed_highlight, and so does any string that isn't recognised.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only cardType is in the primary constructor, so equals, hashCode, copy and toString ignore the
 * three content fields, and copy leaves them null.
 */
data class HomeViewBean(
    val cardType: String,
) : MultiItemEntity {

    /**
     * Each content field is null unless its matching constructor set it, so any code that reads
     * one must handle null.
     */
    var dailyUpdate: ListDailyUpdateResponse.DailyUpdate? = null

    var otherPropBean: OtherPropBean? = null

    /**
     * 社区空间List
     * */
    var communitySpaceBean: CommunitySpaceBean? = null

    /**
     * Each secondary constructor fills exactly one content field and leaves the other two null.
     */
    constructor(cardType: String, otherPropBean: OtherPropBean) : this(cardType) {
        this.otherPropBean = otherPropBean
    }

    constructor(cardType: String, dailyUpdate: ListDailyUpdateResponse.DailyUpdate) : this(cardType) {
        this.dailyUpdate = dailyUpdate
    }

    constructor(cardType: String, communitySpaceBean: CommunitySpaceBean) : this(cardType) {
        this.communitySpaceBean = communitySpaceBean
    }

    /**
     * Values 1 to 17 are all different, so each card type that is recognised gets its own view
     * type.
     */
    companion object {
        const val active_event: Int = 1
        const val complete_your_profile: Int = 2
        const val contract_extend: Int = 3
        const val electricity_usage: Int = 4
        const val esg_entry_claim_score: Int = 5
        const val esg_entry_standard: Int = 6
        const val express_hotel_check_out: Int = 7
        const val express_rerent_start: Int = 8
        const val greeting_to_new_stayer: Int = 9
        const val hotel_extend_stay: Int = 10
        const val marketing_feed_highlight: Int = 11
        const val rerent_recommend_day: Int = 12
        const val upcoming_cleaning: Int = 13
        const val water_usage: Int = 14
        const val weather: Int = 15
        const val community_space: Int = 16
        const val other_prop: Int = 17
    }

    // Unknown card types fall back to the marketing highlight layout
    override fun getItemType(): Int
        = when (cardType) {
            "active_event" -> active_event
            "complete_your_profile" -> complete_your_profile
            "contract_extend" -> contract_extend
            "electricity_usage" -> electricity_usage
            "esg_entry_claim_score" -> esg_entry_claim_score
            "esg_entry_standard" -> esg_entry_standard
            "express_hotel_check_out" -> express_hotel_check_out
            "express_rerent_start" -> express_rerent_start
            "greeting_to_new_stayer" -> greeting_to_new_stayer
            "hotel_extend_stay" -> hotel_extend_stay
            "marketing_highlight" -> marketing_feed_highlight
            "rerent_recommend_day" -> rerent_recommend_day
            "upcoming_cleaning" -> upcoming_cleaning
            "water_usage" -> water_usage
            "weather" -> weather
            "community_space" -> community_space
            "other_prop" -> other_prop
            else -> marketing_feed_highlight
        }

    /**
     * The list may be null as well as empty.
     */
    data class OtherPropBean(
        val projectList: List<BkProjectListEntity.Project>?,
    )

    data class CommunitySpaceBean(
        val spaceList: List<ListSpaceResponse.Space>?,
    )
}
