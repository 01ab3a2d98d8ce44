/*
 * Fills ServiceFragment's list with available items and reacts to their buy button. On a tap it
 * shows a progress indicator and requests the current project's reservation list. The request
 * reuses ApiClient's headers, and the response handling is passed in as an object built from the
 * fragment and the tapped item.
 */
package com.torrozo.app.fragment.steyplus

import android.view.View
import androidx.camera.camera2.interop.e
import app.api.ApiClient
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.SessionAccessor
import com.torrozo.app.R
import com.torrozo.app.entity.SteyPlusListAvaItemResponse
import com.torrozo.app.entity.SteyPlusListReservationResponse
import com.torrozo.app.utils.UiUtils
import http.HttpRequest

class ServiceCallback(val fragment: ServiceFragment) : DataCallback<Any>, BaseQuickAdapter.OnItemChildClickListener {
    override fun onData(data: Any) {
        // Replaces the whole list rather than appending; a null items list leaves it empty.
        fragment.adapter.setNewData((data as SteyPlusListAvaItemResponse).data?.items)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_buy -> {
                val item = adapter.getItem(position) as SteyPlusListAvaItemResponse.Item
                fragment.let {
                    // The progress indicator is shown before the request is sent.
                    UiUtils.showProgress(it.context)
                    val api = ApiClient()
                    val projectId = SessionAccessor.getProjectId2()
                    val request = HttpRequest("https://gateway.app.example/api/app/plus/service/list-reservation")
                    // Copies ApiClient's default headers onto this request; the cast throws if
                    // they are not HttpHeaders.
                    request.headers.put(api.headers as HttpHeaders)
                    request.param("projectId", projectId)
                    api.execute(request, e(28, it, item), androidx.constraintlayout.core.state.NoOpErrorCallback(22), SteyPlusListReservationResponse::class.java, true)
                }
            }
        }
    }
}
