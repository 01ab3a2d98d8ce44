/*
 * Shows a reservation's canceled rerent periods in a pull-to-refresh list. createBinding builds
 * the view binding. initViews wires the list, its adapter, the refresh gesture and the back
 * button, and turns the refresh indicator on. initData asks the ApiClient for the canceled rerents
 * of the "reservationId" intent extra and passes two listener objects built around this activity.
 * Each row shows a start date, an end date and a day count.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityRerentCancelationsBinding
import com.torrozo.app.entity.ListCanceledRerentResponse
import com.torrozo.app.utils.SteyDateUtil

class RerentCancellationsActivity : BaseVBActivity<ActivityRerentCancelationsBinding>() {
    /**
     * Built lazily on first access, which happens in initViews. It starts with null data, so the
     * list stays empty until items are handed to the adapter.
     */
    val mAdapter by lazy {
        object : BaseQuickAdapter<ListCanceledRerentResponse.RerentBean, BaseViewHolder>(R.layout.item_rerent_cancelation, null) {
            override fun convert(
                baseViewHolder: BaseViewHolder,
                rerentBean: ListCanceledRerentResponse.RerentBean
            ) {
                // The format string depends on totalDaysCount. A count below 2 (for example 1, or
                // 0) uses Rerent_DateAndTotalDayHint, while 2 or more (for example 3) uses
                // Rerent_DateAndTotalDaysHint. Both receive the same three arguments: the start
                // date and end date formatted by formatToPoint, then the count.
                baseViewHolder.setText(
                    R.id.tv_date,
                    if (rerentBean.totalDaysCount < 2)
                        String.format(
                            mContext.getString(R.string.Rerent_DateAndTotalDayHint),
                            SteyDateUtil.formatToPoint(rerentBean.startOn),
                            SteyDateUtil.formatToPoint(rerentBean.endOn),
                            rerentBean.totalDaysCount
                        )
                    else
                        String.format(
                            mContext.getString(R.string.Rerent_DateAndTotalDaysHint),
                            SteyDateUtil.formatToPoint(rerentBean.startOn),
                            SteyDateUtil.formatToPoint(rerentBean.endOn),
                            rerentBean.totalDaysCount
                        )
                )
            }

        }
    }

    // Inflates the layout and fails with the id of the first required view that is missing
    override fun createBinding(): ActivityRerentCancelationsBinding {
        val view = layoutInflater.inflate(R.layout.activity_rerent_cancelations, null, false)
        // id always holds the id of the view looked up last, so when a lookup fails the error
        // below names that exact view.
        var id = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout
                val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                if (swipeRefreshLayout != null) {
                    id = R.id.tv_title
                    // tv_title must exist in the layout, but it is not passed into the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        return ActivityRerentCancelationsBinding(
                            view as ConstraintLayout,
                            ivBack,
                            recyclerView,
                            swipeRefreshLayout
                        )
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val adapter = mAdapter
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that its own size does not change when the adapter's contents
            // change.
            setHasFixedSize(true)
            adapter.bindToRecyclerView(this)
            // Item child clicks and the refresh gesture below each get their own listener instance
            // of the same class, both bound to this activity.
            adapter.setOnItemChildClickListener(RerentCancellationsListener(this@RerentCancellationsActivity))
        }
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener(RerentCancellationsListener(this@RerentCancellationsActivity))
            // Shows the spinner before any data arrives. Setting isRefreshing from code does not
            // fire the refresh listener, so this line starts no reload by itself.
            isRefreshing = true
        }
        binding.ivBack.setOnClickListener(ViewClickListener2(this, 19))
    }

    override fun initData() {
        val apiClient = ApiClient(20)
        // getStringExtra returns null when the extra is absent, and that value is passed on
        // unchanged.
        apiClient.getCanceledRerents(
            intent.getStringExtra("reservationId"),
            RerentCancellationsListener(this),
            RerentCancellationsListener(this),
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
