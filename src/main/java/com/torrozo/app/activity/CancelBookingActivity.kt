/*
 * Shows the reasons a booking can be cancelled for. initData asks the server for the reasons for
 * the reservationId extra. buildReasonList turns a raw list into typed rows, and showReasons or
 * showRefundReasons put those rows into the adapter. showError swaps the list for the not-free
 * panel. Between the register call in initViews and the unregister call in onDestroy, the activity
 * listens on EventBus for a call-phone event, asks for a permission and then starts a call with
 * the reservationId field.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.camera.camera2.interop.e
import androidx.constraintlayout.core.state.NoOpErrorCallback
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.gson.internal.c_2
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.CancelBookingAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityCancelBookingBinding
import com.torrozo.app.entity.CancelReasonResponse
import com.torrozo.app.entity.CancelReasonViewBean
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SwitchToActivityUtil
import app.event.ItemList
import app.api.ApiClient as RequestHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import http.HttpRequest as QueryRequest

class CancelBookingActivity : BaseVBActivity<ActivityCancelBookingBinding>() {

    @JvmField var reservationId: String? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_CODE = 0

        // Builds the rows for the adapter. It adds one header row of type 1 that carries title,
        // then one row for each item, whose type picks its layout. Each element of items must be a
        // CancelReasonBean, or the cast throws ClassCastException. A null list yields only the
        // header. The header is added first, but the final order comes from the comparator c_2(1),
        // and a new ArrayList is returned.
        @JvmStatic
        fun buildReasonList(title: String?, items: ArrayList<*>?): ArrayList<CancelReasonViewBean> {
            val result = mutableListOf<CancelReasonViewBean>()
            result.add(
                CancelReasonViewBean(1, "", "", "", "", "", false, false, false, false, title)
            )

            items.orEmpty().forEachIndexed { _, item ->
                val reasonItem = item as CancelReasonResponse.CancelReasonBean
                // The order of the branches matters because a description wins over the code
                // check. An item with code "Other" and a non-empty description becomes type 3, not
                // 4. Only an "other" item, in any letter case, with a null or empty description
                // becomes type 4. Every other item is type 2.
                when {
                    !TextUtils.isEmpty(reasonItem.description) -> {
                        result.add(
                            CancelReasonViewBean(
                                3,
                                reasonItem.code,
                                reasonItem.operationReasonId,
                                reasonItem.title,
                                reasonItem.description,
                                "",
                                false,
                                false,
                                false,
                                false,
                                null
                            )
                        )
                    }

                    "other".equals(reasonItem.code, ignoreCase = true) -> {
                        result.add(
                            CancelReasonViewBean(
                                4,
                                reasonItem.code,
                                reasonItem.operationReasonId,
                                reasonItem.title,
                                reasonItem.description,
                                "",
                                false,
                                false,
                                false,
                                false,
                                null
                            )
                        )
                    }

                    else -> {
                        result.add(
                            CancelReasonViewBean(
                                2,
                                reasonItem.code,
                                reasonItem.operationReasonId,
                                reasonItem.title,
                                reasonItem.description,
                                "",
                                false,
                                false,
                                false,
                                false,
                                null
                            )
                        )
                    }
                }
            }

            return ArrayList(result.sortedWith(c_2(1)))
        }
    }

    /**
     * Every row type that buildReasonList produces is registered here with its layout: 1 is the
     * header, 2 a plain option, 3 an option with text and 4 the bottom option.
     */
    private val cancelReasonAdapter = CancelBookingAdapter(0, null).apply {
        addItemType(1, R.layout.item_booking_cancel_top)
        addItemType(2, R.layout.item_booking_cancel_option)
        addItemType(3, R.layout.item_booking_cancel_option_with_text)
        addItemType(4, R.layout.item_booking_cancel_option_bottom)
    }

    /**
     * Sends a query carrying the reservationId extra and the helper's headers. The response is
     * parsed as CancelReasonResponse and handed to CancelBookingDataCallback, and errors go to a
     * NoOpErrorCallback.
     */
    override fun initData() {
        val requestHelper = RequestHelper(20)
        val reservationId = intent.getStringExtra("reservationId")
        val onSuccess = CancelBookingDataCallback(this, 0)
        val onError = NoOpErrorCallback(27)
        val url = "https://gateway.hotel.example" + "/api/app" + "/me/booking/list-cancel-reason-v2"
        val request = QueryRequest(url)
        request.headers.put(requestHelper.headers as HttpHeaders)
        request.param("reservationId", reservationId)
        requestHelper.execute(request, onSuccess, onError, CancelReasonResponse::class.java, true)
    }

    override fun createBinding() = ActivityCancelBookingBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val isReleaseBuild = PackageUtil.isRelease()
        val bundle = CommonUtil.bundleOf("flow", "booking", "page", "cancel_booking")
        bundle.putString("event", "view")

        // The page-view event is logged only for a release build that is not a first install. The
        // bundle is built in every case.
        if (!SessionState.isFirstInstall && isReleaseBuild) {
            val analytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
            analytics.logEvent("cxl_bkg_pg_vw", bundle)
        }

        // Paired with unregister in onDestroy. Without this call, onMessageEvent would receive no
        // events.
        EventBus.getDefault().register(this)

        binding.ivBack.setOnClickListener(CancelBookingClickListener(this, 0))
        binding.flCall.setOnClickListener(CancelBookingClickListener(this, 1))

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        cancelReasonAdapter.bindToRecyclerView(recyclerView)
        cancelReasonAdapter.setOnItemChildClickListener(e(3, cancelReasonAdapter, this))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        // Only ItemList events titled cancel_booking_call_phone are acted on. event.prefix is
        // passed to requestPermission, and on success the call screen opens with the reservationId
        // field. A refusal does nothing.
        if (event.title == "cancel_booking_call_phone") {
            PermissionUtils.requestPermission(
                this@CancelBookingActivity,
                event.prefix,
                object : PermissionUtils.PermissionListener {
                    override fun success() {
                        SwitchToActivityUtil.navToCallPhone(this@CancelBookingActivity, reservationId)
                    }

                    override fun fail() {
                    }
                }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant result on to PermissionUtils as well as to the superclass.
        PermissionUtils.onRequestPermissionsResult(
            this@CancelBookingActivity,
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Shows the list and hides the not-free panel and the call button, with a null header title.
     * showRefundReasons differs only in using the refund hint string as the header title.
     */
    fun showReasons(reasons: ArrayList<*>?) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.ctlNotFree.visibility = View.GONE
        binding.flCall.visibility = View.GONE
        cancelReasonAdapter.setNewData(buildReasonList(null, reasons))
    }

    fun showRefundReasons(contents: ArrayList<*>?) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.ctlNotFree.visibility = View.GONE
        binding.flCall.visibility = View.GONE
        cancelReasonAdapter.setNewData(
            buildReasonList(getString(R.string.Booking_CancelBooking_RefundHint), contents)
        )
    }

    /**
     * The reverse of the show methods: the not-free panel replaces the list, and the call button
     * stays hidden in all three states.
     */
    fun showError() {
        binding.ctlNotFree.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.flCall.visibility = View.GONE
    }
}
