/*
 * Handles the profile screen's network results and list taps in one class, where the integer kind
 * picks the behavior. Kind 2 takes the profile and either shows a single restricted header or
 * requests the gallery. Kind 1 adds an events row, then requests the first buzz page with kinds 4
 * and 5 as callbacks, and kind 4 appends buzz rows and publishes the list. Other kinds append
 * later pages. Every branch mutates the activity's shared items list and adapter, and onError
 * either shows what has been gathered so far or rolls back paging.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import callback.DataCallback
import callback.ErrorCallback
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.EventListBean
import com.torrozo.app.entity.ExploreGetProfileResponse
import com.torrozo.app.entity.GetGalleryResponse
import com.torrozo.app.entity.ProfileViewBean
import com.torrozo.app.entity.TranslateBiographyRequest
import com.torrozo.app.entity.TranslateBiographyResponse
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import app.event.ProfileReloadEvent
import http.HttpRequest

/**
 * Each kind casts obj to one response type, so the kind given at construction must match the
 * request's response class or the cast throws ClassCastException.
 */
class ProfileCallback(val activity: ProfileActivity, val kind: Int) : DataCallback<Any>,
    ErrorCallback<Any>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    override fun onData(obj: Any?) {
        val activity = this.activity
        when (kind) {
            0 -> {
                val response = obj as TranslateBiographyResponse
                val questions = response.data?.questions
                // Only the first type-1 item, the profile header, gets the translations; nothing
                // happens if no such item exists yet.
                activity.items.firstOrNull {
                    it.type == 1
                }?.let {
                    // Translations are matched by position, so the response's questions must come
                    // back in the same order and count as the item's questions.
                    it.questions?.forEachIndexed { index, question ->
                        question.questionTranslate = questions?.get(index)?.question?.translated
                        question.answerTranslate = questions?.get(index)?.answer?.translated
                    }
                    it.profile?.biographyTranslate = response.data?.biography?.translated
                    // This branch is reached only after a tap on an untranslated item, so the
                    // toggle effectively sets the flag to true; turning it back off happens
                    // locally in the click handler.
                    it.isTranslate = !it.isTranslate
                    it.isExpandDescription = true
                    // Only adapter position 0 is redrawn, so the header is expected to be the
                    // first row.
                    activity.mAdapter.notifyItemChanged(0)
                }
            }
            1 -> {
                (obj as EventListBean).let { bean ->
                    val events = bean.data?.events
                    // The events row (type 4) is added only when events exist, but the buzz
                    // request is sent either way.
                    if (!events.isNullOrEmpty()) {
                        activity.items.add(
                            ProfileViewBean(
                                4,
                                events
                            )
                        )
                    }
                    // Kind 4 builds the first page, and kind 5 is the error path that still shows
                    // the items collected so far.
                    ApiClient(20).searchBuzz(
                        SessionAccessor.getProjectId2(),
                        activity.userId,
                        1,
                        ProfileCallback(activity, 4),
                        ProfileCallback(activity, 5)
                    )
                }
            }
            2 -> {
                (obj as ExploreGetProfileResponse).let {
                    val profile = it.data
                    activity.text = profile?.displayName
                    val items = activity.items
                    activity.label = profile?.avatar
                    // 如果是我的主页，就更新缓存
                    if (SessionAccessor.getUserId() == activity.userId) {
                        SessionAccessor.setMeProfile(profile)
                        // 发送刷新个人信息事件
                        EventBus.getDefault().post(ProfileReloadEvent("only_profile"))
                    }
                    // A forbidden profile replaces everything with one header row and stops
                    // loading here: no gallery, events or buzzes are requested.
                    if (("forbidden" == profile?._type)) {
                        items.clear()
                        // flag is true only when the viewer is looking at their own profile.
                        val flag = SessionAccessor.getUserId() == activity.userId
                        items.add(
                            ProfileViewBean(
                                1,
                                profile,
                                null,
                                null,
                                null,
                                false,
                                flag,
                                false,
                                false
                            )
                        )
                        activity.mAdapter.setNewData(items)
                        UiUtils.cancel()
                    } else {
                        // The gallery request carries the client's shared headers plus the viewed
                        // userId, and its result goes to a callback that receives the activity and
                        // the profile.
                        val client = ApiClient(20)
                        val galleryCallback = androidx.camera.camera2.interop.e(11, activity, profile)
                        val errorCallback = MultiCallbackListener(8)
                        val request = HttpRequest(
                            "https://gateway.example" + "/api/app" + "/community/explore/list-gallery"
                        )
                        request.headers.put(client.headers as HttpHeaders)
                        request.param("userId", activity.userId)
                        client.execute(
                            request,
                            galleryCallback,
                            errorCallback,
                            GetGalleryResponse::class.java,
                            true
                        )
                    }
                }
            }
            4 -> {
                val items = activity.items
                obj as BuzzListBean
                val buzzes = obj.data?.buzzes
                // The "buzz" label row (type 3) is added only above a non-empty list, so an empty
                // result adds neither label nor rows.
                if (!buzzes.isNullOrEmpty()) {
                    items.add(
                        ProfileViewBean(
                            3,
                            activity.getString(R.string.Profile_BuzzLabel)
                        )
                    )
                    buzzes?.forEach {
                        items.add(ProfileViewBean(2, it))
                    }
                }
                // The list is published and the loading indicator is dismissed whether or not
                // buzzes came back.
                activity.mAdapter.setNewData(items)
                UiUtils.cancel()
            }
            else -> {
                (obj as BuzzListBean).let {
                    var list = it.data?.buzzes
                    // A null or empty page becomes an empty list, so size is 0 and the load-more
                    // footer ends.
                    if (list.isNullOrEmpty()) {
                        list = ArrayList()
                    }
                    val items = list.map { ProfileViewBean(2, it) }
                    if (items.isNotEmpty()) {
                        activity.mAdapter.addData(items)
                    }
                    // 不足一页时表示没有更多数据
                    if ((list.size) < (20) / 2) {
                        activity.mAdapter.loadMoreEnd()
                    } else {
                        activity.mAdapter.loadMoreComplete()
                    }
                }

            }
        }
    }

    /**
     * Kinds 3 and 5 publish whatever items are already collected. Every other kind undoes the page
     * increment so the same page is requested on retry.
     */
    override fun onError(obj: Any?) {
        if (kind == 3 || kind == 5) {
            activity.mAdapter.setNewData(activity.items)
            UiUtils.cancel()
        } else {
            activity.page--
            activity.mAdapter.loadMoreFail()
        }
    }

    override fun onItemChildClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Returns early for a tap the anti-shake check rejects, so rapid double taps do not start
        // two actions.
        if (activity.antiShake.check(view)) return
        val item = adapter.getItem(position) as ProfileViewBean
        if (view.id == R.id.ctl_buzz) {
            activity.startActivity(
                Intent(activity, BuzzDetailActivity::class.java)
                    .putExtra("itemsBean", item.buzz)
                    .putExtra("position", position)
                    .putExtra("from", "community")
            )
        } else if (view.id == R.id.ll_heart) {
            // The heart is disabled before the request so that repeated taps cannot send a second
            // like or unlike while one is pending.
            view.isEnabled = false
            val buzz = item.buzz ?: return

            // hasLiked picks unlike or like. The last callback argument (0 or 1) tells
            // ProfileBuzzLikeCallback which one was sent.
            if (buzz.hasLiked) {
                ApiClient(20).postJson(
                    "https://gateway.example" + "/api/app" + "/community/explore/unlike-buzz",
                    ProfileBuzzLikeCallback(view, buzz, activity, 0),
                    ViewCallbackListener(6, view),
                    DefaultEntity::class.java,
                    com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                        androidx.collection.a_2.r("buzzId", buzz.buzzId)
                    ),
                    true,
                    true
                )
            } else {
                ApiClient(20).postJson(
                    "https://gateway.example" + "/api/app" + "/community/explore/like-buzz",
                    ProfileBuzzLikeCallback(view, buzz, activity, 1),
                    ViewCallbackListener(7, view),
                    DefaultEntity::class.java,
                    com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                        androidx.collection.a_2.r("buzzId", buzz.buzzId)
                    ),
                    true,
                    true
                )
            }
        } else if (view.id == R.id.ll_comment) {
            activity.startActivity(
                Intent(activity, BuzzDetailActivity::class.java)
                    .putExtra("itemsBean", item.buzz)
                    .putExtra("position", position)
                    .putExtra("from", "comment")
            )
        } else if (view.id == R.id.photo || view.id == R.id.tv_name) {
            // item.buzz is force-unwrapped, so a tap here on a row without a buzz throws
            // NullPointerException.
            SwitchToActivityUtil.navToProfileActivity(item.buzz!!.creator.userId, activity)
        } else if (view.id == R.id.tv_see_all) {
            activity.startActivity(
                Intent(
                    activity,
                    EventSeeAllActivity::class.java
                )
            )
        } else if (view.id == R.id.iv_translate) {
            // When the item is untranslated, biography and questions are sent to the server and
            // the reply comes back through kind 0.
            if (!item.isTranslate) {
                var request = TranslateBiographyRequest(
                    item.profile?.biography,
                    item.questions
                )
                ApiClient(20).postJson(
                    "https://gateway.example" + "/api/app" + "/community/explore/translate-biography",
                    ProfileCallback(activity, 0),
                    MultiCallbackListener(8),
                    TranslateBiographyResponse::class.java,
                    GsonUtil.create().toJson(request),
                    true,
                    true
                )
            } else {
                // Switching back is local only: the translated text stays on the item, and just
                // the flag and position 0 are refreshed.
                item.isTranslate = false
                activity.mAdapter.notifyItemChanged(0)
            }
        } else if (view.id == R.id.tv_edit) {
            activity.startActivity(Intent(activity, EditProfileActivity::class.java))
        } else if (view.id == R.id.iv_chat) {
            // 会话 id：双方 userId 排序后用 "_" 连接
            val conversationId =
                listOf(SessionAccessor.getUserId(), activity.userId)
                    .sortedWith(com.google.gson.internal.c_2(14))
                    .joinToString("_")

            // Sorting before joining gives both participants the same id whichever side opens the
            // chat.
            ApiClient(20).doGetConversation(
                SessionAccessor.getUserId(),
                androidx.camera.camera2.interop.e(12, activity, conversationId),
                MultiCallbackListener(8)
            )
        }
    }

}
