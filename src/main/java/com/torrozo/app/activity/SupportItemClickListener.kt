/*
 * Handles taps on rows of the support chat list, with action choosing the behaviour. Action 0
 * opens the sender's profile. Every other action treats the message content as a single image URL
 * and shows it full screen on a black background. The two image branches differ only in the code
 * passed to ViewCallbackListener.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.torrozo.app.R
import com.torrozo.app.chat.ChatViewBean
import com.torrozo.app.chat.Message
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.SteyXpopup
import listener.ItemClickCallback

class SupportItemClickListener(
    val activity: SteySupportActivity,
    val action: Int
) : ItemClickCallback {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        var str: String = ""
        when (action) {
            // The profile opens only for a non-empty operatorUserId, and never when the operator
            // type is im_account or agent.
            0 -> {
                val item: ChatViewBean = adapter.getItem(i) as ChatViewBean
                val imUser: Boolean = item.message?.operatorType == "im_account"
                val agent: Boolean = item.message?.operatorType == "agent"
                val userId: String? = item.message?.operatorUserId
                if (!TextUtils.isEmpty(userId) && !imUser && !agent) {
                    SwitchToActivityUtil.navToProfileActivity(userId, activity)
                }
            }
            // An image viewer is shown for the tapped row only when its message content is
            // non-empty. The tapped view must be an ImageView, because the cast here throws
            // otherwise.
            1 -> {
                val item2: ChatViewBean = adapter.getItem(i) as ChatViewBean
                val message: Message? = item2.message
                val content: String? = message?.content
                if (content != null) {
                    str = content
                }
                // The viewer gets a one-element list and starts at index 0, so only the tapped
                // image is shown.
                val imageList: List<String> = listOf(str)
                if (!TextUtils.isEmpty(str)) {
                    val imageViewer = SteyXpopup.Builder(activity)
                        .asImageViewer(
                            view as ImageView,
                            0,
                            imageList,
                            ViewCallbackListener(8, view),
                            com.lxj.xpopup.util.SmartGlideImageLoader()
                        )
                    imageViewer.setBgColor(ContextCompat.getColor(activity, R.color.black)).show()
                }
            }
            else -> {
                // This branch covers every action other than 0 and 1 and otherwise behaves like
                // action 1.
                val item3: ChatViewBean = adapter.getItem(i) as ChatViewBean
                val message2: Message? = item3.message
                val content2: String? = message2?.content
                if (content2 != null) {
                    str = content2
                }
                val imageList2: List<String> = listOf(str)
                if (!TextUtils.isEmpty(str)) {
                    val imageViewer2 = SteyXpopup.Builder(activity)
                        .asImageViewer(
                            view as ImageView,
                            0,
                            imageList2,
                            ViewCallbackListener(9, view),
                            com.lxj.xpopup.util.SmartGlideImageLoader()
                        )
                    imageViewer2.setBgColor(ContextCompat.getColor(activity, R.color.black)).show()
                }
            }
        }
    }
}
