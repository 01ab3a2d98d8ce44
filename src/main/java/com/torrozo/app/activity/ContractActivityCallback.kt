/*
 * Serves the contracts screen as data and error callback, item-button listener and pull-to-refresh
 * listener, with the action code choosing the branch in onData. Action 0 fills the adapter with
 * the contract list. A tap on an item's main button sends a POST, either for a signing link or for
 * the contract file. Each request gets a new instance whose action, 5 or 4, tells onData which
 * response type it will receive, and both replies open WebViewActivity. The refresh spinner on the
 * activity's binding is turned off by the list result, by any error, and by a refresh tried
 * without network.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityContractBinding
import com.torrozo.app.entity.ContractEntity
import com.torrozo.app.entity.ContractPdfEntity
import com.torrozo.app.entity.SignContractResponse
import com.torrozo.app.utils.NetworkUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ContractExtendIncompletePop
import http.HttpRequest

class ContractActivityCallback(private val activity: ContractActivity, private val action: Int) :
    DataCallback<Any>, ErrorCallback<Any>, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * obj is cast to the response type that belongs to this instance's action, so each request
     * must be paired with the matching action code.
     */
    override fun onData(obj: Any?) {
        when (this.action) {
            // Contract list loaded
            0 -> {
                val contactEntity: ContractEntity? = obj as ContractEntity?
                var contracts: List<ContractEntity.Contract>? = null
                val activityContractBinding: ActivityContractBinding =
                    this.activity.binding as ActivityContractBinding
                val isRefreshing: Boolean = activityContractBinding.refreshLayout.isRefreshing
                // The pull-to-refresh spinner stops first, whether or not the list has items.
                if (isRefreshing) {
                    val activityContractBinding2: ActivityContractBinding =
                        this.activity.binding as ActivityContractBinding
                    activityContractBinding2.refreshLayout.setRefreshing(false)
                }
                val data: ContractEntity.Data? = contactEntity?.data
                if (data != null) {
                    contracts = data.contracts
                }
                // An empty view with the list-empty hint is installed when data or contracts is
                // null or the list is empty; the null check comes first and short-circuits, so the
                // !! chain only runs on a non-null list.
                if (contracts == null || contactEntity!!.data!!.contracts!!.isEmpty()
                ) {
                    val baseQuickAdapter: BaseQuickAdapter<*, *> =
                        this.activity.mAdapter as BaseQuickAdapter<*, *>
                    val inflate: View = View.inflate(
                        this.activity,
                        R.layout.layout_empty_common,
                        null as ViewGroup?
                    )
                    inflate.findViewById<TextView>(R.id.tv_msg)
                        .setText(this.activity.getString(R.string.Hint_ListEmpty))
                    baseQuickAdapter.setEmptyView(inflate)
                }
                val baseQuickAdapter2: BaseQuickAdapter<ContractEntity.Contract, *> =
                    this.activity.mAdapter as BaseQuickAdapter<ContractEntity.Contract, *>
                var newData: List<ContractEntity.Contract>? = null
                if (contactEntity != null) {
                    val data2: ContractEntity.Data? = contactEntity.data
                    if (data2 != null) {
                        newData = data2.contracts
                    }
                }
                // The adapter gets the contract list even when it is null or empty, so a refresh
                // replaces earlier rows instead of appending to them.
                baseQuickAdapter2.setNewData(newData)
            }

            // Contract file loaded
            4 -> {
                val contractPdfEntity: ContractPdfEntity? = obj as ContractPdfEntity?
                UiUtils.cancel()
                // data is read with !!, so a null response throws here; a null filePath is passed
                // on as the url unchanged.
                val data: ContractPdfEntity.Data? = contractPdfEntity!!.data
                // The viewer opens with type "InvoicePDFFile", the contract detail title as name,
                // and filePath as url.
                this.activity.startActivity(
                    Intent(this.activity, WebViewActivity::class.java).putExtra(
                        "type",
                        "InvoicePDFFile"
                    ).putExtra("name", this.activity.getString(R.string.Contracts_Detail_Title))
                        .putExtra("url", data?.filePath)
                )
            }

            // Signing link loaded
            else -> {
                val signContractResponse: SignContractResponse? = obj as SignContractResponse?
                UiUtils.cancel()
                val data: SignContractResponse.Data? = signContractResponse!!.data
                // Nothing opens when signUrl is null or empty, though UiUtils.cancel above has
                // already run in either case.
                if (!TextUtils.isEmpty(data?.signUrl)) {
                    val urlData: SignContractResponse.Data? = signContractResponse.data
                    this.activity.startActivity(
                        Intent(
                            this.activity,
                            WebViewActivity::class.java
                        ).putExtra("type", "Esign").putExtra("url", urlData?.signUrl)
                    )
                }
            }
        }
    }

    /**
     * Every failure, whatever the action, gets the same handling: only the refresh spinner is
     * stopped.
     */
    override fun onError(obj: Any?) {
        val activityContractBinding: ActivityContractBinding =
            this.activity.binding as ActivityContractBinding
        val isRefreshing: Boolean = activityContractBinding.refreshLayout.isRefreshing
        if (isRefreshing) {
            val activityContractBinding2: ActivityContractBinding =
                this.activity.binding as ActivityContractBinding
            activityContractBinding2.refreshLayout.setRefreshing(false)
        }
    }

    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A true result from antiShake.check drops the click before any request or navigation
        // starts.
        if (this.activity.antiShake.check(view)) {
            return
        }
        val contactEntity: ContractEntity.Contract =
            baseQuickAdapter.getItem(position) as ContractEntity.Contract
        if (view.id == R.id.tv_btn) {
            // Signable contracts ask for a signing link; the reply goes to a new instance with
            // action 5, which falls to onData's else branch and opens the e-sign page.
            if (contactEntity.isSign()) {
                val projectId: String? = contactEntity.projectId
                val apartmentContractId: String? = contactEntity.apartmentContractId
                // UiUtils.showProgress here is matched by UiUtils.cancel in onData for actions 4
                // and 5.
                UiUtils.showProgress(this.activity)
                val apiClient: ApiClient = ApiClient(20)
                val contractActivityCallback: ContractActivityCallback =
                    ContractActivityCallback(this.activity, 5)
                val errorListener: ActivityInsetsAndErrorListener =
                    ActivityInsetsAndErrorListener(0)
                val request = HttpRequest(
                    String.format("%s%s%s", "https://api.example", "/api/app", "/me/contract/sign-contract")
                )
                // The ApiClient headers are copied onto the request first; the sign call then
                // sends projectId and contractId, both from the tapped row.
                request.headers.put(apiClient.headers as HttpHeaders)
                request.param("projectId", projectId)
                request.param("contractId", apartmentContractId)
                apiClient.post(
                    request, contractActivityCallback, errorListener, SignContractResponse::class.java, true
                )
            } else {
                val apartmentContractId2: String? = contactEntity.apartmentContractId
                UiUtils.showProgress(this.activity)
                val apiClient: ApiClient = ApiClient(20)
                // Other contracts fetch the file instead: action 4 routes the ContractPdfEntity
                // reply to the viewer branch, and only contractId is sent.
                val contractActivityCallback: ContractActivityCallback =
                    ContractActivityCallback(this.activity, 4)
                val errorListener: ActivityInsetsAndErrorListener =
                    ActivityInsetsAndErrorListener(0)
                val request = HttpRequest(
                    String.format("%s%s%s", "https://api.example", "/api/app", "/me/contract/get-contract-file")
                )
                request.headers.put(apiClient.headers as HttpHeaders)
                request.param("contractId", apartmentContractId2)
                apiClient.post(
                    request, contractActivityCallback, errorListener, ContractPdfEntity::class.java, true
                )
            }
        } else if (view.id == R.id.tv_renew_contract) {
            // If the contract has a pending extension, a popup carrying its extensionId is shown.
            // Otherwise the extension screen opens with projectId, contractId, endOn and
            // reservationId extras.
            if (contactEntity.pendingExtension != null) {
                val build = PopupInfo()
                val contractExtendIncompletePop: BasePopupView =
                    ContractExtendIncompletePop(
                        this.activity,
                        contactEntity.projectId,
                        contactEntity.pendingExtension!!.extensionId,
                        contactEntity.apartmentContractId,
                        contactEntity.reservationId,
                        contactEntity.endOn
                    )
                contractExtendIncompletePop.popupInfo = build
                contractExtendIncompletePop.show()
            } else {
                this.activity.startActivity(
                    Intent(
                        this.activity,
                        ContractExtendActivity::class.java
                    ).putExtra("projectId", contactEntity.projectId)
                        .putExtra("contractId", contactEntity.apartmentContractId)
                        .putExtra("endOn", contactEntity.endOn)
                        .putExtra("reservationId", contactEntity.reservationId)
                )
            }
        }
    }

    override fun onRefresh() {
        // With network, loadContracts is started and the spinner keeps running. Without network,
        // the spinner is stopped here at once, because no request was sent.
        if (NetworkUtil.isNetworkAvailable(this.activity)) {
            this.activity.loadContracts()
            return
        }
        val activityContractBinding: ActivityContractBinding =
            this.activity.binding as ActivityContractBinding
        activityContractBinding.refreshLayout.setRefreshing(false)
    }
}
