/*
 * Handles the server replies and participant taps of the event detail screen, with one instance
 * per request kind chosen by the type number. Type 0 gets the event, stores it on the activity and
 * starts three follow-up requests for comments, likes and participants. Each of those is answered
 * by a new instance of this class with type 3, 4 or 5. Those branches write into shared activity
 * state (counts, comments, likes, replyHint, eventBean) and rebuild the pager, and type 5 also
 * fills in the event's image, host, title, date, location, fee and description. The other types
 * close the screen after a block, update participation or open the tip screen on success or
 * failure.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.EventCommentListBean
import com.torrozo.app.entity.EventDetailBean
import com.torrozo.app.entity.EventLikeListBean
import com.torrozo.app.entity.ParticipantListBean
import com.torrozo.app.fragment.event.EventBottomSheetDialogFragment
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.AttentionPop
import app.event.EventFilter
import http.HttpRequest

/**
 * Request callbacks and participant click handling for [EventDetailActivity];
 * [type] selects which response this instance handles.
 */
class EventDetailCallback(activity: EventDetailActivity, type: Int) : DataCallback<Any>, ErrorCallback<Any>, OnItemClickListener {

    private val activity: EventDetailActivity = activity
    /**
     * Selects the branch in both onData and onError, so one class serves every request the screen
     * sends; the same number can mean a success path in onData and a failure path in onError.
     */
    private val type: Int = type

    override fun onData(bean_: Any?) {
        when (this.type) {
            0 -> {
                val response = bean_ as EventDetailBean
                // Stored before the follow-up requests start, because type 5 reads eventBean and
                // stops early when it is null.
                activity.eventBean = response.data
                // Shows the session avatar from SessionAccessor in the ivMyAvatar view,
                // independent of the event data.
                GlideUtil.displayCircleImage(
                    activity,
                    SessionAccessor.getAvatar(),
                    activity.binding.ivMyAvatar
                )

                // load comments, likes and participants of the event
                val apiClient = ApiClient(20)
                val eventId = activity.eventId
                val commentCallback = EventDetailCallback(activity, 3)
                val errorCallback = ActivityInsetsAndErrorListener(5)
                val url = "https://gateway.example" + "/api/app" + "/community/event/list-comment"
                val commentRequest = HttpRequest(url)
                // Copies the client's HttpHeaders onto the request before sending; each of the
                // three requests repeats this with its own client.
                val targetHeaders = apiClient.headers as HttpHeaders
                commentRequest.headers.put(targetHeaders)
                commentRequest.addParam("eventId", eventId)
                // The comment list is sent to a type 3 instance, and the only parameter is the
                // eventId read from the activity.
                apiClient.sendRequest(commentRequest, commentCallback, errorCallback, EventCommentListBean::class.java, true)

                // Same pattern with a separate client, answered by a type 4 instance that handles
                // the like list.
                val likeClient = ApiClient(20)
                val eventId2 = activity.eventId
                val likeCallback = EventDetailCallback(activity, 4)
                val likeErrorCallback = ActivityInsetsAndErrorListener(5)
                val likeUrl = "https://gateway.example" + "/api/app" + "/community/event/list-like"
                val likeRequest = HttpRequest(likeUrl)
                val featureHeaders = likeClient.headers as HttpHeaders
                likeRequest.headers.put(featureHeaders)
                likeRequest.addParam("eventId", eventId2)
                likeClient.sendRequest(likeRequest, likeCallback, likeErrorCallback, EventLikeListBean::class.java, true)

                val participantClient = ApiClient(20)
                val eventId3 = activity.eventId
                val participantCallback = EventDetailCallback(activity, 5)
                val participantErrorCallback = ActivityInsetsAndErrorListener(5)
                val participantUrl = "https://gateway.example" + "/api/app" + "/community/event/list-participant"
                val participantRequest = HttpRequest(participantUrl)
                val featureHeaders2 = participantClient.headers as HttpHeaders
                participantRequest.headers.put(featureHeaders2)
                participantRequest.addParam("eventId", eventId3)
                // Answered by type 5, which is the only branch that renders the event fields, so
                // the details show only after the participant reply arrives.
                participantClient.sendRequest(participantRequest, participantCallback, participantErrorCallback, ParticipantListBean::class.java, true)
            }
            3 -> {
                val bean = bean_ as EventCommentListBean?
                val comments = bean?.data?.comments
                // A null bean, data or list counts as 0 instead of throwing; counts[0] is the
                // comment slot and counts[1] the like slot.
                val count: Int = comments?.size ?: 0
                val countString = count.toString()
                activity.counts[0] = countString

                activity.comments = bean?.data?.comments
                // setupViewPager runs after both the type 3 and type 4 replies, so the pager is
                // rebuilt once for each list that arrives.
                activity.setupViewPager()
            }
            4 -> {
                val bean = bean_ as EventLikeListBean?
                val users = bean?.data?.users
                val count: Int = users?.size ?: 0
                val countString = count.toString()
                activity.counts[1] = countString

                val users2 = bean?.data?.users
                activity.likes = users2
                // Cleared before the scan so it holds a userId only when the session user appears
                // in the current like list, and is null otherwise.
                activity.replyHint = null
                // mark the heart when the current user is among the likes
                if (users2 != null) {
                    val size = users2.size
                    // A linear scan that stops at the first match, e.g. with likes [u7, u3] and
                    // session id u3 the heart is set at i = 1 and replyHint becomes u3.
                    for (i in 0 until size) {
                        val userId = SessionAccessor.getUserId()
                        val likes = activity.likes!!
                        if (userId == likes[i].userId) {
                            activity.binding.ivLike.setImageResource(R.mipmap.icon_heart_select)
                            val likes2 = activity.likes!!
                            activity.replyHint = likes2[i].userId
                            break
                        }
                    }
                }
                activity.setupViewPager()
            }
            5 -> {
                val bean = bean_ as ParticipantListBean?
                UiUtils.cancel()
                // Without the event stored by type 0 there is nothing to render, so the branch
                // returns right after UiUtils.cancel.
                if (activity.eventBean == null) {
                    return
                }
                // Participants are replaced only when the reply carries data; otherwise any list
                // already on the event is kept.
                if (bean?.data != null) {
                    activity.eventBean!!.participants = bean?.data?.participants
                }
                activity.refreshStatus()

                GlideUtil.displayImage(
                    activity,
                    activity.eventBean!!.imageUrl, activity.binding.ivEventImage, R.drawable.icon_pic_default
                )

                // The host avatar, the "hosted by" text and their click listeners are set only
                // when an initiator is present.
                if (activity.eventBean!!.initiator != null) {
                    GlideUtil.displayCircleImage(
                        activity,
                        activity.eventBean!!.initiator!!.avatarPath,
                        activity.binding.ivHostAvatar
                    )

                    val binding = activity.binding
                    val textView = binding.tvHostedBy
                    val string = activity.getString(R.string.Community_Event_HostedByWhoHint)
                    val initiator = activity.eventBean!!.initiator!!
                    val displayName = initiator.displayName
                    val format = String.format(string, displayName)
                    textView.text = format

                    // One HostClickListener instance is shared by the avatar and the name, so
                    // either tap is handled the same way.
                    val listener = HostClickListener(activity, 0)
                    binding.ivHostAvatar.setOnClickListener(listener)
                    binding.tvHostedBy.setOnClickListener(listener)
                }

                val binding4 = activity.binding
                val titleText = binding4.tvTitle
                val eventBean = activity.eventBean
                val title = eventBean!!.title
                titleText.text = title
                val binding5 = activity.binding
                val dateText = binding5.tvDate
                val eventBean2 = activity.eventBean
                val eventDateString = eventBean2!!.getEventDateString(activity)
                dateText.text = eventDateString

                val binding6 = activity.binding
                val locationText = binding6.tvLocation
                val string2 = activity.getString(R.string.Community_EventDetail_LocationWhereHint)
                val eventBean3 = activity.eventBean
                val location = eventBean3!!.location
                locationText.text = String.format(string2, location)

                val parseDouble: Double

                if (TextUtils.isEmpty(activity.eventBean!!.admissionFee) || !NumberUtil.isNumber(
                        activity.eventBean!!.admissionFee
                    )
                ) {
                    parseDouble = 0.0
                } else {
                    parseDouble = activity.eventBean!!.admissionFee!!.toDouble()
                }

                val string3 = activity.getString(R.string.Community_EventDetail_WhatAdmissionHint)
                val formatMoney = NumberUtil.formatMoney(parseDouble, null)
                val format3 = String.format(string3, formatMoney)
                // A fee of exactly 0.0 shows the free label inside the fee hint; otherwise the
                // money value is first placed in the admission hint and that text is then placed
                // in the fee hint.
                val feeString = if (parseDouble == 0.0) {
                    val string4 = activity.getString(R.string.Community_EventDetail_TheFeeIsHint)
                    val string5 = activity.getString(R.string.Community_CreateEvent_FreeBtn)
                    String.format(string4, string5)
                } else {
                    val string6 = activity.getString(R.string.Community_EventDetail_TheFeeIsHint)
                    String.format(string6, format3)
                }

                val binding7 = activity.binding
                val feeText = binding7.tvFee
                feeText.text = feeString

                val binding9 = activity.binding
                val descriptionText = binding9.tvDescription
                val eventBean4 = activity.eventBean
                val description = eventBean4!!.description
                descriptionText.text = description

                val binding10 = activity.binding
                val attendeesList = binding10.rvAttendees
                attendeesList.setHasFixedSize(true)

                val binding13 = activity.binding
                val attendeesList2 = binding13.rvAttendees
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so attendees
                // scroll sideways.
                val linearLayoutManager = LinearLayoutManager(activity, 0, false)
                attendeesList2.layoutManager = linearLayoutManager
                // Called only after the fixed-size flag and the layout manager are set on
                // rvAttendees.
                activity.setupAttendees()
            }
            6 -> {
                // After a block the screen shows a toast, finishes, and posts an EVENT_BLOCK
                // filter carrying the event and the activity's position so subscribers can react.
                UiUtils.cancel()
                Toaster.show(activity.getString(R.string.Community_EventDetail_HasBlockEventToast))
                activity.finish()
                EventBus.getDefault().post(
                    EventFilter(
                        "EVENT_BLOCK",
                        activity.eventBean,
                        activity.position
                    )
                )
            }
            8 -> {
                // Type 8 only updates participation to true and shows nothing else.
                activity.updateParticipation(true)
            }
            else -> {
                // Every type not matched above, including 1 and 2, opens EventTipActivity with the
                // applySuc extras and then updates participation to false; it requires eventBean
                // to be non-null.
                activity.startActivity(
                    Intent(activity, EventTipActivity::class.java)
                        .putExtra("type", "applySuc")
                        .putExtra("id", activity.eventBean!!.eventId)
                        .putExtra("title", activity.eventBean!!.title)
                        .putExtra("location", activity.eventBean!!.location)
                        .putExtra("description", activity.eventBean!!.description)
                        .putExtra("beginTimeString", activity.eventBean!!.startTime)
                        .putExtra("endTimeString", activity.eventBean!!.endTime)
                )
                activity.updateParticipation(false)
            }
        }
    }

    override fun onError(error: Any?) {
        // The error is cast to a nullable DefaultEntity, so a null error reaches the branches as
        // null.
        val entity = error as DefaultEntity?
        when (this.type) {
            1, 2 -> {
                val subCode = entity?.subCode
                // The case-sensitive ILLEGAL_WORD check shows an AttentionPop anchored to the
                // comment input; for types 1 and 2 any other error gives no feedback here.
                if (subCode != null && subCode.contains("ILLEGAL_WORD", false)) {
                    val popupInfo = PopupInfo()
                    popupInfo.a = false
                    popupInfo.b = false
                    val popupView: BasePopupView = AttentionPop(activity, activity.binding.commentInput)
                    popupView.popupInfo = popupInfo
                    popupView.show()
                }
            }
            else -> {
                // For any other type a failed call opens the tip screen in applyFail mode, with
                // the entity's error as message or empty text when there is no entity.
                activity.startActivity(
                    Intent(activity, EventTipActivity::class.java)
                        .putExtra("id", activity.eventBean!!.eventId)
                        .putExtra("type", "applyFail")
                        .putExtra("message", if (entity != null) entity.error else "")
                )
            }
        }
    }

    /**
     * The tapped position is ignored: any item opens a bottom sheet with the whole participant
     * list, and nothing opens when the list is null or empty.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val eventBean = activity.eventBean
        if (eventBean?.participants == null) {
            return
        }
        val eventBean2 = activity.eventBean
        val participants = eventBean2!!.participants!!
        if (participants.size != 0) {
            val eventBean3 = activity.eventBean
            val participants2 = eventBean3!!.participants
            val bottomSheetDialogFragment = EventBottomSheetDialogFragment()
            val bundle = Bundle()
            // The list is passed under the key "data" through the Serializable cast, so the list
            // object itself must be serializable when the bundle is saved.
            bundle.putSerializable("data", participants2 as java.io.Serializable?)
            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(activity.supportFragmentManager, "dialog")
        }
    }
}
