/*
 * Shows one bill's detail and drives its payment actions. The bill id comes from the launching
 * intent and is fetched by loadBillDetail, which caches the result in billData and hands it to
 * InvoiceDetailCallback. loadUtilityPopup reads projectId and apartmentBillId from that cache, so
 * its parameters are null until a detail load has succeeded. Loading starts in onResume rather
 * than initData and is guarded by needReload: a ShowSuccessPopData event sets the flag, schedules
 * a reload two seconds later on the main-thread handler, and may show a success tip. A
 * MessageHolder event with non-empty text closes the screen.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.event.MessageHolder
import app.event.ShowSuccessPopData
import http.HttpRequest
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.activity.adapter.BillDetailAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityInvoiceDetailBinding
import com.torrozo.app.entity.BillDetailEntity
import com.torrozo.app.entity.ShowUtilityPopupResponse
import com.torrozo.app.widget.TipPop
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvoiceDetailActivity : BaseVBActivity<ActivityInvoiceDetailBinding>() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Null until the first successful detail response; loadUtilityPopup reads its ids from here.
     */
    var billData: BillDetailEntity.Data? = null

    var popupView: BasePopupView? = null
    /**
     * Item types 1 to 4 are mapped to the three top-section layouts and the payment record layout.
     */
    val detailAdapter = BillDetailAdapter(0, null).apply {
        addItemType(1, R.layout.item_invoice_detail_top1)
        addItemType(2, R.layout.item_invoice_detail_top2)
        addItemType(3, R.layout.item_invoice_detail_top3)
        addItemType(4, R.layout.item_payment_record)
    }
    /**
     * Taken from the "from" intent extra in initViews; null when the launching intent did not set
     * it.
     */
    var fromSource: String? = null
    /**
     * Set when a payment success event arrives so that onResume skips its immediate load while the
     * delayed one is pending; every loadBillDetail call clears it.
     */
    private var needReload = false

    /**
     * Bound to the main looper so the delayed reload runs on the UI thread; onDestroy empties its
     * queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun createBinding(): ActivityInvoiceDetailBinding {
        return ActivityInvoiceDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        fromSource = intent.getStringExtra("from")
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@InvoiceDetailActivity)
            detailAdapter.bindToRecyclerView(this)
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        // A manual refresh always passes autoPop = false.
        binding.swipeRefreshLayout.setOnRefreshListener { loadBillDetail(false) }
        // The spinner stays on until the load started by onResume answers; both the success and
        // the error callback clear it.
        binding.swipeRefreshLayout.isRefreshing = true

        // Online pay checks the utility tip and opens the pay screen; PDF fetches the bill file;
        // wallet pay checks the same tip and opens the wallet pop.
        binding.tvPayOnline.setOnClickListener(InvoiceActionClickListener(this, 0))
        binding.tvViewPdf.setOnClickListener(InvoiceActionClickListener(this, 1))
        binding.tvPayWallet.setOnClickListener(InvoiceActionClickListener(this, 2))
        binding.ivBack.setOnClickListener { finish() }

    }

    /**
     * Left empty because the first load happens in onResume, which also runs each time the screen
     * returns to the foreground.
     */
    override fun initData() {

    }

    fun loadBillDetail(autoPop: Boolean) {
        // Cleared before the request is sent, so an onResume that happens while this load is in
        // flight starts another load.
        needReload = false
        val apiClient = ApiClient(20)
        // Read from the intent on every call, so each reload targets the same bill.
        val billId = intent.getStringExtra("billId")
        val request = HttpRequest("https://gateway.example" + "/api/app" + "/me/invoice/get-bill-detail")
        request.headers.put(apiClient.headers)
        request.param("billId", billId)
        apiClient.sendRequest(
            request,
            { response: BillDetailEntity ->
                binding.swipeRefreshLayout.isRefreshing = false
                billData = response.data
                // autoPop is forwarded unchanged, and billData is already updated when this runs.
                InvoiceDetailCallback(this, autoPop, 1).onData(response)
            },
            { binding.swipeRefreshLayout.isRefreshing = false },
            BillDetailEntity::class.java,
            true
        )
    }

    /**
     * Takes its ids from billData; if no detail has loaded yet, both are null when passed to
     * request.param.
     */
    fun loadUtilityPopup(autoPop: Boolean) {
        val apiClient = ApiClient(20)
        val projectId = billData?.projectId
        val billId = billData?.apartmentBillId
        val request = HttpRequest(
            "https://gateway.example" + "/api/app" + "/me/invoice/show-utility-invoice-popup"
        )
        request.headers.put(apiClient.headers)
        request.param("projectId", projectId)
        request.param("billId", billId)
        apiClient.sendRequest(
            request,
            InvoiceDetailCallback(this, autoPop, 0),
            { },
            ShowUtilityPopupResponse::class.java,
            true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed reload so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder?) {
        // Only an event carrying non-empty text closes this screen; a null event or empty text is
        // ignored.
        if (!TextUtils.isEmpty(event?.text)) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while needReload is set, so after a success event followed by onResume only the
        // delayed load runs, not an extra immediate one.
        if (!needReload) {
            loadBillDetail(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: ShowSuccessPopData?) {
        needReload = true
        // The reload is scheduled two seconds later for any event, even a null one; only the tip
        // below depends on popType.
        handler.postDelayed({ loadBillDetail(false) }, 2000)
        data.run {
            if (this?.popType == "show_success_pop") {
                val popupInfo = PopupInfo()
                val tipPop: BasePopupView =
                    TipPop(this@InvoiceDetailActivity, getString(R.string.Invoice_DetailPaidPop_Tip))
                tipPop.popupInfo = popupInfo
                // The tip dismisses itself 3000 ms after it is shown.
                tipPop.show()?.delayDismiss(3000)
            }
        }
    }
}
