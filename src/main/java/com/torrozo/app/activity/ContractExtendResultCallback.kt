/*
 * Receives the two server answers of a contract extension: kind 0 gets the inventory check and
 * kind 1 gets the created extension. When there is enough inventory, kind 0 posts the creation
 * request with a new kind-1 instance as its callback, so the two always run in that order. Kind 1
 * then opens PayContractExtendActivity.
 */
package com.torrozo.app.activity

import android.content.Intent
import app.api.ApiClient
import callback.DataCallback as DataReceiver
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.entity.CheckInventoryResponse
import com.torrozo.app.entity.ContractExtensionCreateResponse
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ContractExtendNoInventoryPop

class ContractExtendResultCallback(
    private val activity: ContractExtendActivity,
    private val kind: Int
) : DataReceiver<Any> {

    override fun onData(o: Any?) {
        when (kind) {
            0 -> {
                val response = o as CheckInventoryResponse
                ContractExtendActivity.DEFAULT_VALUE
                // With enough inventory, the body is built from the projectId and contractId
                // intent extras plus the activity's startOn and endOn. UiUtils.cancel is left to
                // the kind 1 branch.
                if (response.data.hasEnoughInventory) {
                    val apiClient = ApiClient(20)
                    val projectId = activity.intent.getStringExtra("projectId")
                    val contractId = activity.intent.getStringExtra("contractId")
                    val startOn = activity.startOn
                    val endOn = activity.endOn
                    val url = "https://gateway.app.example" + "/api/app" +
                        "/me/contract/extension/create-extension"
                    val params = androidx.collection.a_2.s("projectId", projectId, "contractId", contractId)
                    params.put("startOn", startOn)
                    params.put("endOn", endOn)
                    apiClient.post(
                        url,
                        ContractExtendResultCallback(activity, 1),
                        ActivityInsetsAndErrorListener(1),
                        ContractExtensionCreateResponse::class.java,
                        com.google.android.gms.measurement.internal.CommonUtil.jsonBody(params),
                        true,
                        true
                    )
                } else {
                    // Without enough inventory, UiUtils.cancel runs and a popup is shown instead
                    // of creating the extension.
                    UiUtils.cancel()
                    ContractExtendNoInventoryPop(activity)
                        .also { it.popupInfo = PopupInfo() }.show()
                }
            }
            else -> {
                val response = o as ContractExtensionCreateResponse
                ContractExtendActivity.DEFAULT_VALUE
                UiUtils.cancel()
                // Passes the new extensionId on, with projectId and reservationId copied from this
                // activity's own intent.
                activity.startActivity(
                    Intent(activity, PayContractExtendActivity::class.java)
                        .putExtra("extensionId", response.data.extensionId)
                        .putExtra("projectId", activity.intent.getStringExtra("projectId"))
                        .putExtra("reservationId", activity.intent.getStringExtra("reservationId"))
                )
            }
        }
    }
}
