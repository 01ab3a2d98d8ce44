/*
 * Shows a drop-down menu of conversation actions built from mList and turns a tapped row into a
 * server call or a follow-up dialog for the conversation between initiatorAccountId and
 * responderAccountId. onCreate fills the list and routes each click to onItemClicked, which
 * dispatches on the row's type to mute, unMute, pinned, removePinned or delete. The four request
 * methods show a progress indicator and hand this popup to companion callbacks. On success a
 * callback hides the progress, closes the menu, updates the matching cached conversations in
 * SessionState.conversationMap and posts a MessageCenterEvent. delete closes the menu and opens
 * ChatDeletePopup, which carries out the removal.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import com.torrozo.app.entity.DefaultEntity
import android.view.View
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.ActionBean
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.UiUtils
import app.event.MessageCenterEvent

class ChatActionPopup(
    var mContext: Context?,
    private val mList: List<ActionBean>?,
    private val initiatorAccountId: String?,
    private val responderAccountId: String?
) :
    PartShadowPopupView(mContext!!) {

    /**
     * Stays null until onCreate builds it, which is why every later use goes through the safe-call
     * operator.
     */
    private var mAdapter: BaseQuickAdapter<ActionBean, BaseViewHolder>? = null

    /**
     * XPopup inflates this layout as the popup's content, and onCreate then looks up recyclerView
     * inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_chat_action_list
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Each row is bound from one ActionBean through the view holder's h and g calls on
        // tv_action and iv_action.
        mAdapter = object : BaseQuickAdapter<ActionBean, BaseViewHolder>(
            R.layout.item_chat_action, null
        ) {
            override fun convert(helper: BaseViewHolder, item: ActionBean) {
                helper.h(R.id.tv_action, item.name)
                helper.g(R.id.iv_action, item.icon)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(0, ScreenUtil.dip2px(mContext, 10f), true)
        )
        // The adapter is bound to this RecyclerView before the click listener and the data are
        // set, so the rows appear once setNewData supplies them.
        mAdapter?.bindToRecyclerView(recyclerView)

        // Inside this lambda, this is still the popup, so onItemClicked can reach its private
        // action methods.
        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position -> onItemClicked(this, adapter, view, position) }

        // A null mList gives the adapter an empty list, leaving the menu without rows.
        mAdapter?.setNewData(mList)
    }

    /**
     * Closes this menu first, then shows the confirmation dialog with the same two ids;
     * ChatDeletePopup dereferences mContext with !!, so it must not be null here.
     */
    private fun delete() {
        dismiss()
        val builder = PopupInfo().apply {
            w = 1
        }
        ChatDeletePopup(mContext, initiatorAccountId, responderAccountId)
            .apply {
                popupInfo = builder
            }
            .show()
    }

    /**
     * Sends muted as true; the reply goes to onFirstData or onFirstError, and both of them hide
     * the progress shown here and close this popup.
     */
    private fun mute() {
        UiUtils.showProgress(context)
        val apiClient = ApiClient(20)
        apiClient.setConversationMuted(
            initiatorAccountId,
            responderAccountId,
            true,
            { onFirstData(this, it) },
            { onFirstError(this, it) })
    }

    /**
     * Same request as mute but with false; replies go to onSecondData or onSecondError.
     */
    private fun unMute() {
        UiUtils.showProgress(context)
        val apiClient = ApiClient(20)
        apiClient.setConversationMuted(
            initiatorAccountId,
            responderAccountId,
            false,
            { onSecondData(this, it) },
            { onSecondError(this, it) })
    }

    /**
     * Pin and unpin use setConversationPinned in the same way that mute and unmute use
     * setConversationMuted.
     */
    private fun pinned() {
        UiUtils.showProgress(context)
        val apiClient = ApiClient(20)
        apiClient.setConversationPinned(
            initiatorAccountId,
            responderAccountId,
            true,
            { onThirdData(this, it) },
            { onThirdError(this, it) })
    }

    /**
     * Unlike the other three requests, failure is handled inline: the progress is hidden, the menu
     * is closed, and then onRequestFailed is called.
     */
    private fun removePinned() {
        UiUtils.showProgress(context)
        val apiClient = ApiClient(20)
        apiClient.setConversationPinned(
            initiatorAccountId,
            responderAccountId,
            false,
            { onFourthData(this, it) },
            {
                UiUtils.cancel()
                dismiss()
                onRequestFailed(it)
            })
    }

    companion object {
        /** A menu row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemClicked(popup: ChatActionPopup, adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) = with(popup) {
            // A type other than the five listed falls through the when and does nothing.
            val model = adapter.getItem(position) as ActionBean
            when (model.type) {
                "mute" -> {
                    //静音
                    mute()
                }
                "un_mute" -> {
                    //取消静音
                    unMute()
                }
                "pinned" -> {
                    //置顶
                    pinned()
                }
                "remove_pinned" -> {
                    //取消置顶
                    removePinned()
                }
                "delete" -> {
                    //删除
                    delete()
                }
            }
        }

        /** Muted, as mute()'s callback handles it. */
        @JvmStatic
        fun onFirstData(popup: ChatActionPopup, entity: DefaultEntity?) = with(popup) {
            UiUtils.cancel()
            dismiss()
            // The conversation id is both account ids, sorted and joined with "_"
            val conversationId = listOf(initiatorAccountId, responderAccountId).sortedBy { it }.joinToString("_")
            // For ids "u9" and "u2" the id is "u2_u9" whichever is the initiator. Every cached
            // conversation with that id gets isMuted set to true, and if none matches, nothing
            // changes.
            SessionState.conversationMap.values.filter { it.conversationId == conversationId }
                .map { it.isMuted = true }
            // Listeners on the default EventBus receive the same action string that the menu row
            // carried, together with the id.
            EventBus.getDefault()
                .post(MessageCenterEvent("mute", conversationId))
        }

        /** Unmuted, as unMute()'s callback handles it. */
        @JvmStatic
        fun onSecondData(popup: ChatActionPopup, entity: DefaultEntity?) = with(popup) {
            UiUtils.cancel()
            dismiss()
            val conversationId = listOf(initiatorAccountId, responderAccountId).sortedBy { it }.joinToString("_")
            // Clears isMuted on every cached conversation whose id matches the sorted join.
            SessionState.conversationMap.values.filter { it.conversationId == conversationId }
                .map { it.isMuted = false }
            EventBus.getDefault()
                .post(MessageCenterEvent("un_mute", conversationId))
        }

        /** Pinned, as pinned()'s callback handles it. */
        @JvmStatic
        fun onThirdData(popup: ChatActionPopup, entity: DefaultEntity?) = with(popup) {
            UiUtils.cancel()
            dismiss()
            val conversationId = listOf(initiatorAccountId, responderAccountId).sortedBy { it }.joinToString("_")
            // Sets isPinned on each matching cached conversation before the "pinned" event goes
            // out.
            SessionState.conversationMap.values.filter { it.conversationId == conversationId }
                .map { it.isPinned = true }
            EventBus.getDefault()
                .post(MessageCenterEvent("pinned", conversationId))
        }

        /** Unpinned, as removePinned()'s callback handles it. */
        @JvmStatic
        fun onFourthData(popup: ChatActionPopup, entity: DefaultEntity?) = with(popup) {
            UiUtils.cancel()
            dismiss()
            val conversationId = listOf(initiatorAccountId, responderAccountId).sortedBy { it }.joinToString("_")
            // Clears isPinned on each matching cached conversation before the "remove_pinned"
            // event goes out.
            SessionState.conversationMap.values.filter { it.conversationId == conversationId }
                .map { it.isPinned = false }
            EventBus.getDefault()
                .post(MessageCenterEvent("remove_pinned", conversationId))
        }

        /** A mute, unmute or pin failure: the progress and the menu close. */
        @JvmStatic
        fun onFirstError(popup: ChatActionPopup, entity: DefaultEntity?) {
            // Cached state is left untouched and no event is posted.
            UiUtils.cancel()
            popup.dismiss()
        }

        /**
         * Failure callback for unMute, with the same effect as onFirstError.
         */
        @JvmStatic
        fun onSecondError(popup: ChatActionPopup, entity: DefaultEntity?) {
            UiUtils.cancel()
            popup.dismiss()
        }

        /**
         * Failure callback for pinned, with the same effect as onFirstError.
         */
        @JvmStatic
        fun onThirdError(popup: ChatActionPopup, entity: DefaultEntity?) {
            UiUtils.cancel()
            popup.dismiss()
        }

        /** The unpin failure: nothing further happens here. */
        @JvmStatic
        fun onRequestFailed(entity: DefaultEntity?) {
        }
    }
}
