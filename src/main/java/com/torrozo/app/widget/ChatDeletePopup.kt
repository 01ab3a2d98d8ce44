/*
 * Asks the user to confirm deleting the conversation between initiatorAccountId and
 * responderAccountId, and performs the deletion on confirm. The confirm button sends a delete
 * request. Its success callback drops the conversation from SessionState.conversationMap and posts
 * a "delete" MessageCenterEvent. Cancel and request failure only close the dialog.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import android.widget.TextView
import app.api.ApiClient
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.UiUtils
import app.event.MessageCenterEvent

/**
 * The constructor dereferences mContext with !!, so a null context throws before the dialog
 * exists.
 */
class ChatDeletePopup(
    var mContext: Context?,
    private val initiatorAccountId: String?,
    private val responderAccountId: String?
) :
    CenterPopupView(mContext!!) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_chat_delete
    }

    /**
     * Both size overrides return 0 in place of the limits that CenterPopupView would otherwise
     * supply.
     */
    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvConfirm.setOnClickListener { onFirstButtonClick(this, it) }
        tvCancel.setOnClickListener { onSecondButtonClick(this, it) }
    }

    companion object {
        /** The confirm button, as the popup wires it: deletes the conversation. */
        @JvmStatic
        fun onFirstButtonClick(popup: ChatDeletePopup, v: View?) = with(popup) {
            // The progress shown here is hidden by whichever of onDeleteData or onDeleteError
            // runs.
            UiUtils.showProgress(mContext)
            val apiClient = ApiClient(20)
            // The body carries the two account ids under the keys initiatorAccountId and
            // responderAccountId, and replies are parsed as DefaultEntity.
            apiClient.request(
                "https://gateway.example" + "/api/app" + "/service/message-center/detail/delete-conversation",
                { it: DefaultEntity -> onDeleteData(this, it) },
                { it: DefaultEntity -> onDeleteError(this, it) },
                DefaultEntity::class.java,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                    androidx.collection.a_2.s(
                        "initiatorAccountId", initiatorAccountId,
                        "responderAccountId", responderAccountId
                    )
                ),
                true, true
            )
        }

        /** The cancel button: closes the dialog. */
        @JvmStatic
        fun onSecondButtonClick(popup: ChatDeletePopup, v: View?) {
            popup.dismiss()
        }

        /** The delete request's success, as the confirm button's callback handles it. */
        @JvmStatic
        fun onDeleteData(popup: ChatDeletePopup, entity: DefaultEntity?) = with(popup) {
            dismiss()
            UiUtils.cancel()
            // The conversation id is both account ids, sorted and joined with "_"
            val conversationId = listOf(initiatorAccountId, responderAccountId).sortedBy { it }.joinToString("_")
            // Removes the entry stored under the joined id, for example "u2_u9" for ids u9 and u2;
            // if there is no such entry, the map is unchanged.
            SessionState.conversationMap.remove(conversationId)
            // Posted after the removal, so a listener that rereads the map no longer finds the
            // conversation.
            EventBus.getDefault().post(MessageCenterEvent("delete", conversationId))
        }

        /** The delete request's failure: closes the dialog. */
        @JvmStatic
        fun onDeleteError(popup: ChatDeletePopup, entity: DefaultEntity?) {
            popup.dismiss()
            UiUtils.cancel()
        }
    }
}
