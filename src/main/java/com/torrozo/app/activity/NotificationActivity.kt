/*
 * Lists the notifications of one category, named by the "category" intent extra, and signals that
 * they have been read when the screen closes. initViews stores the category, sets the title and
 * binds the adapter. initData asks ApiClient for that category's notification list and passes a
 * NotificationCallback to receive the response. Another NotificationCallback handles row clicks.
 * Any exit through finish posts a NotificationReadEvent on the default EventBus.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityNotificationBinding
import com.torrozo.app.entity.ListNotificationResponse
import com.torrozo.app.utils.GlideUtil
import app.event.NotificationReadEvent
import http.HttpRequest

class NotificationActivity : BaseVBActivity<ActivityNotificationBinding>() {

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    val items: ArrayList<ListNotificationResponse.Notification> = arrayListOf()
    lateinit var category: String

    /**
     * The adapter is created on first access. Payload fields are read null-safely, so a
     * notification without a payload shows empty text. The unread marker is tied to the inverse of
     * isRead.
     */
    val mNotificationAdapter by lazy {
        object : BaseQuickAdapter<ListNotificationResponse.Notification,
                BaseViewHolder>(R.layout.item_notification, null) {
            override fun convert(helper: BaseViewHolder, item: ListNotificationResponse.Notification) {
                GlideUtil.displayCircleImage(
                    mContext,
                    item.payload?.avatarString,
                    helper.c<ImageView>(R.id.iv_avatar),
                    R.mipmap.icon_avatar_default
                )
                helper.h(R.id.tv_name, item.payload?.title)
                helper.h(R.id.tv_message, item.payload?.subtitle)
                helper.f(R.id.view_unread, !item.isRead)
                helper.h(R.id.tv_date, item.getTimeString(mContext))
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }

        // A missing extra becomes an empty string, so the lateinit category is always assigned
        // here. Unknown categories get an empty title.
        category = intent.getStringExtra("category") ?: ""
        binding.tvTitle.text = when (category) {
            "community" -> getString(R.string.Chat_Category_CommunityLabel)
            "service_notification" -> getString(R.string.Chat_Category_ServiceNotificationsLabel)
            "contract_and_billing" -> getString(R.string.Android_Chat_Category_ContractsBillingsLabel)
            else -> ""
        }

        binding.recyclerView.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.setHasFixedSize(true)
            mNotificationAdapter.bindToRecyclerView(binding.recyclerView)
            mNotificationAdapter.setOnItemClickListener(NotificationCallback(this))
        }
    }

    override fun createBinding(): ActivityNotificationBinding = ActivityNotificationBinding.inflate(layoutInflater)

    override fun initData() {
        items.clear()

        val client = ApiClient(20)
        // The extra is read again here rather than reusing category, so a missing extra is sent as
        // null, not as an empty string.
        val categoryExtra = intent.getStringExtra("category")
        val request = HttpRequest(
            "https://gateway.lodging.example" + "/api/app" + "/residence/message-center/list-notification"
        )
        request.headers.put(client.headers)
        request.param("notificationPayloadCategory", categoryExtra)
        client.execute(
            request,
            NotificationCallback(this),
            { },
            ListNotificationResponse::class.java,
            true
        )
    }

    override fun finish() {
        // This is posted on every close, including the back arrow, whether or not any notification
        // was opened.
        EventBus.getDefault().post(NotificationReadEvent())
        super.finish()
    }

}
