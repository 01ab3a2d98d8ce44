/*
 * Shows the user's orders in a pull-to-refresh list that loads further pages as it is scrolled,
 * fetching them through ApiClient with MyOrdersCallback objects as handlers. loadOrders resets to
 * page 1 and replaces the list, while onLoadMoreRequested advances page and appends. The callback
 * rolls page back when a next-page request fails. Pulling to refresh, initData and a
 * RefreshSteyPlusOrderEvent from EventBus all restart from page one; the subscription lasts from
 * initView until onDestroy.
 */
package com.torrozo.app.fragment.steyplus

import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.SessionAccessor
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentMyordersBinding
import com.torrozo.app.entity.SteyPlusListMyOrderResponse
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.SpaceItemDecoration
import app.event.RefreshSteyPlusOrderEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrdersFragment : BaseVBFragment<FragmentMyordersBinding>(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Number of the last requested page, shared with MyOrdersCallback, which decrements it after a
     * failed next-page load.
     */
    var page = 1
    val adapter by lazy {
        // Starts with no data; rows come from the setNewData and addData calls in
        // MyOrdersCallback.
        object : BaseQuickAdapter<SteyPlusListMyOrderResponse.Order, BaseViewHolder>(R.layout.item_stey_plus_order, null) {
            override fun convert(holder: BaseViewHolder, data: SteyPlusListMyOrderResponse.Order) {
                // Taps on tv_more reach the adapter's onItemChildClickListener, which initView
                // sets.
                holder.addOnClickListener(R.id.tv_more)
                holder.d(R.id.ll_status, data.statusBg)
                holder.setText(R.id.tv_status, data.getStatusString(mContext))
                holder.g(R.id.iv_status, data.statusIcon)
                holder.setText(R.id.tv_name, data.item?.name)
                holder.setText(R.id.tv_confirmation, String.format(getString(R.string.SteyPlus_ConfirmationNumHint), data.serialNumber))
                // A missing item or price is shown as 0.0.
                holder.setText(R.id.tv_price, NumberUtil.formatMoney((data.item?.price?.toDouble() ?: 0.0), SessionAccessor.getProjectId2()))
            }
        }
    }

    override fun onLoadMoreRequested() {
        page += 1
        // Modes 2 and 3 make the callback append this page, or undo the increment on failure.
        ApiClient().listSteyPlusOrders(SessionAccessor.getProjectId2(), page, MyOrdersCallback(this, 2), MyOrdersCallback(this, 3))
    }

    override fun initData() {
        loadOrders()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_myorders, container, false)
        val id = R.id.recyclerView
        // Inflation fails at once if the layout lacks the recycler view.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The root is cast to SwipeRefreshLayout and passed both as the binding root and as its
        // swipe-refresh view.
        val layout = view as SwipeRefreshLayout
        return FragmentMyordersBinding(layout, recyclerView, layout)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, ScreenUtil.dip2px(recyclerView.context, 12f), false))
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        adapter.onItemChildClickListener = MyOrdersCallback(this, 4)
        binding.swipeRefresh?.let {
            it.setColorSchemeResources(R.color.colorAccent)
            it.setOnRefreshListener { loadOrders() }
            // The spinner shows until the first response or error clears it in MyOrdersCallback.
            it.isRefreshing = true
        }
    }

    /**
     * Starts again from page one. Mode 0 replaces the adapter's data instead of appending to
     * it.
     */
    fun loadOrders() {
        page = 1
        ApiClient().listSteyPlusOrders(SessionAccessor.getProjectId2(), page, MyOrdersCallback(this, 0), MyOrdersCallback(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call made in initView on this same object.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshSteyPlusOrderEvent) {
        loadOrders()
    }
}
