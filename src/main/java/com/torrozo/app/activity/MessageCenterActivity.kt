/*
 * Shows the conversation list in a RecyclerView. Service-account and pinned conversations come
 * first, and each regular row is tagged by its position so the adapter can pick a top, middle or
 * bottom layout. initData asks ApiClient for the unread notification count. initViews wires back
 * handling, the list and the adapter, and subscribes the activity to EventBus. Each
 * MessageUnreadEvent or MessageCenterEvent rebuilds the rows from SessionState.conversationMap
 * through reloadData, while a NotificationReadEvent schedules a task one second later on the
 * main-thread handler.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.MessageCenterAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMessageCenterBinding
import com.torrozo.app.entity.MessageCenterViewBean
import app.event.MessageCenterEvent
import app.event.MessageUnreadEvent
import app.event.NotificationReadEvent
import logging.AppLogger
import app.login.LoginFlowController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils

class MessageCenterActivity : BaseVBActivity<ActivityMessageCenterBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }


    /**
     * Backing list handed to the adapter; reloadData keeps any type 1 entries and rebuilds
     * everything else on each call, so header rows survive reloads.
     */
    val items = ArrayList<MessageCenterViewBean>()

    // Item types: 1 header, 2 top, 3 normal, 4 bottom, 5 pinned, 6 empty
    val adapter: MessageCenterAdapter = MessageCenterAdapter(0, null).apply {
        addItemType(1, R.layout.item_message_center_header)
        addItemType(2, R.layout.item_message_center_top)
        addItemType(3, R.layout.item_message_center_normal)
        addItemType(4, R.layout.item_message_center_bottom)
        addItemType(5, R.layout.item_message_center_pinned)
        addItemType(6, R.layout.item_message_center_empty)
    }

    /**
     * Bound to the main looper, so tasks posted from the NotificationReadEvent handler run on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        ApiClient(20).getUnreadNotificationCount(
            MessageCenterListener(this),
            ActivityInsetsAndErrorListener(23)
        )
    }

    override fun createBinding(): ActivityMessageCenterBinding = ActivityMessageCenterBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; the three @Subscribe methods below receive events
        // only between those two calls.
        EventBus.getDefault().register(this)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When a home activity exists this screen just finishes; otherwise it is not
                // finished here and LoginFlowController.fetchAppVersion is called with two null
                // arguments.
                if (AppUtils.getHomeActivity() != null) {
                    this@MessageCenterActivity.finish()
                    return
                }
                LoginFlowController(this@MessageCenterActivity).fetchAppVersion(null, null)
            }
        })

        binding.ivBack.setOnClickListener(ViewClickListener2(this, 10))
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.onItemChildClickListener = MessageCenterListener(this)
        adapter.bindToRecyclerView(recyclerView)
    }

    fun reloadData() {
        // Removes every non-header row so repeated reloads don't duplicate conversations; the list
        // is changed in place and the same instance is passed to the adapter at the end.
        items.removeIf { vb: MessageCenterViewBean -> vb.type != 1 }

        // Only conversations whose referenceId is null or empty are listed; when none remain
        // lastIndex is -1 and the list gets a single type 6 empty row.
        val data = SessionState.conversationMap.values.filter { TextUtils.isEmpty(it.referenceId) }
        val lastIndex = data.size - 1
        if (lastIndex < 0) {
            items.add(
                MessageCenterViewBean(
                    6, null, null
                )
            )
        } else {
            // service accounts first, then pinned, then the rest
            data.forEach {
                // order drives both the sort and the row type: 0 and 1 always become type 5 rows,
                // while 2 goes through the top, normal and bottom logic below.
                if (it.responderAccountInfo?.isServiceAccount == true) {
                    it.order = 0
                } else if (it.isPinned) {
                    it.order = 1
                } else {
                    it.order = 2
                }
            }

            // regular conversations
            val notPinned = data.filter { it.order == 2 }
            // Number of regular conversations, which picks the layout scheme: one gets a
            // standalone type 5 row, two get a top and bottom pair, and three or more get a top,
            // middles and a bottom.
            val notPinnedSize = notPinned.size

            // whether the first regular item has been added
            var hasTop = false

            // sortedBy is stable, so after the descending time sort each order group keeps newest
            // first and groups come out as 0, 1, 2, putting all regular conversations at the tail.
            data.sortedByDescending { it.lastMessageAt }.sortedBy { it.order }.forEachIndexed { index, item ->
                AppLogger.d("reloadData: ${item.order}, ${item.lastMessageAt}")
                when (item.order) {
                    0, 1 -> {
                        items.add(
                            MessageCenterViewBean(
                                5, null, item
                            )
                        )
                    }

                    else -> {
                        // sub list item type
                        when (notPinnedSize) {
                            1 -> {
                                items.add(
                                    MessageCenterViewBean(
                                        5, null, item
                                    )
                                )
                            }

                            2 -> {
                                if (hasTop) {
                                    items.add(
                                        MessageCenterViewBean(
                                            4, null, item
                                        )
                                    )
                                } else {
                                    items.add(
                                        MessageCenterViewBean(
                                            2, null, item
                                        )
                                    )
                                    hasTop = true
                                }
                            }

                            else -> {
                                if (hasTop) {
                                    // Since regular items sort last, lastIndex over the whole list
                                    // is also the last regular item. Example: one service, one
                                    // pinned and three regular conversations give lastIndex 4;
                                    // indices 0 and 1 become type 5, index 2 type 2, index 3 type
                                    // 3 and index 4 type 4.
                                    if (index == lastIndex) {
                                        items.add(
                                            MessageCenterViewBean(
                                                4, null, item
                                            )
                                        )
                                    } else {
                                        items.add(
                                            MessageCenterViewBean(
                                                3, null, item
                                            )
                                        )
                                    }
                                } else {
                                    items.add(
                                        MessageCenterViewBean(
                                            2, null, item
                                        )
                                    )
                                    hasTop = true
                                }
                            }
                        }
                    }
                }
            }
        }

        // Hands the rebuilt list to the adapter so the RecyclerView shows the new rows.
        adapter.setNewData(items)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUnreadEvent) {
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NotificationReadEvent) {
        // ActionTask with argument 3 runs one second later on the main-thread handler rather than
        // at once.
        handler.postDelayed(ActionTask(this, 3), 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageCenterEvent) {
        reloadData()
    }
}
