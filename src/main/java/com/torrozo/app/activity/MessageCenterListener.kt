/*
 * Serves MessageCenterActivity as both the callback for the unread-count request and the
 * item-child click listener of its list. onData rebuilds the activity's items as one menu entry
 * holding three categories with their counts, then reloads. A click on a conversation row starts a
 * request whose result goes to MessageCenterDataCallback, with mode 0 for service accounts and
 * mode 1 otherwise. A click on the auto-translation view opens the settings screen.
 */
package com.torrozo.app.activity

import androidx.constraintlayout.core.state.NoOpErrorCallback
import android.content.Intent
import android.view.View
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.entity.GetImAccountProjectResponse
import com.torrozo.app.entity.GetNotificationUnReadCountResponse
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.MessageCenterViewBean
import com.torrozo.app.utils.UiUtils
import app.api.ApiClient
import http.HttpRequest as ApiRequest

class MessageCenterListener(val activity: MessageCenterActivity) :
    OnItemChildClickListener, DataCallback<Any> {
    override fun onData(data: Any) {
        // The cast throws for any other response type, so this callback must only receive the
        // unread-count response.
        data as GetNotificationUnReadCountResponse
        // Each entry pairs a label, an icon, a category key, the count rendered as text and a
        // drawable, in the order community, service notification, then contract and billing.
        val menuList = arrayListOf(
            MenuViewBean(
                activity.getString(R.string.Chat_Category_CommunityLabel),
                R.mipmap.icon_message_center_community,
                "community",
                data.data.community.toString(),
                R.drawable.circle_ffe
            ),
            MenuViewBean(
                activity.getString(R.string.Chat_Category_ServiceNotificationsLabel),
                R.mipmap.icon_message_center_stey_notification,
                "service_notification",
                data.data.serviceNotification.toString(),
                R.drawable.circle_cf
            ),
            MenuViewBean(
                activity.getString(R.string.Android_Chat_Category_ContractsBillingsLabel),
                R.mipmap.icon_message_center_contracts_billings,
                "contract_and_billing",
                data.data.contractAndBilling.toString(),
                R.drawable.circle_fc7
            )
        )
        // Clearing first keeps exactly one menu item, with first argument 1 and no conversation,
        // so repeated responses do not stack menus.
        activity.items.clear()
        activity.items.add(MessageCenterViewBean(1, menuList, null))
        activity.reloadData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: MessageCenterViewBean = adapter.getItem(position) as MessageCenterViewBean
        val isServiceConversation: Boolean =
            item.conversation?.responderAccountInfo?.isServiceAccount == true
        // Conversation clicks need a non-empty responder id; otherwise they fall through to the
        // when below, which only handles the auto-translation view.
        if (view.id == R.id.ctl_conversation
            && item.conversation?.responderAccountId.isNullOrEmpty().not()
        ) {
            // Service accounts first look up the project of the IM account while a progress
            // indicator is shown. The imAccountId parameter falls back to an empty value only for
            // a null id, which the check above already excludes.
            if (isServiceConversation) {
                UiUtils.showProgress(activity)
                val client = ApiClient(20)
                val url = "https://api.example".plus("/api/app")
                    .plus("/main/message-center/get-im-account-project")
                val apiRequest = ApiRequest(url)
                apiRequest.headers.put(client.headers as HttpHeaders)
                apiRequest.param("imAccountId", item.conversation?.responderAccountId ?: "")
                client.execute(
                    apiRequest,
                    MessageCenterDataCallback(activity, item, 0), NoOpErrorCallback(23),
                    GetImAccountProjectResponse::class.java, true
                )
            } else {
                // Other accounts fetch the current user's IM account instead, with no progress
                // indicator shown.
                val client = ApiClient(20)
                client.getImAccount(
                    SessionAccessor.getUserId(), MessageCenterDataCallback(activity, item, 1),
                    NoOpErrorCallback(23)
                )
            }
            // Returning keeps a handled conversation click out of the view-id switch below.
            return
        }
        when (view.id) {
            R.id.ll_auto_translation -> {
                activity.startActivity(Intent(activity, SteySupportSettingActivity::class.java))
            }
        }

    }
}
