/*
 * Shows the user's hotel reservations in three tabs (upcoming, current, past) and fetches the list
 * from the booking endpoint each time the activity resumes or a FlagEvent arrives. The activity
 * registers with EventBus in initViews and unregisters in onDestroy, so both subscriber methods
 * run only between those calls. The pager adapter reads the shared data field whenever it creates
 * or reattaches a page, and gives each HotelBookingFragment the list that matches its tab
 * position.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.gms.measurement.internal.CommonUtil
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityHotelBookingBinding
import com.torrozo.app.entity.BkReservationListEntity
import com.torrozo.app.fragment.hotelbooking.HotelBookingFragment
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.UiUtils
import app.api.ApiClient
import app.event.BackPressedEvent
import app.event.FlagEvent
import http.HttpRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotelBookingActivity : BaseVBActivity<ActivityHotelBookingBinding>() {


    @JvmField var adapter: HotelBookingAdapter? = null
    /**
     * Lazy, so the string lookups wait until first access, when the activity already has a
     * context.
     */
    @JvmField val tabTitles = lazy {
        arrayOf(
            getString(R.string.Booking_UpcomingLabel),
            getString(R.string.Booking_CurrentLabel),
            getString(R.string.Booking_PastLabel)
        )
    }
    /**
     * Read by the adapter each time a page is built or reattached; while it is null, every tab
     * gets null reservations.
     */
    @JvmField var data: BkReservationListEntity.Data? = null
    override fun createBinding(): ActivityHotelBookingBinding =
        ActivityHotelBookingBinding.inflate(layoutInflater)

    override fun initData() {

    }


    override fun initViews(savedInstanceState: Bundle?) {

        // Nothing is logged on the first install or in non-release builds.
        if (!SessionState.FIRST_INSTALL && PackageUtil.isRelease()) {
            val params =
                bundleOf("flow" to "booking", "page" to "my_bookings", "event" to "view")
            MainClass.appMainInstance
            CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
            CommonUtil.analytics().logEvent("my_bkgs_pg_vw", params)
        }

        // Paired with the unregister call in onDestroy; the FlagEvent and BackPressedEvent
        // handlers only receive events after this line.
        EventBus.getDefault().register(this)
        binding.apply {
            ivBack.setOnClickListener(ViewClickListener2(this@HotelBookingActivity, 6))
        }
    }

    /**
     * The flag is passed on to the callback unchanged, so the callback decides what it means; the
     * response is parsed as BkReservationListEntity.
     */
    fun loadReservations(`when` : Boolean) {
        val client = ApiClient(20)
        val callback = HotelBookingDataCallback(this,
                `when`, 2)

        val errorListener = ActivityInsetsAndErrorListener(11)
        val url = "https://gateway.hotelapp.example" + "/api/app" + "/me/booking/list-reservation-v2"
        val request = HttpRequest(url)
        val headers = client.headers as HttpHeaders
        // The request carries the client's current headers, copied onto it before execution.
        request.headers.put(headers)
        client.execute(
                request,
                callback, errorListener, BkReservationListEntity::class.java,
                 true
        )
    }


    companion object{
        /**
         * Only the upcoming tab has a named index; the adapter matches the current tab as literal
         * 1 and sends any other position to the past list.
         */
        const val TAB_UPCOMING_INDEX = 0
        @JvmStatic
        fun disableTabTooltip(tab: TabLayout.Tab?) {
            // Because both steps use safe calls, a null tab or tab view leaves them doing nothing.
            tab?.view?.isLongClickable = false
            // The tooltip is cleared from API level O onward; long-click is disabled on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab?.view?.tooltipText = ""
            }
        }
    }


    inner class HotelBookingAdapter(fm: FragmentManager, private val titles: Array<String>) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            val tabName = titles[position]
            // With three titles, position 0 gives upcoming, 1 gives current and 2 falls to the
            // else branch, which gives past.
            val reservations = when (position) {
                TAB_UPCOMING_INDEX -> data?.upcomingReservations
                1 -> data?.currentReservations
                else -> data?.pastReservations
            }
            val fragment = HotelBookingFragment()
            val arguments = Bundle()
            arguments.putString("tabName", tabName)
            fragment.arguments = arguments
            fragment.reservations = reservations
            return fragment
        }

        /**
         * FragmentStatePagerAdapter may return a restored fragment without calling getItem, so the
         * reservations are set again here to match the current data.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as HotelBookingFragment
            val tabName = titles[position]
            val reservations = when (position) {
                TAB_UPCOMING_INDEX -> data?.upcomingReservations
                1 -> data?.currentReservations
                else -> data?.pastReservations
            }

            fragment.reservations = reservations
            // If the fragment has no arguments bundle, the tab name is not updated.
            fragment.arguments?.putString("tabName", tabName);
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        // Always recreate pages so refreshed reservations are shown
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(events: FlagEvent) {
        // Runs on the main thread and reloads with the event's flag.
        loadReservations(events.flag);
    }

    override fun onResume() {
        super.onResume()
        // The progress indicator is shown before every resume-triggered load, including the first
        // one after creation.
        UiUtils.showProgress(this)
        loadReservations(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(events: BackPressedEvent) {
        // Any BackPressedEvent that is posted while the activity is registered closes it.
        finish()
    }


}
