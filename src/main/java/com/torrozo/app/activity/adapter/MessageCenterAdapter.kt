/*
 * Fills the message center list, where view type 1 is a grid of notification categories and types
 * 2 to 5 are conversation rows. For type 1, each bind builds a new nested adapter with a
 * three-column grid. The itemDecoration field carries the decoration across binds, so the previous
 * one is removed before a fresh one is added. A tap on grid position 0, 1 or 2 starts
 * NotificationActivity with a matching category extra. Conversation rows derive their flags and
 * unread labels from the conversation's responder info and unread count.
 */
package com.torrozo.app.activity.adapter

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.activity.NotificationActivity
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.MessageCenterViewBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.GridSpacingItemDecoration

class MessageCenterAdapter(layoutResId: Int, data: List<MessageCenterViewBean>?) :
    BaseMultiItemQuickAdapter<MessageCenterViewBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds the decoration added by the most recent type 1 bind, so the next bind can remove it
     * first and spacing does not pile up across rebinds.
     */
    var itemDecoration: GridSpacingItemDecoration? = null

    override fun convert(
        holder: BaseViewHolder,
        item: MessageCenterViewBean?
    ) {
        when (holder.getItemViewType()) {
            // notification categories grid
            1 -> {
                holder.a(R.id.ll_auto_translation)
                val view = holder.getView<RecyclerView>(R.id.recyclerView)
                // A new nested adapter is created on every bind of this row, so its click listener
                // and data are set again each time.
                val mNotificationAdapter = object : BaseQuickAdapter<MenuViewBean, BaseViewHolder>(
                    R.layout.item_message_center_notification,
                    null
                ) {
                    override fun convert(holder: BaseViewHolder, item: MenuViewBean?) {
                        if (item != null) {
                            holder.g(R.id.iv_icon, item.icon)
                            holder.d(R.id.ll_bg, item.backgroundRes)
                            holder.setText(R.id.tv_title, item.name)
                            holder.setText(R.id.tv_unread, item.redNum)
                            holder.setText(R.id.tv_unread_big, item.redNum)
                            // An empty count or "0" means no unread items. Only a digit-only count
                            // above 99 is big: "120" gives true for both flags, "5" gives true and
                            // false, and "99+" gives true and false. The isDigitsOnly check
                            // short-circuits before parseInt, so a non-numeric count is never
                            // parsed.
                            val hasUnread =
                                !TextUtils.isEmpty(item.redNum) && item.redNum != "0"
                            val unreadBig =
                                !TextUtils.isEmpty(item.redNum) && TextUtils.isDigitsOnly(item.redNum) &&
                                        (if (item.redNum != null) Integer.parseInt(item.redNum) else 0) > 99
                            holder.f(R.id.ll_unread, hasUnread)
                            holder.f(R.id.tv_unread, !unreadBig)
                            holder.f(R.id.tv_unread_big, unreadBig)
                        }
                    }
                }
                // The span count of 3 matches the span count passed to the spacing decoration
                // below.
                view.layoutManager = GridLayoutManager(mContext, 3)
                if (itemDecoration != null) {
                    view.removeItemDecoration(itemDecoration!!)
                }
                // The spacing is 10dp, converted to pixels for the current screen.
                itemDecoration = GridSpacingItemDecoration(3, ScreenUtil.dip2px(mContext, 10f), false)
                view.addItemDecoration(itemDecoration!!)
                // The nested adapter is bound to the view before its listener and data are set.
                mNotificationAdapter.bindToRecyclerView(view)
                // Positions 0, 1 and 2 map to the community, service notification, and contract
                // and billing categories, so this relies on the notifications list keeping that
                // order. Taps on any other position do nothing.
                mNotificationAdapter.setOnItemClickListener { adapter, view, position ->
                    if (0 == position) {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                NotificationActivity::class.java
                            ).apply {
                                putExtra("category", "community")
                            }
                        )
                    } else if (1 == position) {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                NotificationActivity::class.java
                            ).apply {
                                putExtra("category", "service_notification")
                            }
                        )
                    } else if (2 == position) {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                NotificationActivity::class.java
                            ).apply {
                                putExtra("category", "contract_and_billing")
                            }
                        )
                    }
                }

                mNotificationAdapter.setNewData(item?.notifications)
            }

            // conversation rows
            2, 3, 4, 5 -> {
                holder.a(R.id.ctl_conversation)
                // Safe calls make every flag false when the conversation or its responder info is
                // missing.
                val isOnline = item?.conversation?.responderAccountInfo?.presenceStatus == "online"
                val isStaff = item?.conversation?.responderAccountInfo?.residentTag == "staff"
                val isGuest = item?.conversation?.responderAccountInfo?.residentTag == "guest"
                // The unread count is turned into a string, which is null when the conversation or
                // its count is missing; the checks below then treat it like the nested grid does.
                // For example, 0 gives no red dot and 150 gives the big label.
                val hasUnread = item?.conversation?.unreadMessageCount?.toString()
                val showRedDot = !TextUtils.isEmpty(hasUnread) && hasUnread != "0"
                val super99 = !TextUtils.isEmpty(hasUnread)&& TextUtils.isDigitsOnly(hasUnread) && (if (hasUnread != null) Integer.parseInt(hasUnread) else 0) > 99
                holder.setText(R.id.tv_name, item?.conversation?.responderAccountInfo?.displayName)
                holder.setText(R.id.tv_date, item?.conversation?.getConversationTime())
                holder.setText(R.id.tv_unread, hasUnread)
                holder.setText(R.id.tv_unread_big, hasUnread)
                holder.f(R.id.ll_unread, showRedDot)
                holder.f(R.id.tv_unread, !super99)
                holder.f(R.id.iv_tag, isStaff || isGuest)
                // Resource 0 is passed when the responder is neither staff nor guest, which is the
                // same case where iv_tag is given false.
                holder.g(
                    R.id.iv_tag,
                    if (isStaff) {
                        R.mipmap.icon_message_center_staff_tag
                    } else if (isGuest) {
                        R.mipmap.icon_message_center_guest_tag
                    } else 0
                )
                holder.f(R.id.tv_unread_big, super99)
                holder.f(R.id.tv_online, isOnline)
                // A null mute flag counts as not muted.
                holder.f(R.id.iv_mute, (item?.conversation?.isMuted == true) || false)
                holder.setText(
                    R.id.tv_message, item?.conversation?.lastMessagePayload?.getContentString(mContext)
                )
                // The avatar URL may be null when responder info is missing; it is passed on to
                // GlideUtil as is.
                GlideUtil.displayCircleImage(
                    mContext,
                    item?.conversation?.responderAccountInfo?.avatar,
                    holder.getView<ImageView>(R.id.iv_avatar)
                )
            }
        }
    }
}
