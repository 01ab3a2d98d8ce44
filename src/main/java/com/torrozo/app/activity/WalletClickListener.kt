/*
 * Dispatches clicks on the wallet screen by the action code it was built with. The codes cover
 * going back, opening transactions, starting a re-rent, opening the index or referral pages,
 * loading the first issued bill, and showing the currency switcher. Most branches read state that
 * WalletActivity has already loaded: currency, selectedAccount, currencyList and its view binding.
 * Branches that call the server show a progress indicator and leave the result to
 * WalletDataCallback, or to MultiCallbackListener on error.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.api.ApiClient
import callback.ErrorCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.databinding.ActivityWalletBinding
import com.torrozo.app.entity.FirstBillResponse
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.entity.WalletBalanceEntity
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CurrencyPop
import app.login.LoginFlowController
import app.util.AppUtils
import http.HttpRequest

class WalletClickListener(
    val activity: WalletActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Going back simply finishes the wallet when a home activity exists. Otherwise it
            // starts the app version check through LoginFlowController.
            0 -> {
                if (AppUtils.getHomeActivity() != null) {
                    activity.finish()
                } else {
                    activity.getSupportFragmentManager()
                    LoginFlowController(activity).fetchAppVersion(null, null)
                }
            }

            1 -> {
                // Transactions open only when both a currency and a selected account are set. The
                // extra currency falls back to an empty string when the account has no currency.
                if (!TextUtils.isEmpty(activity.currency) && activity.selectedAccount != null) {
                    val intent: Intent = Intent(
                        activity,
                        WalletTransactionActivity::class.java
                    ).putExtra("walletId", activity.currency)
                    val selected: WalletBalanceEntity.CurrencyAccount? = activity.selectedAccount
                    var currency: String = ""
                    if (selected != null) {
                        currency = selected.currency ?: ""
                    }
                    activity.startActivity(intent.putExtra("currency", currency))
                }
            }

            // A re-rent is allowed only for tenants. Only the first tenant reservation is used for
            // the ids, the primary-tenant check and the analytics project id.
            2 -> {
                val tenants: ArrayList<ReservationEntity.Reservation> =
                    SessionAccessor.getTenantReservations()
                if (tenants.isEmpty()) {
                    Toaster.show(activity.getString(R.string.SteyWallet_OnlyTenantToast))
                } else {
                    val isPrimary: Boolean = tenants.get(0).isPrimaryTenant()
                    val reservationId: String? = tenants.get(0).reservationId
                    val projectId: String? = tenants.get(0).projectId
                    val release: Boolean = PackageUtil.isRelease()
                    val params: Bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf(
                        "flow",
                        "rerent",
                        "page",
                        "wallet"
                    )
                    params.putString("event", "click")
                    params.putString("element", "rerent_button")
                    params.putString("project_id", projectId)

                    // The click event is logged to Firebase Analytics only in release builds and
                    // only when this is not a first install. It carries user id and time fields
                    // added to the same bundle.
                    if (!SessionState.firstInstall && release) {
                        val analytics: FirebaseAnalytics = com.google.android.gms.measurement.internal.CommonUtil.analytics()
                        com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(
                            params,
                            "user_id",
                            "update_time"
                        )
                        analytics.logEvent("wlt_pg_rrnt_btn_clk", params)
                    }

                    // Only the primary tenant may open the re-rent page; anyone else gets a toast
                    // instead.
                    if (isPrimary) {
                        activity.startActivity(
                            Intent(
                                activity,
                                MyRerentActivity::class.java
                            ).putExtra("reservationId", reservationId)
                                .putExtra("projectId", projectId)
                        )
                    } else {
                        Toaster.show(activity.getString(R.string.Rerent_PrimaryTenantLimitToast))
                    }
                }
            }

            3 -> {
                SwitchToActivityUtil.navToSteyIndexActivity(
                    activity,
                    "Stey_Index_From_Wallet",
                    null
                )
            }

            4 -> {
                SwitchToActivityUtil.navToReferralPage(activity)
            }

            // Loads the first issued bill. The progress indicator shown here is left to the
            // callbacks, and the result goes to WalletDataCallback with code 1.
            5 -> {
                UiUtils.showProgress(activity)
                val client: ApiClient = ApiClient(20)
                val callback: WalletDataCallback = WalletDataCallback(activity, 1)
                val errorCallback: ErrorCallback<Any> = MultiCallbackListener(20)
                val path: String = "https://api.service.example" + "/api/app" + "/me/wallet/get-first-emitted-bill"
                val httpRequest: HttpRequest = HttpRequest(path)
                httpRequest.headers.put(client.headers as HttpHeaders)
                client.sendRequest(
                    httpRequest,
                    callback,
                    errorCallback,
                    FirstBillResponse::class.java,
                    true
                )
            }

            else -> {
                // The switcher opens only when there are at least two currencies. A null list
                // counts as zero, so one currency or none does nothing.
                if ((if (activity.currencyList != null) activity.currencyList!!
                        .size else 0) > 1
                ) {
                    if (activity.currencyList != null) {
                        // Marks the entry whose currency equals the selected account's currency.
                        // For example, with [HKD, CNY] and CNY selected, HKD becomes false and CNY
                        // becomes true.
                        for (wallet in activity.currencyList!!) {
                            wallet.select = activity.selectedAccount?.currency == wallet.currency
                        }
                    }
                    val builder: com.lxj.xpopup.core.PopupInfo = com.lxj.xpopup.core.PopupInfo()
                    // The popup is anchored to the currency row in the layout.
                    builder.f = (activity.binding as ActivityWalletBinding).llCurrency
                    builder.w = 1
                    builder.q = PopupPosition.Bottom
                    builder.d = false

                    val currencyList = activity.currencyList
                    val ivCurrency: ImageView = (activity.binding as ActivityWalletBinding).switchAccountArrow
                    val listener: WalletCurrencySelectListener = WalletCurrencySelectListener(activity)

                    // CurrencyPop receives the arrow image and WalletCurrencySelectListener, which
                    // is bound to the same activity and handles the chosen currency.
                    val popupView: BasePopupView = CurrencyPop(
                        activity,
                        currencyList,
                        ivCurrency,
                        listener
                    )
                    popupView.popupInfo = builder
                    popupView.show()
                }
            }
        }
    }
}
