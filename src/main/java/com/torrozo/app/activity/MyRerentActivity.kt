/*
 * Shows the rerent list for one reservation and project, taking both ids from intent extras or
 * from a JSON push payload. initViews sets the ids, the adapter and the click handlers, and
 * loadRerentList then sends them as request parameters. The activity registers with EventBus in
 * initViews and unregisters in onDestroy. A RerentCancelledEvent closes the screen after a delay.
 * Back navigation finishes the screen only when a home activity exists; otherwise it hands off to
 * LoginFlowController.
 */
package com.torrozo.app.activity

import androidx.constraintlayout.core.state.NoOpErrorCallback
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.event.RerentCancelledEvent
import app.login.LoginFlowController
import com.google.android.gms.measurement.internal.CommonUtil
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.SessionState
import com.torrozo.app.R
import com.torrozo.app.activity.adapter.MyRerentAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMyRerentBinding
import com.torrozo.app.entity.ListRerentResponse
import com.torrozo.app.entity.PushDataReservationRerent
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.UiUtils
import http.HttpRequest
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils

class MyRerentActivity : BaseVBActivity<ActivityMyRerentBinding>() {

    val rerentAdapter = MyRerentAdapter(0, null)
    var reservationId: String? = null
    var projectId: String? = null
    var extraData: String? = null
    var calendar: ListRerentResponse.CalendarBean? = null
    /**
     * The item layouts for view types 1 to 3 are registered here, at construction, so the adapter
     * has them before bindToRecyclerView runs in initViews.
     */
    init {
        rerentAdapter.addItemType(1, R.layout.item_rerent_0)
        rerentAdapter.addItemType(2, R.layout.item_rerent_1)
        rerentAdapter.addItemType(3, R.layout.item_rerent_2)
    }

    override fun initData() {
        loadRerentList()
    }

    override fun createBinding(): ActivityMyRerentBinding {
        return ActivityMyRerentBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val release = PackageUtil.isRelease()
        val trackParams = CommonUtil.bundleOf(
            "flow", "rerent",
            "page", "my_rerent"
        )
        trackParams.putString("event", "view")

        // The analytics event is logged only in release builds and when SessionState does not
        // report a first install, and the user id and update time are added to the params first.
        if(!SessionState.FIRST_INSTALL && release) {
            val analytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(trackParams, "user_id", "update_time")
            analytics.logEvent("my_rrnt_pg_vw", trackParams)
        }
        EventBus.getDefault().register(this)

        // Passing true enables the callback at once, and registering it with this activity as
        // owner ties it to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(AppUtils.getHomeActivity() != null) {
                    finish()
                } else {
                    val helper = LoginFlowController(this@MyRerentActivity)
                    helper.fetchAppVersion(null, null)
                }
            }
        })

        // The ids come straight from the intent first. If extraData is non-empty, the parsed
        // payload's projectId and referenceId replace them, so a push payload wins over plain
        // extras.
        val extraData = intent.getStringExtra("extraData")
        projectId = intent.getStringExtra("projectId")
        reservationId = intent.getStringExtra("reservationId")
        AppLogger.d("initView1: $extraData")
        if (TextUtils.isEmpty(extraData).not()) {
            GsonUtil.create().b(PushDataReservationRerent::class.java, extraData).let {
                projectId = it.projectId
                reservationId = it.referenceId
            }
        }
        // All four views share one listener class, and the index tells it which control was
        // tapped.
        binding.ivBack.setOnClickListener(MyRerentClickListener(this, 0))
        binding.ivTip.setOnClickListener(MyRerentClickListener(this, 1))
        binding.tvCreateRerent.setOnClickListener(MyRerentClickListener(this, 2))
        binding.tvCancel.setOnClickListener(MyRerentClickListener(this, 3))

        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            rerentAdapter.bindToRecyclerView(this)
            // Child-view clicks use MyRerentCallback with index 0, and the two network responses
            // in loadRerentList use indexes 1 and 2.
            rerentAdapter.setOnItemChildClickListener(MyRerentCallback(this@MyRerentActivity, 0))
        }
    }

    fun loadRerentList() {
        // One progress indicator is shown for both requests below, and nothing in this method
        // hides it.
        UiUtils.showProgress(this)
        val apiClient = ApiClient(20)
        val request = HttpRequest("https://gateway.app.example" + "/api/app" + "/me/rerent/list-rerent")
        request.headers.put(apiClient.headers as HttpHeaders)
        request.param("reservationId", reservationId)
        request.param("projectId", projectId)
        // This request sends both ids and parses the body into ListRerentResponse. The listRerent
        // call after it sends only reservationId. Either id may be null here and is passed on as
        // is.
        apiClient.execute(request, MyRerentCallback(this, 1), NoOpErrorCallback(26),
            ListRerentResponse::class.java, true)
        ApiClient(20).listRerent(reservationId,
            MyRerentCallback(this, 2), NoOpErrorCallback(26))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    val handler = Handler(Looper.getMainLooper())
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RerentCancelledEvent) {
        // The delay runs on the main looper, so finish is called on the UI thread 1500 ms after
        // the event.
        handler.postDelayed({
            finish()
        }, 1500)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
