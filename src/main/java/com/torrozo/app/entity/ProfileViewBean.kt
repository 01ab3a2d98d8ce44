/*
 * Describes one row of a multi-type profile list. The type from the primary constructor is
 * returned by getItemType, and the mutable fields carry the row's content. Each secondary
 * constructor fills the fields for one kind of row: profile header data, a buzz entry, an event
 * list or a buzz title. The fields it does not set stay null or false.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only type is in the primary constructor, so equals, hashCode and copy use type alone; copy
 * returns a bean whose other fields are back at their defaults.
 */
data class ProfileViewBean(
    val type: Int,
) : MultiItemEntity {

    var profile: MeProfileResponse.Data? = null
    var gallery: GetGalleryResponse.Data? = null
    var interests: List<ListInterestResponse.Interest>? = null
    var questions: List<SearchUserBiographyQuestionResponse.Question>? = null
    var isQuestionExpand: Boolean = false
    var isMe: Boolean = false
    var isTranslate: Boolean = false
    var isExpandDescription: Boolean = false
    var buzz: BuzzListBean.Buzz? = null
    var buzzTitle: String? = null
    var eventList: List<EventBean>? = null

    override fun getItemType(): Int {
        return type
    }

    constructor (
        type: Int,
        profile: MeProfileResponse.Data?,
        gallery: GetGalleryResponse.Data?,
        interests: List<ListInterestResponse.Interest>?,
        questions: List<SearchUserBiographyQuestionResponse.Question>?,
        isQuestionExpand: Boolean,
        isMe: Boolean,
        isTranslate: Boolean,
        isExpandDescription: Boolean,
    ) : this(type) {
        this.profile = profile
        this.gallery = gallery
        this.interests = interests
        this.questions = questions
        this.isQuestionExpand = isQuestionExpand
        this.isMe = isMe
        this.isTranslate = isTranslate
        this.isExpandDescription = isExpandDescription
    }

    /**
     * A bare null second argument matches this constructor, the event-list one and the title one
     * equally, so the call needs a typed value to compile.
     */
    constructor (
        type: Int,
        buzz: BuzzListBean.Buzz?,
    ) : this(type) {
        this.buzz = buzz
    }

    constructor (
        type: Int,
        eventList: List<EventBean>?,
    ) : this(type) {
        this.eventList = eventList
    }

    constructor (
        type: Int,
        buzzTitle: String?,
    ) : this(type) {
        this.buzzTitle = buzzTitle
    }
    companion object {
        const val TYPE_TOP: Int = 1
        const val TYPE_BUZZ: Int = 2
        const val TYPE_BUZZ_TITLE: Int = 3
        const val TYPE_EVENT: Int = 4
    }
}
