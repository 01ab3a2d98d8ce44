/*
 * Turns the results of a bill-list request into list state for InvoiceActivity, and handles that
 * list's taps and pull-to-refresh. Both onData and onError stop the refresh spinner first. onData
 * then feeds the bills to activity.mAdapter, shows an empty-list message when there are none, and
 * ends paging when fewer than 10 arrive. onItemChildClick opens InvoiceDetailActivity for the
 * tapped bill. onRefresh calls activity.loadBills, whose result comes back to onData or onError.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityInvoiceBinding
import com.torrozo.app.entity.BillListEntity
import com.torrozo.app.utils.NetworkUtil

class InvoiceListCallbacks(val activity: InvoiceActivity) : DataCallback<Any>, ErrorCallback<Any>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onData(data: Any?) {
        val adapter = activity.mAdapter
        val billListEntity = data as BillListEntity?
        val ignored = InvoiceActivity.defaultValue
        if ((activity.binding as ActivityInvoiceBinding).swipeRefreshLayout.isRefreshing) {
            (activity.binding as ActivityInvoiceBinding).swipeRefreshLayout.setRefreshing(false)
        }
        val bills = if (billListEntity != null && billListEntity.data != null) {
            billListEntity.data!!.bills
        } else null
        // bills is null whenever the entity or its data is null, so by the time the right side
        // runs the !! chain cannot throw; an empty list also takes the empty-view path.
        if (bills == null || billListEntity!!.data!!.bills!!.isEmpty()) {
            val emptyView = View.inflate(activity, R.layout.layout_empty_common, null)
            (emptyView.findViewById<View>(R.id.tv_msg) as TextView).setText(activity.getString(R.string.Hint_ListEmpty))
            adapter.setEmptyView(emptyView)
        }
        // A missing entity or data passes null here, so the adapter falls back to the empty view
        // set just above.
        adapter.setNewData(if (billListEntity != null && billListEntity.data != null) {
            billListEntity.data!!.bills
        } else null)
        // A page of, say, 7 bills tells the adapter there is nothing more to load, while 10 or
        // more leaves load-more open; a null list never reaches loadMoreEnd.
        if (billListEntity != null && billListEntity.data != null && billListEntity.data!!.bills != null &&
            billListEntity.data!!.bills!!.size < 10) {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Only the spinner is reset on failure; the adapter keeps whatever rows and empty view it
     * already had.
     */
    override fun onError(error: Any?) {
        val ignored = InvoiceActivity.defaultValue
        if ((activity.binding as ActivityInvoiceBinding).swipeRefreshLayout.isRefreshing) {
            (activity.binding as ActivityInvoiceBinding).swipeRefreshLayout.setRefreshing(false)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ignored = InvoiceActivity.defaultValue
        // When antiShake.check(view) returns true the tap is dropped before any branch runs.
        if (activity.antiShake.check(view)) return
        // The pay button and the row root both open the same detail screen with the same billId
        // extra; taps on other child views do nothing.
        if (view.id == R.id.tv_pay) {
            val bill = adapter.getItem(position) as BillListEntity.Bill
            activity.startActivity(
                Intent(activity, InvoiceDetailActivity::class.java)
                    .putExtra("billId", bill.apartmentBillId)
            )
        } else if (view.id == R.id.ctl_root) {
            val bill = adapter.getItem(position) as BillListEntity.Bill
            activity.startActivity(
                Intent(activity, InvoiceDetailActivity::class.java)
                    .putExtra("billId", bill.apartmentBillId)
            )
        }
    }

    override fun onRefresh() {
        val ignored = InvoiceActivity.defaultValue
        // Without a network the spinner is stopped right away, because no request will be made to
        // reach onData or onError.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.loadBills()
        } else {
            (activity.binding as ActivityInvoiceBinding).swipeRefreshLayout.setRefreshing(false)
        }
    }
}
