/*
 * Drives the notification list screen. It routes taps on a notification, fills the list from the
 * server response, and then asks the server to mark the whole category as read. onData appends
 * unread notifications before read ones to the activity's list, shows an empty view when both
 * lists are empty, and then posts the read-all request for the activity's current category,
 * passing along a fresh NotificationCallback bound to the same activity. onError marks every
 * listed notification as read locally and resets the adapter.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.torrozo.app.R
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.ListNotificationResponse
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.NotificationPop

class NotificationCallback : DataCallback<Any>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, ErrorCallback<Any> {
    val activity: NotificationActivity

    /**
     * A tap is routed by the payload's _type. Social interactions such as likes, comments and
     * participation open the sender's profile. Event state changes open the event detail page. Any
     * other type, or a missing payload, opens a popup showing the notification.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val activity: NotificationActivity = this.activity
        // Repeated taps caught by the anti-shake check are dropped before any navigation.
        if (activity.antiShake.check(view)) {
            return
        }
        val notification: ListNotificationResponse.Notification =
            adapter.getItem(i) as ListNotificationResponse.Notification
        // Taps in the contract_and_billing category are ignored entirely, so no popup opens for
        // them.
        if (activity.category == "contract_and_billing") {
            return
        }
        val payload: ListNotificationResponse.Payload? = notification.payload
        val str: String? = if (payload != null) payload._type else null
        if (str != null) {
            when (str) {
                "social_event_like", "social_event_reply_comment", "social_event_comment", "social_buzz_reply_comment", "social_buzz_comment", "social_buzz_like", "social_event_participate" -> {
                    SwitchToActivityUtil.navToProfileActivity(notification.payload?.userId, activity)
                    return
                }

                "social_event_started", "social_event_cancelled", "social_event_approved" -> {
                    // An event notification with an empty eventId still consumes the tap, but
                    // nothing opens.
                    if (!TextUtils.isEmpty(notification.payload?.eventId)) {
                        activity.startActivity(
                            Intent(
                                activity,
                                EventDetailActivity::class.java
                            ).putExtra(
                                "id",
                                notification.payload?.eventId
                            )
                        )
                    }
                    return
                }
            }
        }
        val builder: com.lxj.xpopup.core.PopupInfo = com.lxj.xpopup.core.PopupInfo()
        builder.a = false
        builder.b = false
        val basePopupView: BasePopupView = NotificationPop(activity, notification)
        basePopupView.popupInfo = builder
        basePopupView.show()
    }

    override fun onData(data: Any?) {
        val activity: NotificationActivity = this.activity
        val notificationAdapter: Lazy<*> = lazyOf(activity.mNotificationAdapter)
        val items: ArrayList<ListNotificationResponse.Notification> = activity.items
        val bean: ListNotificationResponse = data as ListNotificationResponse

        // The empty view is shown only when both lists are present and empty. If data is null, or
        // only one list is null, the else branch runs and simply adds whatever lists exist.
        if (bean.data?.unread?.isEmpty() == true && bean.data?.read?.isEmpty() == true) {
            val adapter: BaseQuickAdapter<*, *> = notificationAdapter.value as BaseQuickAdapter<*, *>
            val emptyView: View = View.inflate(activity, R.layout.layout_empty_common, null)
            emptyView.findViewById<TextView>(R.id.tv_msg).setText(activity.getString(R.string.Hint_ListEmpty))
            adapter.setEmptyView(emptyView)
        } else {
            // New entries are appended to the activity's existing list, which is not cleared here.
            // Unread entries come before read ones.
            val unreadList: ArrayList<ListNotificationResponse.Notification>? = bean.data?.unread
            if (unreadList != null) {
                items.addAll(unreadList)
            }
            val readList: ArrayList<ListNotificationResponse.Notification>? = bean.data?.read
            if (readList != null) {
                items.addAll(readList)
            }
        }

        (notificationAdapter.value as BaseQuickAdapter<Any?, *>).setNewData(items)

        val client: ApiClient = ApiClient(20)
        // The read-all request covers every notification in the category currently on screen, not
        // only the ones loaded.
        val category: String = activity.category
        val path: String = "https://api.service.example" + "/api/app" + "/stey/message-center/read-all-notification"
        client.postRequest(
            path,
            ActivityInsetsAndErrorListener(29),
            NotificationCallback(activity),
            DefaultEntity::class.java,
            com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                androidx.collection.a_2.r("notificationPayloadCategory", category)
            ),
            true,
            true
        )
    }

    /**
     * Sets isRead on every item already in the activity's list, then hands the same list back to
     * the adapter so the read state is redrawn.
     */
    override fun onError(data: Any?) {
        val activity: NotificationActivity = this.activity
        val items = activity.items
        val length: Int = items.size
        var i: Int = 0
        while (i < length) {
            val element = items[i]
            element.isRead = true
            i++
        }
        (activity.mNotificationAdapter as BaseQuickAdapter<Any?, *>).setNewData(items)
    }

    constructor(activity: NotificationActivity) {
        this.activity = activity
    }
}
