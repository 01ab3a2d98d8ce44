/*
 * Lists the items that can be bought for the current project, limited to one category, and lets
 * ServiceCallback handle their buy buttons. initData sends the request with ServiceCallback as its
 * data handler, which replaces the adapter's rows. initView attaches the same lazily created
 * adapter to the recycler view and registers the click handler. Request errors go to a
 * NoOpErrorCallback.
 */
package com.torrozo.app.fragment.steyplus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.SessionAccessor
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentServiceBinding
import com.torrozo.app.entity.SteyPlusListAvaItemResponse
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.SpaceItemDecoration
import http.HttpRequest

class ServiceFragment : BaseVBFragment<FragmentServiceBinding>() {
    val adapter by lazy {
        // Starts empty; rows arrive through ServiceCallback.onData.
        object : BaseQuickAdapter<SteyPlusListAvaItemResponse.Item, BaseViewHolder>(R.layout.item_stey_plus_product, null) {
            override fun convert(holder: BaseViewHolder, data: SteyPlusListAvaItemResponse.Item) {
                // Taps on tv_buy reach the listener set in initView.
                holder.addOnClickListener(R.id.tv_buy)
                holder.setText(R.id.tv_name, data.name)
                holder.setText(R.id.tv_des, data.description)
                // A missing price is shown as 0.0.
                holder.setText(R.id.tv_price, NumberUtil.formatMoney(data.price?.toDouble() ?: 0.0, SessionAccessor.getProjectId2()))
            }
        }
    }

    override fun initData() {
        val api = ApiClient()
        val projectId = SessionAccessor.getProjectId2()
        val request = HttpRequest("https://gateway.app.example/api/app/plus/service/list-available-item")
        request.headers.put(api.headers as HttpHeaders)
        // The request is scoped to the project id from SessionAccessor.
        request.param("projectId", projectId)
        // Only items in this category are requested.
        request.param("category", "extra_hskp_cleaning_task")
        api.execute(request, ServiceCallback(this), androidx.constraintlayout.core.state.NoOpErrorCallback(22), SteyPlusListAvaItemResponse::class.java, true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_service, container, false)
        // id holds the view looked up last, so the exception names whichever required view was
        // missing: ctl_banner if the banner is absent, otherwise recyclerView.
        var id = R.id.ctl_banner
        // The banner is only checked for presence; the binding keeps just the root and the list.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                return FragmentServiceBinding(view as ConstraintLayout, recyclerView)
            }
        }
        // Reached when either lookup fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, ScreenUtil.dip2px(recyclerView.context, 12f), false))
        adapter.bindToRecyclerView(recyclerView)
        // A new ServiceCallback handles clicks, separate from the one receiving data; both act on
        // this fragment's adapter.
        adapter.onItemChildClickListener = ServiceCallback(this)
    }
}
