/*
 * Handles community-screen responses and failures, and the child-view clicks of the community
 * list, writing into a CommunityFragment. The type value chooses the branch. Avatar data chains
 * into loadUpcomingEvents(false). Type 1 replaces fragment.buzzes and calls updateList. Other
 * types append a further page to the adapter. The same instance can act as the child-click
 * listener, which opens activities, shows a profile warning popup, or sends like and unlike
 * requests.
 */
package com.torrozo.app.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.BuzzDetailActivity
import com.torrozo.app.activity.EventSeeAllActivity
import com.torrozo.app.activity.ExploreActivity
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.entity.CommunityViewBean
import com.torrozo.app.entity.ListDiscoverableUserAvatarResponse
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.ProfileWarnPop

class CommunityCallback(
    private val fragment: CommunityFragment,
    private val type: Int // 0/3: continue with upcoming events, 1/2: buzz list result, other: next buzz page
) :
    DataCallback<Any>, ErrorCallback<Any>, BaseQuickAdapter.OnItemChildClickListener {
    override fun onData(`object`: Any?) {
        when (type) {
            0 -> {
                fragment.avatarData = (`object` as ListDiscoverableUserAvatarResponse).data
                fragment.loadUpcomingEvents(false)
            }

            1 -> {
                // A null response or missing data leaves fragment.buzzes null, and updateList runs
                // in either case.
                fragment.buzzes = (`object` as BuzzListBean?)?.data?.buzzes
                fragment.updateList()
            }

            else -> {
                val newBuzzs = `object` as BuzzListBean
                val cells = ArrayList<CommunityViewBean>()
                // True when the page holds fewer than 10 buzzes, counting a missing list as 0. For
                // example, 7 buzzes are added and followed by loadMoreEnd, while 10 buzzes take
                // the delayed branch and end with loadMoreComplete.
                val isLoadMore = (newBuzzs?.data?.buzzes?.size ?: 0) < 10
                if (isLoadMore) {
                    newBuzzs?.data?.buzzes?.forEach {
                        cells.add(CommunityViewBean(4, it))
                    }
                    fragment.adapter?.addData(cells)
                    fragment.adapter?.loadMoreEnd()
                } else {
                    // A full page is appended 100 ms later on the main thread. Cells is only
                    // filled inside the posted block.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        newBuzzs.data?.buzzes?.forEach {
                            cells.add(CommunityViewBean(4, it))
                        }
                        fragment.adapter?.addData(cells)
                        fragment.adapter?.loadMoreComplete()
                    }, 100)
                }
            }
        }
    }

    /**
     * Type 2 clears the buzz list and type 3 still goes on to loadUpcomingEvents(false). Every
     * other type, including 0 and 1, lowers pageNum by one and reports loadMoreFail.
     */
    override fun onError(`object`: Any?) {
        when (type) {
            2 -> {
                fragment.buzzes = null
                fragment.updateList()
            }

            3 -> {
                fragment.loadUpcomingEvents(false)
            }

            else -> {
                fragment.pageNum--
                fragment.adapter?.loadMoreFail()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // A true result from antiShake.check for this view id drops the click, and a null item at
        // pos also ends the handler.
        if (fragment.antiShake.check(view.id)) {
            return
        }
        val item = adapter.getItem(pos) as CommunityViewBean? ?: return
        when (view.id) {
            R.id.ctl_explore -> {
                if (SessionState.isProfileComplete) {
                    fragment.startActivity(Intent(fragment.context, ExploreActivity::class.java))
                } else {
                    // The warning popup is created once with a fresh PopupInfo and kept on the
                    // fragment, so later taps reuse it.
                    if (fragment.warnPop == null) {
                        fragment.warnPop =
                            ProfileWarnPop(fragment.context).apply { popupInfo = PopupInfo() }
                    }
                    fragment.warnPop?.show()
                }
            }

            R.id.ctl_buzz -> {
                // Both buzz routes open the same detail screen with the same extras, except that
                // "from" is "community" here and "comment" for the comment view.
                fragment.startActivity(
                    Intent(fragment.context, BuzzDetailActivity::class.java).apply {
                        putExtra("itemsBean", item.buzz)
                        putExtra("position", pos)
                        putExtra("from", "community")
                    }
                )
            }

            R.id.ll_comment -> {
                fragment.startActivity(
                    Intent(fragment.context, BuzzDetailActivity::class.java).apply {
                        putExtra("itemsBean", item.buzz)
                        putExtra("position", pos)
                        putExtra("from", "comment")
                    }
                )
            }

            R.id.photo, R.id.tv_name -> {
                // item.buzz is non-null asserted, so tapping the avatar or name of an item without
                // a buzz throws NullPointerException.
                val creatorBean = item.buzz!!.creator
                SwitchToActivityUtil.navToProfileActivity(creatorBean.userId, fragment.activity)
            }

            R.id.tv_see_all -> {
                fragment.startActivity(Intent(fragment.context, EventSeeAllActivity::class.java))
            }

            R.id.ll_heart -> {
                // The view is disabled before the request and handed to both callbacks. hasLiked
                // picks unlike (LikeResultCallback 1, ViewCallbackListener 2) or like (0 and 1).
                view.isEnabled = false
                val buzzsBean = item.buzz!!
                if (buzzsBean.hasLiked) {
                    ApiClient(20).unlikeBuzz(
                        buzzsBean.buzzId,
                        SessionAccessor.getProjectId2(),
                        LikeResultCallback(view, buzzsBean, fragment, 1),
                        com.torrozo.app.activity.ViewCallbackListener(2, view)
                    )
                } else {
                    ApiClient(20).likeBuzz(
                        buzzsBean.buzzId,
                        SessionAccessor.getProjectId2(),
                        LikeResultCallback(view, buzzsBean, fragment, 0),
                        com.torrozo.app.activity.ViewCallbackListener(1, view)
                    )
                }
            }
        }
    }
}
