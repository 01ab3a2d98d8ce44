/*
 * Serves an event list fragment as load callback, item click listener and pull-to-refresh
 * listener. The type given at construction selects the behaviour: in onData, 2 replaces the list
 * with a first page and anything else appends; in onError, 3 only stops the refresh spinner and
 * anything else rolls back the page counter. Item clicks open EventDetailActivity or start the
 * attend or cancel-attend flow, which decides between the two by comparing the button label.
 * Refresh reloads the first page through the fragment only when a network is available.
 */
package app.event.comment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import app.ui.EventApplyFailureCallback
import app.ui.EventApplySuccessCallback
import app.ui.EventConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.CallbackDispatcher
import com.torrozo.app.activity.EventDetailActivity
import com.torrozo.app.databinding.FragmentSwipeRcvBinding
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.EventListBean
import com.torrozo.app.fragment.event.EventFragment
import com.torrozo.app.utils.NetworkUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CustomAlertDialog

class EventListCallbacks(val fragment: EventFragment, val type: Int) : OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener, DataCallback<Any>,ErrorCallback<Any> {

    // type 2 handles the first page, any other type a further page
    override fun onData(result: Any?) {
        // A null result is tolerated in the append branch but throws in the first-page branch,
        // where bean is asserted.
        val bean = result as EventListBean?
        when (type) {
            2 -> {
                val currentBinding = fragment.binding as FragmentSwipeRcvBinding
                // Stops the pull-to-refresh spinner once the first page arrives.
                if (currentBinding.swipeRefreshLayout.isRefreshing) {
                    currentBinding.swipeRefreshLayout.isRefreshing = false
                }

                // A missing or empty list installs the empty view; its text comes from
                // filterStatus, where "upcoming" and "ongoing" get their own hints and any other
                // value gets the past-events hint.
                if (bean!!.data?.events == null || bean.data!!.events!!.size == 0) {
                    val emptyView: View = View.inflate(fragment.context, R.layout.layout_empty_common, null)
                    val textView = emptyView.findViewById<TextView>(R.id.tv_msg)
                    textView.text =
                        if (fragment.filterStatus == "upcoming") fragment.getString(R.string.Community_EventAll_NoUpcomingEventsHint) else if (fragment.filterStatus == "ongoing") fragment.getString(
                            R.string.Community_EventAll_NoOngoingEventsHint
                        ) else fragment.getString(
                            R.string.Community_EventAll_NoPastEventsHint
                        )
                    fragment.eventsAdapter.setEmptyView(emptyView)
                }
                // Replaces the whole list, even with null, after the empty view has been prepared.
                fragment.eventsAdapter.setNewData(bean.data?.events)
                // Fewer than 10 events ends load-more; for example 7 events call loadMoreEnd,
                // while exactly 10 keeps the adapter offering more.
                if (bean.data?.events != null && bean.data!!.events!!.size < 10) {
                    fragment.eventsAdapter.loadMoreEnd()
                }
            }
            else -> {
                val entityList = bean?.data?.events
                // A short page is appended and ends loading; a full page, or a null list, skips
                // this branch.
                if (entityList != null && bean!!.data!!.events!!.size < 10) {
                    fragment.eventsAdapter.addData(bean.data!!.events!!)
                    fragment.eventsAdapter.loadMoreEnd()
                } else {
                    // Full or null pages go to CallbackDispatcher with code 9 on the main looper
                    // after 100 ms instead of being appended here.
                    Handler(Looper.getMainLooper()).postDelayed(CallbackDispatcher(
                        9,
                        bean,
                        fragment
                    ),100)
                }
            }
        }
    }

    override fun onError(result: Any?) {
        when (type) {
            // Type 3 only stops the refresh spinner and leaves the adapter as it is.
            3 -> {
                val currentBinding = fragment.binding as FragmentSwipeRcvBinding
                if (currentBinding.swipeRefreshLayout.isRefreshing) {
                    currentBinding.swipeRefreshLayout.isRefreshing = false
                }
            }
            else -> {
                // Steps the page counter back by one, so a failed load at page 3 leaves page 2,
                // then marks load-more as failed.
                fragment.page--
                fragment.eventsAdapter.loadMoreFail()
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        // Unlike the comment listener, the antiShake check here is passed the tapped view.
        if (fragment.antiShake.check(view)) return
        // Every row is cast to EventBean, so this list must hold only EventBean items.
        val bean = adapter.getItem(position) as EventBean
        when (view.id) {
            // The detail screen gets the bean, its list position and the source tag "all_events".
            R.id.ctl_event -> fragment.startActivity(
                Intent(fragment.context, EventDetailActivity::class.java)
                    .putExtra("itemsBean", bean)
                    .putExtra("position", position)
                    .putExtra("from", "all_events")
            )
            // Attend directly, or confirm before cancelling the attendance
            R.id.tv_attend -> if (fragment
                    .getString(R.string.Community_Event_AttendBtn) == bean.getButtonString(
                    fragment.context
                )
            ) {
                // The attend branch is taken only when the button text equals the attend label;
                // the context read once here is shared by the progress view and both callbacks.
                val context = fragment.context
                UiUtils.showProgress(context)
                // The success callback receives fragment, bean and position, while the failure
                // callback gets only context and bean, both with the value 2.
                ApiClient(20).attendEvent(
                    bean.eventId,
                    SessionState.accessor.getProjectId2(),
                    EventApplySuccessCallback(fragment, bean, position, context, 2),
                    EventApplyFailureCallback(context, bean, 2)
                )
            } else {
                // Any other button text goes through EventConfirmDialog, which gets the same
                // fragment, bean, position and value 2 as the attend callbacks.
                val customAlertDialog: CustomAlertDialog =
                    EventConfirmDialog(
                        fragment,
                        bean,
                        position,
                        fragment.context,
                        R.style.ProgressHUD,
                        2
                    )
                // Only the button and message texts are set here; what confirming does is handled
                // inside EventConfirmDialog.
                customAlertDialog.setConfirm(fragment.getString(R.string.Button_Ok))
                customAlertDialog.setCancel(fragment.getString(R.string.Button_Cancel))
                customAlertDialog.setMessage(fragment.getString(R.string.Community_EventCancelAttendPop_Tip))
                customAlertDialog.show()
            }
        }
    }

    override fun onRefresh() {
        // Without a network the spinner is stopped at once; otherwise loadFirstPage runs and the
        // spinner keeps going until onData stops it.
        if (NetworkUtil.isNetworkAvailable(fragment.context))
            fragment.loadFirstPage()
        else
            (fragment.binding as FragmentSwipeRcvBinding).swipeRefreshLayout.isRefreshing = false
    }

}
