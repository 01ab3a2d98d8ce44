/*
 * Shows one wallet's transactions and reloads them from a search endpoint whenever a type or date
 * filter arrives over EventBus. initViews registers for events, reads the wallet id from the
 * intent and binds the adapter; initData then starts the first load. Each load builds a fresh
 * request from the current filter fields plus the wallet id and optional currency.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.activity.adapter.WalletTransactionAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityWalletTransactionBinding
import com.torrozo.app.entity.WalletTransactionEntity
import app.event.DateFilterEvent
import http.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletTransactionActivity : BaseVBActivity<ActivityWalletTransactionBinding>() {
    private var walletId: String? = null
    val transactionAdapter = WalletTransactionAdapter(0, null).apply {
        addItemType(1, R.layout.item_wallet_month)
        addItemType(2, R.layout.item_wallet_transaction)
    }

    /**
     * -1 means no date picked yet; onMessageEvent sets year and month together from one date
     * event.
     */
    @JvmField var selectedYear = -1
    @JvmField var selectedMonth = -1
    /**
     * Empty means no type filter, so walletTransactionType is left out of the request.
     */
    private var filterType: String = ""

    override fun createBinding(): ActivityWalletTransactionBinding {
        return ActivityWalletTransactionBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        walletId = intent.getStringExtra("walletId")
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        transactionAdapter.bindToRecyclerView(binding.recyclerView)

        binding.llFilter.setOnClickListener(WalletTransactionClickListener(this, 1))
        binding.llTime.setOnClickListener(WalletTransactionClickListener(this, 0))
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        loadTransactions()
    }

    private fun loadTransactions() {

        // With no wallet id, no request is sent and the list keeps its current contents. This
        // return is also what lets walletId!! below hold.
        if (TextUtils.isEmpty(walletId)) return

        // Currency is reread from the intent on each load and is sent only when non-empty.
        val currency = intent.getStringExtra("currency")


        val apiClient = ApiClient(20)

        val url = "https://gateway.example" + "/api/app" + "/me/wallet/search-trn"
        val request = HttpRequest(url)
        request.headers.put(apiClient.headers as HttpHeaders)
        // Year and month are only sent together, once both have been picked
        if (selectedYear != -1 && selectedMonth != -1) {
            request.param("year", selectedYear)
            request.param("month", selectedMonth)
        }
        if (!TextUtils.isEmpty(filterType)) {
            request.param("walletTransactionType", filterType)
        }
        request.param("walletId", walletId!!)
        if (!TextUtils.isEmpty(currency)) {
            request.param("currency", currency)
        }

        apiClient.execute(
            request,
            ActivityResponseCallback(this, 15),
            {

            },
            WalletTransactionEntity::class.java,
            true
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val TYPE_NONE = 0
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(dateFilterEvent: DateFilterEvent) {
        // Each event changes only its own filter, so the other one carries over. For example, a
        // type event after picking 2023/5 still sends year and month. A null type clears the type
        // filter.
        if (dateFilterEvent.isTypeFilter) {
            filterType = dateFilterEvent.type ?: ""
            loadTransactions()
        } else {
            selectedYear = dateFilterEvent.year
            selectedMonth = dateFilterEvent.month
            loadTransactions()
        }
    }
}
