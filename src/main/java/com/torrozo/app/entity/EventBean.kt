/*
 * Holds one community event in a serializable form and turns its status and times into display
 * text. getButtonString chooses a localized label from the status, from whether the session user
 * is the initiator, from isSignUp's check of the participants, and from isNoSeat.
 * getEventDateString formats the start to end range according to whether the start falls in the
 * current year and whether the event ends on its start day. Events that run over several days get
 * a small superscript "+1". Both methods read Android resources through the passed context, and
 * getButtonString also reads the user id from SessionState.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import com.torrozo.app.SessionState
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import java.io.Serializable
import java.util.Date

/**
 * Implementing Serializable lets instances be written into a Bundle or Intent, so every nested
 * type such as Initiator must be serializable as well.
 */
data class EventBean(
    val admissionFee: String,
    val maxParticipantCount: String,
    val description: String, val endTime: String,
    val eventId: String,
    val imageUrl: String?,
    val initiator: Initiator?,
    val isVisible: Boolean,
    val location: String,
    val privacy: String,
    val startTime: String,
    val status: String,
    val title: String,
    var participants: ArrayList<Initiator>? ,
    var isNoSeat: Boolean
)  : Serializable {
    /**
     * Returns null when context is null or when no branch matches, for example an initiator's
     * event with an unlisted status and isNoSeat false. Status is tested before isNoSeat, so a
     * full "upcoming" event still shows the upcoming label to its initiator.
     */
    fun getButtonString(context: Context?): String? {
        var buttoName: String? = null
        // A null initiator never equals the user id, so such events always take the non-initiator
        // branch.
        if (initiator?.userId == SessionState.sessionHolder.getUserId()) {
            if ("pending".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusPendingLabel)
            } else if ("rejected".equals(status)) {
                // "rejected" and "canceled" share the canceled label.
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusCanceledLabel)
            } else if ("ongoing".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusOngoingLabel)
            } else if ("canceled".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusCanceledLabel)
            } else if ("ended".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusEndedLabel)
            } else if ("upcoming".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusUpcomingLabel)
            }else if(this.isNoSeat){
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusNoSeatLabel)
            }
        } else {
            if ("pending".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusPendingLabel)
            } else if ("rejected".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusCanceledLabel)
            } else if ("ongoing".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusOngoingLabel)
            } else if ("canceled".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusCanceledLabel)
            } else if ("ended".equals(status)) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusEndedLabel)
            } else if ("upcoming".equals(status) && isSignUp(SessionState.sessionHolder.getUserId())) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_AttendingBtn)
            } else if (!this.isNoSeat && "upcoming".equals(status) && !isSignUp(SessionState.sessionHolder.getUserId())) {
                buttoName = context?.getResources()?.getString(R.string.Community_Event_AttendBtn)
            }else if(this.isNoSeat){
                buttoName = context?.getResources()?.getString(R.string.Community_Event_StatusNoSeatLabel)
            }
        }
        return buttoName
    }

    fun getEventDateString(context: Context?): CharSequence {
        var time:CharSequence? = null
        // Both values are passed to Date(long) below, so they are used as epoch milliseconds.
        val start = SteyDateUtil.formatTimeToLong(startTime )
        val end  = SteyDateUtil.formatTimeToLong(endTime)
        // Only the start time's year decides whether the year is left out of the text.
        if(SteyDateUtil.isCurrentYear(start)){
            if(SteyDateUtil.isSameDate(Date(start),Date(end))){
                // Events on the current day use the today label plus start and end minutes in
                // place of a full date.
                if(SteyDateUtil.isSameDate(Date(start),Date())){
                    time = context?.getString(R.string.Android_Community_Event_TodayLabel)+SteyDateUtil.formatTimeMinute(start)+"-"+SteyDateUtil.formatTimeMinute(end)
                }else{
                    time = SteyDateUtil.formatTimeWeekDayMonHour(start).toString() + "-" +SteyDateUtil.formatTimeMinute(end)
                }
            }else{
                time = SteyDateUtil.formatTimeYearMonDay(start).toString() + " " + SteyDateUtil.formatTimeMinute(start)+"-" +SteyDateUtil.formatTimeMinute(end)
                // "+1" is shown as a smaller superscript marking that the event ends on a later day
                val times= time + "+1"
                val span = SpannableString(times)
                val sup= SuperscriptSpan()
                // Both spans use the same index range, so "+1" is shrunk to 0.8 of the size and
                // also raised.
                span.setSpan(RelativeSizeSpan(0.8f), time.length, times.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                span.setSpan(sup, time.length, times.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                time = span
            }
        }else{
            // Years other than the current one use a format that includes the year.
            if(SteyDateUtil.isSameDate(Date(start),Date(end))){
                time = SteyDateUtil.formatTimeYearWeekDayMonHour(start).toString() + "-" +SteyDateUtil.formatTimeMinute(end)
            }else{
                time = SteyDateUtil.formatTimeYearMonDay(start).toString() + " " + SteyDateUtil.formatTimeMinute(start)+"-" +SteyDateUtil.formatTimeMinute(end)
                val times= time + "+1"
                val span = SpannableString(times)
                val sup= SuperscriptSpan()
                span.setSpan(RelativeSizeSpan(0.8f), time.length, times.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                span.setSpan(sup, time.length, times.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                time = span
            }
        }
        // Each branch assigns a string or span built by concatenation, so time is non-null here.
        return time!!
    }

    /**
     * Scans participants for the given user id. A null or empty list gives false.
     */
    fun isSignUp(userid: String): Boolean {
        if ( participants!= null) {
            if(!participants!!.isEmpty()) {
                if (participants!!.isEmpty()) {
                    return false
                }
                // Returns at the first match, so duplicate entries for the same user do not change
                // the result.
                for (hseSlotCandidate: Initiator in participants!!) {
                    if (userid == hseSlotCandidate.userId)
                        return true
                }
            }
        }
        return false
    }

}
