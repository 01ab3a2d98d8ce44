/*
 * Handles the order list's network results, error results and item clicks for MyOrdersFragment,
 * with the mode given at construction choosing the behaviour. The fragment passes 0 and 1 for a
 * first-page load, 2 and 3 for a next-page load, and 4 for clicks.
 */
package com.torrozo.app.fragment.steyplus

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrozo.app.R
import com.torrozo.app.activity.SteyPlusOrderDetailActivity
import com.torrozo.app.entity.SteyPlusListMyOrderResponse

class MyOrdersCallback(val fragment: MyOrdersFragment, val mode: Int) : DataCallback<Any>, ErrorCallback<Any>, BaseQuickAdapter.OnItemChildClickListener {
    override fun onData(data: Any) {
        // The cast throws if the response is of another type.
        data as SteyPlusListMyOrderResponse
        when (mode) {
            0 -> {
                fragment.binding.swipeRefresh?.isRefreshing = false
                fragment.adapter.setNewData(data.data?.orders)
                // Fewer than 10 orders counts as the last page: 7 orders stop further load-more
                // requests, while exactly 10 leave load-more enabled.
                if (data.data?.orders != null && data.data!!.orders!!.size < 10) {
                    fragment.adapter.loadMoreEnd()
                }
            }
            else -> {
                if (data.data?.orders != null && data.data!!.orders!!.size < 10) {
                    fragment.adapter.addData(data.data!!.orders!!)
                    fragment.adapter.loadMoreEnd()
                } else {// more pages may follow: append after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        // When orders is null nothing is appended, but the load-more state is
                        // still finished.
                        data.data?.orders?.let { fragment.adapter.addData(it) }
                        fragment.adapter.loadMoreComplete()
                    }, 100)
                }
            }
        }
    }

    override fun onError(data: Any) {
        when (mode) {
            1 -> fragment.binding.swipeRefresh?.isRefreshing = false
            else -> {
                // Rolls page back so the next load-more request asks for the same page again.
                fragment.page--
                fragment.adapter.loadMoreFail()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When the check returns true, the click is ignored.
        if (fragment.antiShake.check(view)) {
            return
        }
        when (view.id) {
            R.id.tv_more -> {
                val order = adapter.getItem(position) as SteyPlusListMyOrderResponse.Order
                // The detail screen receives the order's id under the "orderId" extra.
                fragment.startActivity(Intent(fragment.context, SteyPlusOrderDetailActivity::class.java).putExtra("orderId", order.id))
            }
        }
    }
}
