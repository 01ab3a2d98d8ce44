/*
 * Models a notification list response whose data holds separate unread and read lists, and derives
 * display values for each notification. Notification turns its createdAt string into a time-of-day
 * or days-ago label through SteyDateUtil, and picks a user id from its payload. Payload picks an
 * avatar in the same way, taking the first non-empty field in a fixed order. Both pickers fall
 * back to an empty string when no field is set.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.TextUtils

import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil

import java.util.Date

data class ListNotificationResponse(
        val data: Data?
) : DefaultEntity() {

    /**
     * Either list may be null on its own, independently of the other.
     */
    data class Data(
            val unread: ArrayList<Notification>?,
            val read: ArrayList<Notification>?
    )

    /**
     * Gives true only when data and unread are both non-null and unread holds at least one item; a
     * null at any level gives false.
     */
    fun haveUnread() = data?.unread?.isNotEmpty() == true

    /**
     * isRead is the only mutable property, so the read state can change after parsing while the
     * other fields stay fixed.
     */
    data class Notification(
            val notificationId: String,
            val createdAt: String,
            val payload: Payload?,
            var isRead: Boolean
    ) {

        // Today's notifications show the time; older ones show how many days ago they arrived
        fun getTimeString(context: Context): String {
            // When formatInstantToDate returns null, the label is an empty string and no date
            // check runs.
            val date = SteyDateUtil.formatInstantToDate(createdAt) ?: return ""
            return if (SteyDateUtil.isToday(date)) {
                SteyDateUtil.formatTimeMinute24(date.time)
            } else {
                // The gap is counted from the creation date to the current moment, and that count
                // fills the localized format string.
                String.format(context.getString(R.string.Notification_SomeDaysAgoLabel), SteyDateUtil.getGapCount(date, Date()))
            }
        }

        override fun toString() = "Notification(notificationId=$notificationId, createdAt=$createdAt, payload=$payload, isRead=$isRead)"

        /**
         * Checks userId, then participantId, then commenterId. TextUtils.isEmpty treats null and
         * "" alike, so a null payload or all-empty ids give "" rather than null, even though the
         * return type is nullable.
         */
        fun getUserId(): String? {
            if (!TextUtils.isEmpty(payload?.userId)) {
                return payload?.userId
            }
            if (!TextUtils.isEmpty(payload?.participantId)) {
                return payload?.participantId
            }
            if (!TextUtils.isEmpty(payload?.commenterId)) {
                return payload?.commenterId
            }
            return ""
        }
    }

    data class Payload(
            val _type: String?,
            val title: String?,
            val subtitle: String?,
            val projectId: String?,
            val systemDate: String?,
            val image: String?,
            val by: String?,
            val projectTitle: String?,
            val at: String?,
            val channel: String?,
            val invoiceId: String?,
            val eventId: String?,
            val userId: String?,
            val buzzId: String?,
            val avatar: String?,
            val participantAvatar: String?,
            val participantDisplayName: String?,
            val participantId: String?,
            val displayName: String?,
            val commenterAvatar: String?,
            val eventCommentParentId: String?,
            val commenterDisplayName: String?,
            val eventCommentId: String?,
            val commenterId: String?,
            val buzzCommentId: String?
    ) {
        /**
         * Checks participantAvatar, then commenterAvatar, then avatar. For example,
         * participantAvatar "" with commenterAvatar "x" returns "x".
         */
        val avatarString: String?
            get() {
                if (!TextUtils.isEmpty(participantAvatar)) {
                    return participantAvatar
                }
                if (!TextUtils.isEmpty(commenterAvatar)) {
                    return commenterAvatar
                }
                if (!TextUtils.isEmpty(avatar)) {
                    return avatar
                }
                return ""
            }

        /**
         * Because this override spells out each property by hand, any new constructor property
         * must also be added here to appear in the output.
         */
        override fun toString() = "Payload(_type=$_type, title=$title, subtitle=$subtitle, projectId=$projectId, systemDate=$systemDate, image=$image, by=$by, projectTitle=$projectTitle, at=$at, channel=$channel, invoiceId=$invoiceId, eventId=$eventId, userId=$userId, buzzId=$buzzId, avatar=$avatar, participantAvatar=$participantAvatar, participantDisplayName=$participantDisplayName, participantId=$participantId, displayName=$displayName, commenterAvatar=$commenterAvatar, eventCommentParentId=$eventCommentParentId, commenterDisplayName=$commenterDisplayName, eventCommentId=$eventCommentId, commenterId=$commenterId, buzzCommentId=$buzzCommentId)"
    }
}
