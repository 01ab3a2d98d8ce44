/*
 * Loads and shows bookable hotel projects for the current city, a date range and a room and guest
 * count. onResume checks the stored coordinates and may show a permission popup or start location
 * updates, then calls refreshSearchInfo. refreshSearchInfo settles the city and the date range,
 * fills the header and calls showRoomPicker, which sends the search with HotelListCallback as its
 * callback. EventBus subscribers are registered in onCreate and unregistered in onDestroy; they
 * change the date range, rerun the search or close the screen. The adapter draws each project's
 * prices, or a sold-out or occupancy label in their place.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityHotelListBinding
import com.torrozo.app.entity.BkPreviewRequest
import com.torrozo.app.entity.BkProjectListEntity
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.CalendarDay
import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.SelectedDays
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import app.event.ItemList
import app.event.MessageHolder
import app.event.RefreshEvent
import app.event.SelectDateRangeEvent
import java.util.Calendar
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils

/**
 * Search state lives in mutable fields shared by the lifecycle methods, the click handlers and the
 * EventBus subscribers, so each search reads whatever those handlers last stored.
 */
class HotelListActivity :
    BaseVBActivity<ActivityHotelListBinding>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set only by requestLocation; onDestroy uses it to detach the shared app observer, and stays
     * a no-op when location was never requested.
     */
    @JvmField
    var locationManager: LocationManager? = null

    /**
     * Read from the intent in initViews before applyPromoCode runs, because it makes the promo
     * label show the exclusive-offer text instead of the code.
     */
    @JvmField
    var isExclusive = false

    @Suppress("JoinDeclarationAndAssignment")
    @JvmField
    var checkInYmd: String? = null

    /**
     * Goes into every listBookingProjects request; applyPromoCode turns an empty value into null.
     */
    @JvmField
    var promoCode: String? = null

    /**
     * Starts with the values 1, 2 and ZERO and is not reassigned in this class, so the room text
     * and every request here use these values.
     */
    @JvmField
    var roomCriteria = BkPreviewRequest.RoomCriteria(1, 2, ZERO)

    /**
     * Null until refreshSearchInfo builds a one-night range or a SelectDateRangeEvent supplies
     * one; once set, refreshSearchInfo leaves it alone.
     */
    @JvmField
    var selectedDays: SelectedDays<CalendarDay>? = null

    /**
     * Created on first access, which is in initViews when it is bound to the RecyclerView.
     */
    val mAdapter by lazy {
        object : BaseQuickAdapter<BkProjectListEntity.Project, BaseViewHolder>(
            R.layout.item_hotel_list, null
        ) {

            /**
             * Runs for each visible row; every view's state is set on each call, so a recycled row
             * keeps nothing from the project it showed before.
             */
            override fun convert(helper: BaseViewHolder, item: BkProjectListEntity.Project) {
                helper.f(R.id.tv_current, item.isResident == true)
                helper.h(R.id.tv_project_name, item.name)
                helper.h(R.id.tv_city, item.address?.description)
                helper.h(R.id.tv_desc, item.highlights)
                helper.h(R.id.tv_trip, item.address?.distanceString)
                // Only the first picture is shown; a null or empty list passes an empty string.
                GlideUtil.displayCenterImage(
                    mContext,
                    if (item.pictureUrls.isNullOrEmpty()) "" else item.pictureUrls?.get(0),
                    helper.c(R.id.pic)
                )

                // Reference price, drawn struck through; a null rate formats 0.0, but that row
                // hides this view because hasFrontPrice is false.
                helper.h(
                    R.id.tv_from_price,
                    NumberUtil.formatMoney(item.defaultAverageRate?.toDouble() ?: 0.0, item.projectId)
                )
                val tv = helper.c<TextView>(R.id.tv_from_price)
                // Assigning flags replaces every paint flag, which also drops anti-aliasing, so
                // the next line turns it back on.
                tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tv.paint.isAntiAlias = true

                val isAppZh = LocalManageUtil.isAppZh(mContext)
                helper.h(
                    R.id.tv_price,
                    NumberUtil.formatMoney(item.averageRate?.toDouble() ?: 0.0, item.projectId)
                )

                // Only an explicit false counts: a null isAvailable or isRoomCriteriaMatched
                // leaves the row bookable.
                val isSoldOut = item.isAvailable == false
                val isRoomCriteria = item.isRoomCriteriaMatched == false
                val isError = isSoldOut || isRoomCriteria
                val hasFrontPrice = !item.defaultAverageRate.isNullOrEmpty()

                // When both checks fail, the occupancy label wins; for example, isAvailable false
                // with isRoomCriteriaMatched false shows the exceeds-occupancy text.
                helper.h(
                    R.id.tv_tips,
                    mContext.getString(if (isRoomCriteria) R.string.Booking_ExceedsOccupancyLabel else R.string.Booking_SoldOutLabel)
                )
                // Error rows show only the label; the struck price also needs a non-empty
                // defaultAverageRate, and the "from" prefix uses one of two views chosen by the
                // app language.
                helper.f(R.id.tv_from_price, hasFrontPrice && !isError)
                helper.f(R.id.tv_price, !isError)
                helper.f(R.id.tv_tips, isError)
                helper.f(R.id.tv_night, !isError)
                helper.f(R.id.tv_from_en, !isAppZh && !isError)
                helper.f(R.id.tv_from_zh, isAppZh && !isError)
            }
        }
    }

    /**
     * Called from onResume, from RefreshEvent and from requestLocation when no provider is
     * available; it shows progress and always ends by sending a new search.
     */
    fun refreshSearchInfo() {
        UiUtils.showProgress(this)

        val userInfo = SessionState.userInfo
        // With no city chosen it takes the user's first city; otherwise it looks the chosen city
        // up again by its city field, which gives null if the city is no longer in the user's list
        // or userInfo is null.
        SessionState.currentCity =
            if (SessionState.currentCity == null) userInfo?.cities?.firstOrNull()
            else userInfo?.cities?.firstOrNull { it.city == SessionState.currentCity?.city }
        binding.tvCity.text = SessionState.currentCity?.name

        // Reset to today on every refresh, though it only matters when selectedDays is still null.
        checkInYmd = SteyDateUtil.getTodayYMD()

        // A range chosen earlier is kept. Otherwise, the first branch is only taken if getTodayYMD
        // gives null or empty. Both branches build a one-night range from check-in to the next day.
        if (selectedDays == null && checkInYmd.isNullOrEmpty()) {
            selectedDays = SelectedDays<CalendarDay>().apply {
                val instance = Calendar.getInstance()
                instance.time = SteyDateUtil.formatToDate(SteyDateUtil.getTodayYMD())
                val calendarSelectFirst = CalendarDay(instance)
                instance.time = SteyDateUtil.formatToDate(SteyDateUtil.getNextDayYMD())
                val calendarSelectLast = CalendarDay(instance)
                this.first = calendarSelectFirst
                this.last = calendarSelectLast
            }
        } else if (selectedDays == null) {
            selectedDays = SelectedDays<CalendarDay>().apply {
                val instance = Calendar.getInstance()
                instance.time = SteyDateUtil.formatToDate(checkInYmd!!)
                val calendarSelectFirst = CalendarDay(instance)
                instance.add(Calendar.DATE, 1)
                val calendarSelectLast = CalendarDay(instance)
                this.first = calendarSelectFirst
                this.last = calendarSelectLast
            }
        }

        // Shows the range with the StrikeDatePoint format; requests use StrikeDate instead.
        binding.tvDate.text = "${
            SteyDateUtil.formatDateToString(
                selectedDays?.first?.date,
                DateFormatEnum.StrikeDatePoint
            )
        } - ${
            SteyDateUtil.formatDateToString(
                selectedDays?.last?.date,
                DateFormatEnum.StrikeDatePoint
            )
        }"
        // Nights come from the distance between the first and last days of the range.
        binding.tvNightNum.text = String.format(
            getString(R.string.Hint_SomeNight),
            SteyDateUtil.getRange(
                selectedDays?.first?.date,
                selectedDays?.last?.date
            )
        )
        // Every refresh sends a new request, even when nothing has changed.
        showRoomPicker()
    }

    /**
     * Sends the room criteria, the range, the promo code, the city and the coordinates; the
     * coordinates are 0.0 until a location has been stored, which onResume treats as no location.
     */
    fun showRoomPicker() {
        ApiClient(20).listBookingProjects(
            roomCriteria.rooms,
            roomCriteria.adults,
            roomCriteria.children,
            SteyDateUtil.formatDateToString(selectedDays?.first?.date, DateFormatEnum.StrikeDate),
            SteyDateUtil.formatDateToString(selectedDays?.last?.date, DateFormatEnum.StrikeDate),
            promoCode,
            SessionState.currentCity?.city,
            SessionState.longitude, SessionState.latitude,
            HotelListCallback(this),
            ActivityInsetsAndErrorListener(17)
        )
    }

    override fun createBinding(): ActivityHotelListBinding =
        ActivityHotelListBinding.inflate(layoutInflater)

    /**
     * Nothing loads here; the first search starts from onResume.
     */
    override fun initData() {
    }

    /**
     * Reads the intent extras, prepares the header and binds the list; the search itself starts
     * later from onResume.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        isExclusive = intent.getBooleanExtra("isExclusive", false)
        promoCode = intent.getStringExtra("promoCode")

        binding.tvRoomNum.text = roomCriteria.getRoomGuestNumText(this)

        // Must come after isExclusive is read, since the label text depends on it.
        applyPromoCode(promoCode)
        val statusHeight = UiUtils.getStatusBarHeight(this)
        // Pushes the top bar below the status bar: its top padding is the status bar height plus
        // 10dp converted by ScreenUtil.dip2px.
        binding.ctlTop.setPadding(0, ScreenUtil.dip2px(this, 10f) + statusHeight, 0, 0)

        val adapter = mAdapter
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        adapter.bindToRecyclerView(recyclerView)
        // Row taps go to a HotelListCallback, the same class passed to the search call; the four
        // header views each get their own HotelListClickListener built with a distinct second
        // argument.
        adapter.onItemClickListener = HotelListCallback(this)

        binding.ivBack.setOnClickListener(HotelListClickListener(this, 0))
        binding.ctlDate.setOnClickListener(HotelListClickListener(this, 1))
        binding.ctlCity.setOnClickListener(HotelListClickListener(this, 2))
        binding.ctlRoomNum.setOnClickListener(HotelListClickListener(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; the subscribers below receive nothing outside
        // that span.
        EventBus.getDefault().register(this)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ActivityInsetsAndErrorListener(16)
        )
    }

    override fun onDestroy() {
        // The observer is shared through AppUtils.getMainInstance(), so only this manager's
        // updates to it are removed, before the EventBus unregister.
        locationManager?.removeUpdates(AppUtils.getMainInstance().appObserver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ev: SelectDateRangeEvent) {
        ev.run {
            // Ranges picked from the hotel detail screen are ignored, so they do not change this
            // list.
            if (from == "hotel_detail") return
            // Stored in the activity field, which refreshSearchInfo keeps from then on; inside
            // run, the bare selectedDays is the event's range.
            this@HotelListActivity.selectedDays = selectedDays as SelectedDays<CalendarDay>
            applyPromoCode(promoCode)
            binding.tvDate.text = "${
                SteyDateUtil.formatDateToString(
                    selectedDays?.first?.date,
                    DateFormatEnum.StrikeDatePoint
                )
            } - ${
                SteyDateUtil.formatDateToString(
                    selectedDays?.last?.date,
                    DateFormatEnum.StrikeDatePoint
                )
            }"
            binding.tvNightNum.text = String.format(
                getString(R.string.Hint_SomeNight),
                SteyDateUtil.getRange(
                    selectedDays?.first?.date,
                    selectedDays?.last?.date
                )
            )
        }


        // Searches again with the new range right away.
        showRoomPicker()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        AppLogger.d("onResume: ${SessionState.longitude},${SessionState.latitude}")
        // Either coordinate being exactly 0.0 counts as no location, which starts the permission
        // check.
        if (SessionState.longitude == 0.0 || SessionState.latitude == 0.0) {
            val permissions =
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            val permissionsStatus = IntArray(permissions.size)
            for (i in permissions.indices) permissionsStatus[i] = PermissionUtils.getAuthorizeStaus(this, permissions[i])
            // 状态 1、3 弹出权限申请，状态 2 引导到设置页
            for (i in permissionsStatus.indices) if (permissionsStatus[i] == 1 || permissionsStatus[i] == 3) {
                val popupInfo = PopupInfo()
                val permissionPopup: BasePopupView = PermissionPop(this@HotelListActivity, permissions, "location_hotel_list")
                permissionPopup.popupInfo = popupInfo
                permissionPopup.show()
                break
            } else if (permissionsStatus[i] == 2) {
                val popupInfo = PopupInfo()
                val permissionPopupToSetting: BasePopupView =
                    PermissionToSettingPop(this@HotelListActivity, permissions)
                permissionPopupToSetting.popupInfo = popupInfo
                permissionPopupToSetting.show()
                break
            } else if (i == permissionsStatus.size - 1) {
                requestLocation()
            }
        }
        // Runs whether or not location was obtained, so the list loads even with 0.0 coordinates.
        refreshSearchInfo()
    }

    /**
     * 处理 PromoCode 输入框
     * @param pc String?
     */
    fun applyPromoCode(pc: String?) {
        // Null and empty input both hide the label and store null, so requests never carry an
        // empty code.
        if (pc.isNullOrEmpty()) {
            binding.tvPromoCode.visibility = View.GONE
            promoCode = null
        } else {
            promoCode = pc
            binding.tvPromoCode.text =
                if (isExclusive) getString(R.string.Booking_ExclusiveOfferLabel)
                else String.format(getString(R.string.Booking_PromoCodeIsHint), pc)
            binding.tvPromoCode.visibility = View.VISIBLE
        }
    }

    //======================定位服务=============================
    @JvmField
    var locationProvider: String? = "" // 定位提供器
    fun requestLocation() {
        try {
            AppLogger.d("toGetLocation: 0000000")
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            // With both GPS and network disabled it returns without refreshing, unlike the
            // no-provider case below.
            if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager!!.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
            ) {
                return
            }
            // 获取所有可用的位置提供器
            val providerList = locationManager?.getProviders(true)
            // GPS is preferred; network is used only when GPS is not among the enabled providers.
            if (providerList != null && providerList.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER
                AppLogger.d("定位方式GPS")
            } else if (providerList != null && providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER
                AppLogger.d("定位方式Network")
            } else {
                AppLogger.d("没有开启定位服务")
                refreshSearchInfo()
                return
            }
            //绑定监听（定位类型，最小时间间隔，最小距离，监听）
            locationManager?.requestLocationUpdates(
                locationProvider,
                3000,
                100f,
                AppUtils.getMainInstance().appObserver
            )
            // Passes the last known fix to the observer at once, so it need not wait for the first
            // update.
            val locationNow: Location? = locationManager!!.getLastKnownLocation(locationProvider!!)
            if (locationNow != null) {
                AppUtils.getMainInstance().appObserver.onLocationChanged(locationNow)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ev: ItemList) {
        AppLogger.d("onMessageEvent: PermissionEvent HotelList")
        // Only the tag given to PermissionPop in onResume triggers the request; requestLocation
        // then runs whatever the result flag says.
        if ("location_hotel_list" == ev.title) {
            PermissionUtils.requestPermission(this, ev.items, object : com.torrozo.app.utils.PermissionListener { override fun requestResult(isFlog: Boolean) { requestLocation() } })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ev: MessageHolder) {
        // Any MessageHolder event closes this screen.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ev: RefreshEvent) {
        // Reruns the whole search, keeping the chosen date range.
        refreshSearchInfo()
    }
}
