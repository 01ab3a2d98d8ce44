/*
 * Shows one hotel project's detail screen. It reads the project id, dates, room criteria, promo
 * code and flags from the launching intent, shows the stay dates and guest count, and requests the
 * project detail with those values. loadData is the single request path: it runs on every onResume
 * and again whenever the guest popup, a date range event or a refresh event changes the state it
 * reads. EventBus events, registered in onCreate and unregistered in onDestroy, drive date
 * changes, phone calls, booking a room, refreshes and closing. The public fields hold the current
 * search state, and both loadData and the booking intent read it.
 */
package com.torrozo.app.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.measurement.internal.CommonUtil
import com.lxj.xpopup.XPopup
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.HotelDetailAdapter
import app.api.ApiClient
import callback.DataCallback as HttpCallback
import callback.ErrorCallback as HttpErrorCallback
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityHotelDetailBinding
import com.torrozo.app.entity.BkPreviewRequest
import com.torrozo.app.entity.BkProjectDetailEntity
import com.torrozo.app.entity.DateFormatEnum
import app.event.HotelBookEvent
import app.event.ItemList
import app.event.MessageHolder
import app.event.HotelDetailRefreshEvent
import app.event.SelectDateRangeEvent
import http.HttpRequest
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.BookingCalendarPop
import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter
import com.torrozo.app.widget.HotelBookingSelectPeopleNumPop
import com.torrozo.app.widget.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class HotelDetailActivity : BaseVBActivity<ActivityHotelDetailBinding>() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Set from the intent in initViews, falling back to an empty string. loadData reads it, so any
     * load before initViews would hit an uninitialized lateinit.
     */
    private lateinit var projectId: String
    /**
     * True only when the intent's "from" extra equals "extend"; a missing extra gives false. It is
     * passed to the calendar popup and the booking preview.
     */
    @JvmField var isExtend: Boolean = false
    private var roomTypeId: String? = null
    private var countryCode: String? = null
    /**
     * Sent with the request only when non-empty. Each date range event replaces it, and a booking
     * carries it only when that booking event asks for it.
     */
    @JvmField var promoCode: String? = null
    /**
     * Read from the intent, then handed to HotelDetailAdapter and the calendar popup.
     */
    @JvmField var isExclusive = false
    @JvmField var projectName: String? = null
    @JvmField var checkInOn: String? = null
    @JvmField var checkOutOn: String? = null
    private var pendingNote: String? = null
    /**
     * Room and guest counts for the search. initViews replaces this default with the intent extra,
     * and the guest popup replaces it after that.
     */
    @JvmField var roomCriteria = BkPreviewRequest.RoomCriteria(1, 2, 0)
    /**
     * Current calendar selection. Its first and last days are cast to CalendarDay when read, so
     * anything stored here must use that day type.
     */
    @JvmField var selectedDays: SimpleMonthAdapter.SelectedDays<*>? = null
    // The project's system date and phone, as the project detail answer fills them in.
    @JvmField var systemDate: String? = null
    /**
     * The number dialled once the call permission is granted.
     */
    @JvmField var phone: String? = null

    lateinit var mAdapter: HotelDetailAdapter

    /**
     * Built lazily on first access. It lists the facilities in the horizontal about-hotel row and
     * supplies the list handed to FacilitiesActivity.
     */
    val mAboutAdapter by lazy {
        object : BaseQuickAdapter<BkProjectDetailEntity.Facility, BaseViewHolder>(
            R.layout.item_about_hotel,
            null
        ) {
            override fun convert(holder: BaseViewHolder, item: BkProjectDetailEntity.Facility) {
                holder.setText(R.id.tv_text, item.title)
                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                // The facility icon is either a drawable resource id or an image url
                val image = item.getImage(this@HotelDetailActivity)
                // An Int is used as a drawable resource. Anything else is cast to String and
                // loaded through Glide, passing white as the colour argument.
                if (image is Int) {
                    ivIcon.setImageResource(image)
                } else {
                    GlideUtil.displayImage(this@HotelDetailActivity, image as String, ivIcon, "#FFFFFF")
                }
            }
        }
    }

    override fun initData() {
    }

    override fun createBinding(): ViewBinding {
        return ActivityHotelDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        projectId = intent.getStringExtra("projectId") ?: ""
        promoCode = intent.getStringExtra("promoCode")
        isExclusive = intent.getBooleanExtra("isExclusive", false)
        checkInOn = intent.getStringExtra("checkInOn")
        checkOutOn = intent.getStringExtra("checkOutOn")
        roomTypeId = intent.getStringExtra("roomTypeId")
        isExtend = intent.getStringExtra("from").equals("extend")
        // The room criteria extra is required: if it is missing, this cast to a non-null type
        // throws.
        roomCriteria =
            intent.getSerializableExtra("roomCriteria") as BkPreviewRequest.RoomCriteria
        binding.tvRoomNum.setText(roomCriteria.getRoomGuestNumText(this))

        UiUtils.getStatusBarHeight(this)
        mAdapter = HotelDetailAdapter(isExclusive, projectId)
        // Pads the title bar down by the status bar height plus 10dp, with 8dp below, so its
        // content clears the status bar.
        val ctlTitleTopPadding = ScreenUtil.dip2px(this, 10f)
        binding.ctlTitle.setPadding(
            0,
            UiUtils.getStatusBarHeight(this) + ctlTitleTopPadding,
            0,
            ScreenUtil.dip2px(this, 8f)
        )
        UiUtils.setStatusBarLightMode(this)

        // Rebuilds the calendar selection from the intent's check-in and check-out strings, so the
        // date text and the calendar popup start from the same range.
        val days = SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>()
        val calendar = Calendar.getInstance()
        calendar.time = SteyDateUtil.formatToDate(checkInOn)
        val firstDay = SimpleMonthAdapter.CalendarDay(calendar)
        calendar.time = SteyDateUtil.formatToDate(checkOutOn)
        val lastDay = SimpleMonthAdapter.CalendarDay(calendar)
        days.first = firstDay
        days.last = lastDay
        selectedDays = days
        updateDateText(days)

        val adapter = mAdapter
        val rcv = binding.rcv
        rcv.layoutManager = LinearLayoutManager(this)
        rcv.addItemDecoration(SpaceItemDecoration(0, ScreenUtil.dip2px(rcv.context, 12f), false))
        adapter.bindToRecyclerView(rcv)
        // Both the about-hotel card and its view-all link open the full facilities list, but only
        // once the room list has data.
        adapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.ctl_about_hotel, R.id.tv_view_all -> {
                    if (adapter.data.isEmpty()) return@setOnItemChildClickListener
                    view.context.startActivity(
                        Intent(view.context, FacilitiesActivity::class.java)
                            .putParcelableArrayListExtra("facilities", ArrayList(mAboutAdapter.data))
                    )
                }
            }
        }

        val rcvAboutHotel = binding.rcvAboutHotel
        rcvAboutHotel.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAboutAdapter.bindToRecyclerView(rcvAboutHotel)
        // Fades the header in as the page scrolls. Alpha is scrollY / 200; for example, scrollY
        // 100 gives 0.5, so the back icon, the copy icon and the title all sit at 0.5. Alpha is
        // updated only while scrollY is within the status bar plus title height.
        binding.scrollView.setOnScrollChangeListener(
            object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView, scrollX: Int, scrollY: Int,
                    oldScrollX: Int, oldScrollY: Int
                ) {
                    val alpha = scrollY.toFloat() / 200f
                    val toolBarHeight =
                        UiUtils.getStatusBarHeight(this@HotelDetailActivity) + binding.ctlTitle.height
                    if (scrollY <= toolBarHeight) {
                        binding.ivBack2.alpha = 1 - alpha
                        binding.ivCopy.alpha = alpha
                        binding.ctlTitle.alpha = alpha
                    }
                    // Past 50px the status bar switches to dark mode and the copy icon replaces
                    // the floating back icon. At 50 or less the light look returns.
                    if (scrollY <= 50) {
                        UiUtils.setStatusBarLightMode(this@HotelDetailActivity)
                        binding.ivBack2.visibility = View.VISIBLE
                        binding.ivCopy.visibility = View.GONE
                    } else {
                        UiUtils.setStatusBarDarkMode(this@HotelDetailActivity)
                        binding.ivBack2.visibility = View.GONE
                        binding.ivCopy.visibility = View.VISIBLE
                    }
                }
            }
        )

        binding.ivBack2.setOnClickListener { finish() }
        // Copies the shown address text to the clipboard as plain text with no label.
        binding.ivCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(null, binding.tvAddressDetail.text))
        }
        // Refreshes the date text, then opens the calendar popup seeded with the current
        // selection, the promo code and the exclusive and extend flags.
        binding.ctlDate.setOnClickListener { view ->
            updateDateText(selectedDays)
            XPopup.Builder(this@HotelDetailActivity).asCustom(BookingCalendarPop(
                this@HotelDetailActivity, "hotel_detail", promoCode,
                isExclusive, null, selectedDays as SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?, isExtend
            )).show()
        }
        // The guest popup starts from the current criteria. A selection replaces them, updates the
        // label and reloads the project with the new counts.
        binding.ctlRoomNum.setOnClickListener { view ->
            XPopup.Builder(this@HotelDetailActivity).asCustom(HotelBookingSelectPeopleNumPop(this@HotelDetailActivity, roomCriteria,
                object : HotelBookingSelectPeopleNumPop.OnSelectListener {
                    override fun onSelect(roomCriteria: BkPreviewRequest.RoomCriteria) {
                        this@HotelDetailActivity.roomCriteria = roomCriteria
                        binding.tvRoomNum.setText(roomCriteria.getRoomGuestNumText(this@HotelDetailActivity))
                        loadData()
                    }
                })).show()
        }

        // Tapping this view only reloads the project detail.
        binding.flCall2.setOnClickListener { view -> loadData() }
    }

    /**
     * Shows the progress dialog and requests the project detail with the current project id, dates
     * and room criteria. It reads every search field at call time, so callers update those fields
     * first and then call it.
     */
    fun loadData() {
        UiUtils.showProgress(this)
        val client = ApiClient(20)
        val roomNum = roomCriteria.rooms
        val peopleNum = roomCriteria.adults
        val children = roomCriteria.children
        // On a non-null answer this stores the project name, scrolls the room list to the top and
        // replaces its room types. A null answer only hides the progress dialog.
        val callback = HttpCallback { data: BkProjectDetailEntity? ->
            UiUtils.cancel()
            if (null == data) {
                return@HttpCallback
            }

            UiUtils.setStatusBarLightMode(this@HotelDetailActivity)
            projectName = data.data?.name
            binding.rcv.scrollToPosition(0)
            mAdapter.setNewData(data.data?.roomTypes)

            val exclusivePromoCode = data.data?.promoCode
            // A non-empty promo code marks the promo row selected, shows the code and hides the
            // tip. An empty code instead shows the add-promo hint and leaves the tip visible.
            binding.ivPromoState.isSelected = !TextUtils.isEmpty(exclusivePromoCode)
            binding.tvPromo.text =
                if (!TextUtils.isEmpty(exclusivePromoCode)) exclusivePromoCode else getString(R.string.Hint_TapToAddPromoCode)
            binding.tvPromoTip.visibility =
                if (binding.ivPromoState.isSelected()) View.GONE else View.VISIBLE
        }

        // Failure only hides the progress dialog; the data already shown stays as it was.
        val errorCallback = HttpErrorCallback<Any> {
            UiUtils.cancel()
        }

        val request = HttpRequest(
            "https://gateway.hotel-app.example" + "/api/app" + "/me/booking/get-project"
        )
        // Copies the client's headers onto the request before the parameters are added.
        request.headers.put(client.headers as HttpHeaders)
        request.param("projectId", projectId)
        request.param("checkInOn", checkInOn)
        request.param("checkOutOn", checkOutOn)
        request.param("rooms", roomNum)
        request.param("adults", peopleNum)
        request.param("children", children)
        // Optional parameters are added only when non-empty, so a null or empty room type or promo
        // code is left out of the request entirely.
        if (!TextUtils.isEmpty(roomTypeId)) {
            request.param("roomTypeId", roomTypeId)
        }
        if (!TextUtils.isEmpty(promoCode)) {
            request.param("promoCode", promoCode)
        }
        client.sendRequest(
            request, ActivityResponseCallback(this, 9), errorCallback,
            BkProjectDetailEntity::class.java, true
        )
    }

    /**
     * Writes the start and end dates in the StrikeDatePoint format, plus the getRange value as the
     * night count. The text is left unchanged when there is no selection, when either end is null,
     * or when getRange gives less than 1.
     */
    private fun updateDateText(selectedDays: SimpleMonthAdapter.SelectedDays<*>?) {
        if (null == selectedDays) return
        val lastDay = selectedDays.last as SimpleMonthAdapter.CalendarDay?
        val firstDay = selectedDays.first as SimpleMonthAdapter.CalendarDay?
        if (null == lastDay || null == firstDay) return

        val range = SteyDateUtil.getRange(firstDay.date, lastDay.date)
        if (range < 1) return
        binding.tvDate.text = SteyDateUtil.formatDateToString(
            firstDay.date, DateFormatEnum.StrikeDatePoint
        ) + " - " + SteyDateUtil.formatDateToString(
            lastDay.date, DateFormatEnum.StrikeDatePoint
        )
        binding.tvNightNum.text = String.format(
            getString(R.string.Hint_SomeNight),
            range
        )
    }

    /**
     * Registers for EventBus events only after the base onCreate has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Pads the root by the navigation bar on the sides and by the keyboard at the bottom. The
        // top stays 0 because the title bar pads itself for the status bar. Returning CONSUMED
        // stops the insets reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { v: View, windowInsets ->
            val ime = windowInsets.getInsets(
                WindowInsetsCompat.Type.ime()
            )
            val navigationBars = windowInsets.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            )
            v.setPadding(
                navigationBars.left, 0, navigationBars.right, ime.bottom
            )
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Unregisters before the base onDestroy, so no events are delivered to a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A new date range replaces the selection, the check-in and check-out strings and the promo
     * code, even when the event's code is null, and then triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectDateRangeEvent) {
        selectedDays = event.selectedDays
        updateDateText(selectedDays)
        checkInOn = SteyDateUtil.dateToString(
            (selectedDays?.first as SimpleMonthAdapter.CalendarDay?)
                ?.date, null
        )
        checkOutOn = SteyDateUtil.dateToString(
            (selectedDays?.last as SimpleMonthAdapter.CalendarDay?)
                ?.date, null
        )
        promoCode = event.promoCode
        loadData()
    }

    /**
     * Passes permission results to PermissionUtils as well as to the base class.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(
            this, requestCode, permissions,
            grantResults
        )
    }

    /**
     * Reloads on every resume, including the first, so returning to this screen always requests
     * fresh data.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Only items titled hotel_detail_call_phone act. event.prefix is requested as the permission;
     * a grant dials the stored phone, and a refusal shows a dialog that opens the app's settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        if (event.title == "hotel_detail_call_phone") PermissionUtils.requestPermission(
            this,
            event.prefix, object : PermissionUtils.PermissionListener {
                public override fun success() {
                    SwitchToActivityUtil.navToCallPhone(this@HotelDetailActivity, phone)
                }

                public override fun fail() {
                    XPopup.Builder(this@HotelDetailActivity)
                        .asConfirm(
                            "",
                            getString(R.string.Hint_PermissionRequired)
                        ) {
                            PermissionUtils.goToAppSetupForPermission(this@HotelDetailActivity)
                        }
                        .show()
                }
            })
    }

    /**
     * Books the tapped room: it may log an analytics event, then opens the booking preview with
     * the current dates, project and room criteria.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HotelBookEvent) {
        val sExternalVersion = PackageUtil.isRelease()
        val roomName = event.roomTypeName
        val bundle = Bundle()
        bundle.putString("flow", "booking")
        bundle.putString("page", "hotel_detail")
        bundle.putString("event", "click")
        bundle.putString("element", "room_card_book_button")
        bundle.putString("room_name", roomName)

        // Analytics are sent only on a release build that is not a first install.
        if (!SessionState.FIRST_INSTALL && sExternalVersion) {
            MainClass.appMainInstance
            val firebaseAnalytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
            firebaseAnalytics.logEvent("htl_dtl_pg_rm_crd_bk_btn_clk", bundle)
        }
        // The promo code is passed only when the event asks for it and it is non-empty. For
        // example, withPromoCode false sends null even if a code was entered.
        startActivity(
            Intent(
                this@HotelDetailActivity,
                HotelBookingPreviewActivity::class.java
            )
                .putExtra("projectName", projectName)
                .putExtra("isExtend", isExtend)
                .putExtra(
                    "data", BkPreviewRequest(
                        checkInOn,
                        checkOutOn,
                        projectId,
                        if (event.withPromoCode && !TextUtils.isEmpty(
                                promoCode
                            )
                        ) promoCode else null,
                        event.isExclusive,
                        event.ratePlanId,
                        event.roomTypeId,
                        roomCriteria
                    )
                )
        )
    }

    /**
     * Any refresh event reloads the project detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HotelDetailRefreshEvent) {
        loadData()
    }

    /**
     * Any MessageHolder event closes this screen, whatever it holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        finish()
    }
}
