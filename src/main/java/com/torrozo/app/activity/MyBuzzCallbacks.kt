/*
 * Serves the my-buzz list screen as its data, error, item-click and pull-to-refresh handler, with
 * kind picking how onData and onError behave. In onData, kind 0 replaces the adapter's content
 * with a first page and any other kind appends a further page. Item clicks open the buzz detail or
 * a profile, or send a like or unlike through ApiClient. A refresh calls the activity's loadData
 * when the network is up.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import callback.DataCallback as DataReceiver
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.databinding.ActivityMyBuzzBinding
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.utils.NetworkUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import app.dispatch.DispatchTask
import logging.AppLogger

class MyBuzzCallbacks(
    private val activity: MyBuzzActivity,
    private val kind: Int
) : DataReceiver<Any>, ErrorCallback<Any>, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onData(o: Any?) {
        when (kind) {
            0 -> {
                val r = o as BuzzListBean?
                val NO_FLAG = MyBuzzActivity.NO_FLAG
                (activity.binding as ActivityMyBuzzBinding).d.setRefreshing(false)
                // A null response, null data or an empty list all lead to the empty view with its
                // hint text and cleared adapter data.
                val list = if (r?.data != null) r.data!!.buzzes else null
                if (list == null || list.size == 0) {
                    val emptyView = View.inflate(activity, R.layout.layout_empty_common, null)
                    val tv = emptyView.findViewById<TextView>(R.id.tv_msg)
                    tv.setText(activity.getString(R.string.Community_MyBuzz_EmptyHint))
                    activity.adapter!!.setEmptyView(emptyView)
                    activity.adapter!!.setNewData(null)
                } else {
                    activity.adapter!!.setNewData(list)
                    // A first page of fewer than 10 items, say 7, means there is no next page, so
                    // load-more is ended at once.
                    if (list.size < 10) {
                        activity.adapter!!.loadMoreEnd()
                    }
                }
                (activity.binding as ActivityMyBuzzBinding).c.scrollToPosition(0)
            }
            else -> {
                val r = o as BuzzListBean?
                val NO_FLAG = MyBuzzActivity.NO_FLAG
                (activity.binding as ActivityMyBuzzBinding).d.setRefreshing(false)
                val list = r?.data?.buzzes
                // A page of 7 items is appended and load-more is ended. A null list, or one of 10
                // or more items, goes instead to a DispatchTask posted on the main looper 100 ms
                // later.
                if (list != null && list.size < 10) {
                    activity.adapter!!.addData(list)
                    activity.adapter!!.loadMoreEnd()
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(
                        DispatchTask(18, r, activity),
                        100
                    )
                }
            }
        }
    }

    override fun onError(o: Any?) {
        when (kind) {
            1 -> {
                val NO_FLAG = MyBuzzActivity.NO_FLAG
                (activity.binding as ActivityMyBuzzBinding).d.setRefreshing(false)
            }
            else -> {
                // After a failed page load, pageIndex steps back by one and the adapter shows its
                // load-more failure state.
                activity.pageIndex--
                activity.adapter!!.loadMoreFail()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val NO_FLAG = MyBuzzActivity.NO_FLAG
        // Repeated taps on the same view are dropped, and a position without an item ends the
        // handler.
        if (activity.antiShake.check(view)) return
        val itemsBean = adapter.getItem(position) as BuzzListBean.Buzz? ?: return
        when {
            view.id == R.id.ctl_buzz -> {
                activity.startActivity(
                    Intent(activity, BuzzDetailActivity::class.java)
                        .putExtra("itemsBean", itemsBean)
                        .putExtra("position", position)
                        .putExtra("from", "mybuzz")
                )
            }
            view.id == R.id.ll_heart -> {
                // The heart is disabled before the request so it cannot send a second like or
                // unlike while one is pending. The item's hasLiked value picks which call is made.
                view.setEnabled(false)
                if (itemsBean.hasLiked) {
                    ApiClient(20).unlikeBuzz(
                        itemsBean.buzzId,
                        SessionAccessor.getProjectId2(),
                        BuzzLikeCallback(view, itemsBean, activity, 1),
                        ViewCallbackListener(5, view)
                    )
                } else {
                    ApiClient(20).likeBuzz(
                        itemsBean.buzzId,
                        SessionAccessor.getProjectId2(),
                        BuzzLikeCallback(view, itemsBean, activity, 0),
                        ViewCallbackListener(4, view)
                    )
                }
            }
            view.id == R.id.ll_comment -> {
                activity.startActivity(
                    Intent(activity, BuzzDetailActivity::class.java)
                        .putExtra("itemsBean", itemsBean)
                        .putExtra("position", position)
                        .putExtra("from", "comment")
                )
            }
            // Tapping the avatar or the name opens the creator's profile by userId.
            view.id == R.id.photo || view.id == R.id.tv_name -> {
                AppLogger.d("onItemChildClick: ${itemsBean.creator.userNumber}")
                SwitchToActivityUtil.navToProfileActivity(
                    itemsBean.creator.userId,
                    activity
                )
            }
        }
    }

    override fun onRefresh() {
        val NO_FLAG = MyBuzzActivity.NO_FLAG
        // Without a network the refresh indicator stops at once and no load starts.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            (activity.binding as ActivityMyBuzzBinding).d?.setRefreshing(false)
        } else {
            activity.loadData()
        }
    }
}
