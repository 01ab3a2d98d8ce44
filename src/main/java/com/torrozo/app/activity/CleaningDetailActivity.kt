/*
 * Shows one housekeeping task of a room and lets the user step between the room's tasks. initViews
 * takes the room, the task position and a flag from the intent, derives taskId from the task at
 * that position, and wires the buttons. loadRoomInfo fetches the task detail by projectId and
 * taskId. EventBus events either close the screen or show progress and post a delayed task on
 * mainHandler, which onDestroy clears.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.core.state.NoOpErrorCallback
import androidx.recyclerview.widget.GridLayoutManager
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityCleaningDetailBinding
import com.torrozo.app.entity.HskpRoomInfoResponse
import com.torrozo.app.entity.HskpTaskDetailResponse
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.utils.UiUtils
import app.event.EditTaskWorkItemsEvent
import app.event.MessageHolder
import app.api.ApiClient as RequestHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import http.HttpRequest as QueryRequest

class CleaningDetailActivity : BaseVBActivity<ActivityCleaningDetailBinding>() {

    var currentIndex = -1
    var roomInfo: HskpRoomInfoResponse.Data? = null
    var taskId: String? = null
    var hasUpcomingTasks = false

    var taskDetail: HskpTaskDetailResponse.Data? = null

    /**
     * Built lazily on its first use in initViews, where it is laid out as a three-column grid.
     */
    val mAdapter by lazy {
        object : BaseQuickAdapter<MenuViewBean, BaseViewHolder>(R.layout.item_cleaning_detail_task, null) {
            override fun convert(holder: BaseViewHolder, item: MenuViewBean) {
                holder.h(R.id.tv_name, item.name)
                holder.g(R.id.iv_icon, item.icon)
            }
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initData() {
        loadRoomInfo()
    }

    override fun createBinding() = ActivityCleaningDetailBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        currentIndex = intent.getIntExtra("currentIndex", -1)
        roomInfo = intent.getParcelableExtra("roomInfo")
        hasUpcomingTasks = intent.getBooleanExtra("hasUpcomingTasks", false)
        // If roomInfo or its tasks are null, taskId stays null. When tasks exist, currentIndex
        // must lie within 0..lastIndex, or get throws IndexOutOfBoundsException.
        taskId = roomInfo?.tasks?.get(currentIndex)?.taskId

        binding.ivBack.setOnClickListener(CleaningDetailClickListener(this, 0))
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter.bindToRecyclerView(recyclerView)
        binding.ivLeft.setOnClickListener(CleaningDetailClickListener(this, 1))
        binding.ivRight.setOnClickListener(CleaningDetailClickListener(this, 2))
        binding.tvCancelClean.setOnClickListener(CleaningDetailClickListener(this, 3))
        binding.tvUpdateDate.setOnClickListener(CleaningDetailClickListener(this, 4))
    }

    // Enables or disables the previous/next task arrows for the current position
    fun updateArrows() {
        // With three tasks, lastIndex is 2. At index 0 only the left arrow is off, at 1 both are
        // on, and at 2 only the right arrow is off. With one task, or with no task list (lastIndex
        // falls back to 0), both arrows are off.
        if (currentIndex <= 0) {
            val ivLeft = binding.ivLeft
            ivLeft.isEnabled = false
            ivLeft.setImageResource(R.mipmap.icon_hskp_to_left_disable)
        } else {
            val ivLeft = binding.ivLeft
            ivLeft.isEnabled = true
            ivLeft.setImageResource(R.mipmap.icon_hskp_to_left)
        }
        val index = currentIndex
        val lastIndex = roomInfo?.tasks?.lastIndex ?: 0
        if (index >= lastIndex) {
            val ivRight = binding.ivRight
            ivRight.isEnabled = false
            ivRight.setImageResource(R.mipmap.icon_hskp_to_right_disable)
            return
        }
        val ivRight = binding.ivRight
        ivRight.isEnabled = true
        ivRight.setImageResource(R.mipmap.icon_hskp_to_right)
    }

    fun loadRoomInfo() {
        // Shows progress before the request. It relies on the taskId field that initViews set, and
        // the response is parsed as HskpTaskDetailResponse.
        UiUtils.showProgress(this)
        val requestHelper = RequestHelper(20)
        val projectId = intent.getStringExtra("projectId")
        val taskId = this.taskId
        val onSuccess = ActivityResponseCallback(this, 1)
        val onError = NoOpErrorCallback(29)
        val url = "https://gateway.hotel.example" + "/api/app" + "/home/hskp/get-task-detail"
        val request = QueryRequest(url)
        request.headers.put(requestHelper.headers as HttpHeaders)
        request.param("projectId", projectId)
        request.param("taskId", taskId)
        requestHelper.execute(request, onSuccess, onError, HskpTaskDetailResponse::class.java, true)
    }

    override fun onDestroy() {
        // Drops the delayed task posted by the EditTaskWorkItemsEvent handler, so it cannot run
        // after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        // Any MessageHolder event closes this screen, and its content is not read.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditTaskWorkItemsEvent) {
        UiUtils.showProgress(this)
        // The task runs on the main looper two seconds later, and progress stays visible until
        // then.
        mainHandler.postDelayed(ActionTask(this, 1), 2000L)
    }
}
