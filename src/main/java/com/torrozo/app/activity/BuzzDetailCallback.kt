/*
 * Handles the results of the network requests behind a buzz detail screen, and the type code given
 * at construction picks what each result does. Type 0 receives the buzz itself and fills the
 * header views. It then sends two more requests whose results come back through new instances of
 * this class: type 3 for comments and type 5 for likes. Each of those writes its count into the
 * shared tab title array and rebuilds the tabs. Type 4 reports a deletion and schedules a delayed
 * runnable, and any other type handles a block result. Errors of every type show the same warning
 * popup when the server reports illegal words.
 */
package com.torrozo.app.activity

import com.torrozo.app.SessionAccessor
import org.greenrobot.eventbus.EventBus
import callback.DataCallback
import callback.ErrorCallback
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.BuzzBean
import com.torrozo.app.entity.BuzzCommentListBean
import com.torrozo.app.entity.BuzzLikeListBean
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.AttentionPop
import app.event.EventFilter
import app.api.ApiClient as RequestHelper
import http.HttpRequest as ApiRequest

/**
 * Every instance created here works on the same activity, so the later type 3 and 5 results read
 * the buzzItem and tabTitles that the type 0 result stored there.
 */
class BuzzDetailCallback(
    val activity: BuzzDetailActivity,
    val type: Int
) : DataCallback<Any>, ErrorCallback<Any> {

    /**
     * The payload is cast to the entity class that matches this type's request, so a payload of
     * any other class throws ClassCastException.
     */
    override fun onData(data: Any?) {
        when (type) {
            0 -> {
                val buzzBean = data as BuzzBean
                UiUtils.cancel()
                // When the response has no data, buzzItem becomes null and the let block is
                // skipped. No follow-up requests are then sent, and the outer return ends the
                // branch.
                activity.buzzItem = buzzBean.data
                activity.buzzItem?.let { item ->
                    activity.binding.apply {
                        GlideUtil.displayImage(activity, item.creator.avatarPath, h)
                        o.text = item.creator.displayName
                        m.text = item.content
                        n.text = RelativeTimeFormatter.o(activity, SteyDateUtil.formatTimeToLong(item.createdAt))
                        k.setData(item.imageUrls)
                        // The tab titles start as the counts sent with the buzz: index 0 holds
                        // comments and index 1 holds likes. The type 3 and 5 results later
                        // overwrite them with the sizes of the fetched lists.
                        activity.tabTitles = arrayOf(
                            item.commentsCount.toString(),
                            item.likesCount.toString()
                        )
                        GlideUtil.displayCircleImage(activity, SessionAccessor.getAvatar(), f)
                        GlideUtil.displayCircleImage(activity, item.creator.avatarPath, h)
                        // The heart icon is chosen from hasLiked as sent with the buzz; the type 5
                        // result can later switch it to selected.
                        e.setImageResource(if (item.hasLiked) R.mipmap.icon_heart_select else R.mipmap.icon_heart)
                    }
                    // Requests the comment list for the same buzz and project; the result comes
                    // back through a new instance of type 3.
                    val commentHelper = RequestHelper(20)
                    val commentRequest = ApiRequest(
                        "https://api.example" + "/api/app" + "/community/buzz/list-comment"
                    )
                    commentRequest.headers.put(commentHelper.headers as HttpHeaders)
                    commentRequest.param("buzzId", activity.buzzId)
                    commentRequest.param("projectId", SessionAccessor.getProjectId2())
                    commentHelper.execute(
                        commentRequest,
                        BuzzDetailCallback(activity, 3),
                        androidx.constraintlayout.core.state.NoOpErrorCallback(26),
                        BuzzCommentListBean::class.java,
                        true
                    )
                    // Requests the like list the same way as the comment list; the result comes
                    // back through type 5.
                    val likeHelper = RequestHelper(20)
                    val likeRequest = ApiRequest(
                        "https://api.example" + "/api/app" + "/community/buzz/list-like"
                    )
                    likeRequest.headers.put(likeHelper.headers as HttpHeaders)
                    likeRequest.param("buzzId", activity.buzzId)
                    likeRequest.param("projectId", SessionAccessor.getProjectId2())
                    likeHelper.execute(
                        likeRequest,
                        BuzzDetailCallback(activity, 5),
                        androidx.constraintlayout.core.state.NoOpErrorCallback(26),
                        BuzzLikeListBean::class.java,
                        true
                    )
                    // The runnable of type 1 is scheduled 100 ms later, but only when the screen's
                    // from value is "comment".
                    if ("comment" == activity.from) {
                        activity.handler.postDelayed(BuzzDetailRunnable(activity, 1), 100L)
                    }
                    return
                }
                return
            }

            3 -> {
                val buzzCommentListBean = data as BuzzCommentListBean
                // A null data object or a null comment list gives the title "0"; for example, 12
                // comments set the first tab title to "12".
                val sb = buzzCommentListBean.data?.comments?.size?.toString() ?: "0"
                activity.tabTitles?.set(0, sb)
                activity.commentList =
                    buzzCommentListBean.data?.comments?.toCollection(ArrayList())
                // The stored count is replaced by the fetched list size, so 12 fetched comments
                // set commentsCount to 12 whatever count came with the buzz.
                activity.buzzItem!!.commentsCount = activity.commentList?.size ?: 0
                activity.initTabLayout()
                return
            }

            4 -> {
                val defaultEntity3 = data as DefaultEntity?
                if ("community" == activity.from) {
                    // The name of the delete event depends on where the screen was opened from.
                    // Any other origin posts no event but still shows the toast and schedules the
                    // runnable.
                    EventBus.getDefault().post(EventFilter("buzz_delete", activity.position))
                } else if ("mybuzz" == activity.from) {
                    EventBus.getDefault().post(EventFilter("buzz_delete_my", activity.position))
                }
                Toaster.show(R.string.Toast_DeleteSuccess)
                // The runnable of type 0 is scheduled one second after the toast is shown.
                activity.handler
                    .postDelayed(BuzzDetailRunnable(activity, 0), 1000L)
                return
            }

            5 -> {
                // Like results fill the second tab title, index 1, the same way comments fill the
                // first; a null payload or user list gives "0".
                val buzzLikeListBean = data as BuzzLikeListBean?
                val sb2 = buzzLikeListBean?.data?.users?.size?.toString() ?: "0"
                activity.tabTitles?.set(1, sb2)
                activity.likeList =
                    buzzLikeListBean?.data?.users?.toCollection(ArrayList())
                val userList = activity.likeList
                if (userList != null) {
                    val listSize = userList.size
                    // Scans the like list for the current user. On the first match it selects the
                    // heart, sets hasLiked and likesCount, rebuilds the tabs and returns early.
                    for (index in 0 until listSize) {
                        val myUserId = SessionAccessor.getUserId()
                        val userListItem = activity.likeList!![index]
                        if (myUserId == userListItem.userId) {
                            activity.binding.e.setImageResource(R.mipmap.icon_heart_select)
                            activity.buzzItem!!.hasLiked = true
                            activity.buzzItem!!.likesCount = activity.likeList!!.size
                            activity.initTabLayout()
                            return
                        }
                    }

                } else {
                    // Only a null list clears hasLiked; a list that does not contain the current
                    // user leaves hasLiked as it was.
                    activity.buzzItem!!.hasLiked = false
                }
                // Reached when the list is null or has no match; a null list gives a like count of
                // 0.
                activity.buzzItem!!.likesCount = activity.likeList?.size ?: 0
                activity.initTabLayout()
                return
            }

            else -> {
                // Any type other than 0, 3, 4 and 5 lands here. The screen closes, and a
                // BUZZ_BLOCK event carries the buzz and its position to subscribers.
                val defaultEntity2 = data as DefaultEntity?
                UiUtils.cancel()
                Toaster.show(activity.getString(R.string.Community_BuzzDetail_HasBlockBuzzToast))
                activity.finish()
                EventBus.getDefault().post(EventFilter("BUZZ_BLOCK", activity.buzzItem, activity.position))
                return
            }
        }
    }

    /**
     * Both branches run the same check: the popup shows only when subCode contains ILLEGAL_WORD.
     * Other errors, null payloads and null subCodes do nothing.
     */
    override fun onError(data: Any?) {
        val defaultEntity = data as DefaultEntity?
        when (type) {
            1 -> {
                if (defaultEntity?.subCode?.contains("ILLEGAL_WORD") == true) {
                    val popupInfo = PopupInfo()
                    popupInfo.a = false
                    popupInfo.b = false
                    val attentionPop = AttentionPop(activity, activity.binding.c)
                    attentionPop.popupInfo = popupInfo
                    attentionPop.show()
                }
            }

            else -> {
                if (defaultEntity?.subCode?.contains("ILLEGAL_WORD") == true) {
                    val popupInfo = PopupInfo()
                    popupInfo.a = false
                    popupInfo.b = false
                    val attentionPop = AttentionPop(activity, activity.binding.c)
                    attentionPop.popupInfo = popupInfo
                    attentionPop.show()
                }
            }
        }
    }
}
