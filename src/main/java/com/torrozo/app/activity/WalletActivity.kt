package com.torrozo.app.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.api.ApiClient
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.MainClass
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityWalletBinding
import com.torrozo.app.entity.WalletBalanceEntity
import app.util.AppUtils
import app.login.LoginFlowController
import http.HttpRequest

/**
 * 钱包
 *
 */
class WalletActivity : BaseVBActivity<ActivityWalletBinding>() {

    @JvmField var selectedAccount: WalletBalanceEntity.CurrencyAccount? = null
    @JvmField var currencyList: MutableList<WalletBalanceEntity.CurrencyAccount>? = null
    @JvmField var currency: String? = null

    override fun createBinding(): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val apiClient = ApiClient(20)
        val onSuccess = WalletDataCallback(this@WalletActivity, 0)
        val onError = MultiCallbackListener(20)
        val url = "https://gateway.hotel-app.example" + "/api/app" + "/me/wallet/get-wallet"
        val request = HttpRequest(url)
        request.headers.put(apiClient.headers as HttpHeaders)
        apiClient.sendRequest(request, onSuccess, onError, WalletBalanceEntity::class.java, true)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // The callback is enabled from the start, so it always replaces the default back
        // behaviour.
        onBackPressedDispatcher.addCallback(this@WalletActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val g = defaultCode
                val f = MainClass.instance
                val homeActivity = AppUtils.homeActivity
                // The activity finishes only when AppUtils reports a home activity. Otherwise it
                // stays open and the login flow's version fetch starts.
                if (homeActivity != null) {
                    finish()
                } else {
                    this@WalletActivity.supportFragmentManager
                    LoginFlowController(this@WalletActivity).fetchAppVersion(
                        null, null
                    )
                }
            }
        })

        // All seven views share one listener class. The second argument, 0 to 6 in this order,
        // tells the actions apart.
        binding.ivBack.setOnClickListener(WalletClickListener(this@WalletActivity, 0))
        binding.iv1.setOnClickListener(WalletClickListener(this@WalletActivity, 1))
        binding.ll1.setOnClickListener(WalletClickListener(this@WalletActivity, 2))
        binding.ll2.setOnClickListener(WalletClickListener(this@WalletActivity, 3))
        binding.ll3.setOnClickListener(WalletClickListener(this@WalletActivity, 4))
        binding.ctlPay.setOnClickListener(WalletClickListener(this@WalletActivity, 5))
        binding.llCurrency.setOnClickListener(WalletClickListener(this@WalletActivity, 6))
    }

companion object {
        const val defaultCode: Int = 0
    }
}
