/*
 * List item for a message-center screen that carries either a list of notification menu rows or
 * one conversation, tagged with a type constant. Through the MultiItemEntity interface, a
 * multi-item adapter reads that type to choose the row layout.
 */
package com.torrozo.app.entity

import com.torrozo.app.chat.MessageResponse
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @param type      条目类型
 * @param notifications 提示消息列表
 */
data class MessageCenterViewBean(
    val type: Int,
    val notifications: List<MenuViewBean>?,
    val conversation: MessageResponse?
) : MultiItemEntity {

    companion object {
        const val TYPE_HEAD = 1 //头部
        /**
         * TYPE_TOP and TYPE_PINNED share the same label but are separate values, 2 and 5, so the
         * adapter treats them as different item types.
         */
        const val TYPE_TOP = 2 //置顶
        const val TYPE_NORMAL = 3 //普通
        const val TYPE_BOTTOM = 4 //底部
        const val TYPE_PINNED = 5 //置顶
        const val TYPE_EMPTY = 6 //空布局
    }
    override fun getItemType(): Int
        = type
}
