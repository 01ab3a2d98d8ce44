/*
 * Lists the bills returned by the invoice list endpoint and opens InvoiceDetailActivity for the
 * one tapped. loadBills fetches the list and replaces the adapter's data. It runs on first load,
 * on pull-to-refresh, and whenever a HomeRefreshEvent arrives on the default EventBus. initViews
 * turns on the swipe-refresh spinner, and both the success and the error callback turn it off.
 * System back presses go through a dispatcher callback that finishes only when a home activity
 * exists; otherwise it calls LoginFlowController.fetchAppVersion.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppUtils
import app.api.ApiClient
import app.event.HomeRefreshEvent
import http.HttpRequest
import app.login.LoginFlowController
import logging.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityInvoiceBinding
import com.torrozo.app.entity.BillListEntity
import com.torrozo.app.utils.SteyDateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvoiceActivity : BaseVBActivity<ActivityInvoiceBinding>() {
    companion object {
        const val defaultValue = 0
    }


    /**
     * Created lazily on first use in initViews. Each row shows a bill's type, its date, an
     * optional time tip, and a pay button whose label and background depend on whether the bill is
     * closed.
     */
    val mAdapter by lazy { object : BaseQuickAdapter<BillListEntity.Bill, BaseViewHolder>(R.layout.item_invoice, null) {
        override fun convert(helper: BaseViewHolder, item: BillListEntity.Bill) {
            helper.a(R.id.tv_pay)
            helper.a(R.id.ctl_root)
            helper.setText(R.id.tv_title, item.apartmentBillType)
            helper.setText(R.id.tv_date, item.dateString)
            // Computed once and reused for the tip text and for the two flags passed below, which
            // are true only when the tip is non-empty.
            val timeTip = item.getTimeTip(mContext)
            helper.setText(R.id.tv_time_tip, timeTip)
            helper.f(R.id.iv_time, !TextUtils.isEmpty(timeTip))
            helper.f(R.id.tv_time_tip, !TextUtils.isEmpty(timeTip))
            // A closed bill shows the paid label with the corner_200_d0 background; an open bill
            // shows the pay-now label with corner_200_6d.
            helper.setText(R.id.tv_pay, if (item.isClosed) R.string.Invoice_PaidLabel else R.string.Invoice_PayNowBtn)
            helper.d(R.id.tv_pay, if (item.isClosed) R.drawable.corner_200_d0 else R.drawable.corner_200_6d)
        }
    } }

    override fun createBinding(): ActivityInvoiceBinding {
        return ActivityInvoiceBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Added with enabled = true, so it handles every system back press while this activity is
        // active; the ivBack button below calls finish directly and skips this home-activity
        // check.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                run {
                    val mainActivity = AppUtils.getHomeActivity()
                    if (mainActivity != null) {
                        finish()
                    } else {
                        // When no home activity is found, the activity is not finished and this
                        // call, with two nulls, runs instead.
                        LoginFlowController(this@InvoiceActivity).fetchAppVersion(
                            null,
                            null
                        )
                    }
                }
            }
        })
        val end = SteyDateUtil.getRemainHourMinOfToday()
        AppLogger.getInstance().d("initView: $end")

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Declares that adapter changes do not alter the RecyclerView's own size, so it can
            // skip a full relayout when rows update.
            setHasFixedSize(true)
            mAdapter.bindToRecyclerView(binding.recyclerView)
            // Handles clicks on row child views. getItem returns null for a position outside the
            // data, and such a click is ignored; otherwise the bill's apartmentBillId is passed as
            // the "billId" extra.
            mAdapter.setOnItemChildClickListener { _, _, position ->
                val bill = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
                startActivity(
                    Intent(this@InvoiceActivity, InvoiceDetailActivity::class.java)
                        .putExtra("billId", bill.apartmentBillId)
                )
            }
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefreshLayout.setOnRefreshListener { loadBills() }
        // Shows the spinner before initData's first load; only the two load callbacks clear it.
        binding.swipeRefreshLayout.isRefreshing = true

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        loadBills()
    }

    fun loadBills() {
        val apiClient = ApiClient(20)
        // Only the client's headers are attached; no parameters are sent.
        val request = HttpRequest("https://gateway.example" + "/api/app" + "/me/invoice/list-bill")
        request.headers.put(apiClient.headers)
        apiClient.sendRequest(
            request,
            { response: BillListEntity ->
                binding.swipeRefreshLayout.isRefreshing = false
                // setNewData replaces the current list instead of appending, so after a refresh
                // the screen shows exactly the latest response.
                mAdapter.setNewData(response.data.bills)
            },
            { binding.swipeRefreshLayout.isRefreshing = false },
            BillListEntity::class.java,
            true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeRefreshEvent?) {
        // The event's contents are not read; each one triggers a full reload of the list.
        loadBills()
    }
}
