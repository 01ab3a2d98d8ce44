package com.torrozo.app.fragment

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentSteyCenterBinding
import com.torrozo.app.entity.ListScenarioResponse
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.GridSpacingItemDecoration
import app.event.MainMessageEvent
import app.event.MessageUnreadEvent
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SteyCenterFragment : BaseVBFragment<FragmentSteyCenterBinding>() {
    /**
     * Added to the status bar height in initView, so the title always sits this far below the
     * status bar.
     */
    private val topMarginDp = 10f

    var menuAdapter: MenuAdapter? = null
    val menuItems = ArrayList<MenuViewBean>()

    var extraItems: ArrayList<ReservationEntity.Reservation>? = null
    private lateinit var mBottomAdapter: ScenarioAdapter
    private val scenarios = ArrayList<ListScenarioResponse.Scenario>()
    private var itemDecoration: GridSpacingItemDecoration? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSteyCenterBinding.inflate(inflater, container, false)

    override fun initView() {
        // register this fragment for the @Subscribe handlers below
        EventBus.getDefault().register(this)
        // The title's top margin is this dp value in pixels plus the status bar height, so it
        // depends on both screen density and device.
        val margins =
            ScreenUtil.dip2px(context, topMarginDp) + UiUtils.getStatusBarHeight(activity)
        ScreenUtil.setMargins(binding.tvTitle, 0, margins, 0, 0)
        updateProjectName()

        menuAdapter = MenuAdapter(R.layout.item_stey_center_category, null).also { adapter ->
            binding.rcyGrid.apply {
                layoutManager = GridLayoutManager(context, 3)
                // itemDecoration is one field shared by both grids. Any decoration it still holds
                // is removed before a new one is created and added.
                if (itemDecoration != null) {
                    removeItemDecoration(itemDecoration!!)
                }

                // Both grids use three columns with 12 dp spacing. After initView the field refers
                // to the second grid's decoration.
                itemDecoration =
                    GridSpacingItemDecoration(3, ScreenUtil.dip2px(context, 12f), false)
                addItemDecoration(itemDecoration!!)
                adapter.bindToRecyclerView(this)

                // The second argument tells the handlers apart: 0 for this grid, 1 for the
                // scenario grid and 2 for the FAQ request.
                adapter.setOnItemClickListener(SteyCenterClickHandler(this@SteyCenterFragment, 0))
            }
        }

        mBottomAdapter =
            ScenarioAdapter(R.layout.item_stey_center_category, null).also { adapter ->
                binding.rcyGrid2.apply {
                    layoutManager = GridLayoutManager(context, 3)
                    if (itemDecoration != null) {
                        removeItemDecoration(itemDecoration!!)
                    }

                    itemDecoration =
                        GridSpacingItemDecoration(3, ScreenUtil.dip2px(context, 12f), false)
                    addItemDecoration(itemDecoration!!)
                    adapter.bindToRecyclerView(this)

                    adapter.setOnItemClickListener(
                        SteyCenterClickHandler(
                            this@SteyCenterFragment,
                            1
                        )
                    )
                }
            }

        binding.ivBanner.setOnClickListener(com.google.android.material.datepicker.d(this, 2))
    }

    private fun updateProjectName() {
        // Runs only while a context is available, because getString and getColor need one.
        context?.let {
            // The project name gets a "Havenry " prefix unless it already starts with that word,
            // in any letter case.
            val projectName =
                if (SessionAccessor.getCurrentProject()?.name?.startsWith("Havenry", ignoreCase = true) == true) {
                    SessionAccessor.getCurrentProject()?.name
                } else {
                    "Havenry " + SessionAccessor.getCurrentProject()?.name
                }
            // Names of 16 or more characters use the Android_Service_Title template instead of
            // Service_Title.
            val textHeader = if ((projectName?.length ?: 0) >= 16) {
                String.format(getString(R.string.Android_Service_Title), projectName)
            } else {
                String.format(getString(R.string.Service_Title), projectName)
            }

            AppLogger.d("initProjectName: $textHeader")
            val spannable = SpannableString(textHeader)
            val color = ContextCompat.getColor(it, R.color.color_6d)
            // Only the first projectName.length characters are coloured. This matches the name
            // only if the template puts it at the very start.
            spannable.setSpan(
                ForegroundColorSpan(color),
                0,
                projectName?.length ?: 0,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = spannable
        }
    }

    override fun initData() {
        ApiClient(20).searchFaq(
            SessionAccessor.getProjectId2(),
            null,
            SteyCenterClickHandler(this, 2),
            androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        )
    }

    /**
     * MAIN delivers the event on the main thread, because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainMessageEvent) {
        updateProjectName()
        // After the title is refreshed, this repeats the same request initData makes.
        ApiClient(20).searchFaq(
            SessionAccessor.getProjectId2(),
            null,
            SteyCenterClickHandler(this, 2),
            androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUnreadEvent) {
        // Only the first scenario with code "CHAT" is updated. The full-list notify runs even when
        // no such scenario exists, since also receives the null result.
        scenarios.firstOrNull { it.code == "CHAT" }?.apply {
            showUnread = event.serviceCenterUnread
        }.also {
            mBottomAdapter.notifyDataSetChanged()
        }
    }
}
