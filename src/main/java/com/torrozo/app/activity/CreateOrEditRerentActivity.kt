/*
 * Lets the user create a rerent, or edit an existing one, by choosing a date range from a
 * calendar. initViews reads the mode and baseline dates from intent extras, registers for EventBus
 * events, logs a page view and wires up the buttons. initData sends the service fee and calendar
 * requests. The calendar answers with a RerentSelectionHolder that updates startOn and endOn, and
 * a MessageHolder closes the screen. Confirm is enabled only once the agreement box is checked and
 * the range differs from the one passed in.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.api.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityCreateRerentBinding
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.ListCalendarRerentResponse
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CalendarRerent.SimpleMonthAdapter.CalendarDay
import app.event.MessageHolder
import app.event.RerentSelectionHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateOrEditRerentActivity : BaseVBActivity<ActivityCreateRerentBinding>() {

    /**
     * The currently chosen range, held as StrikeDate strings. In edit mode these start as the
     * passed-in range and change with each calendar selection.
     */
    var startOn: String? = null
    var endOn: String? = null
    var contractStartOn: String? = null
    var contractEndOn: String? = null
    var systemDate: String? = null
    var reservationId: String? = null
    var rerentId: String? = null
    var projectId: String? = null
    var calendarDays: ArrayList<String>? = null
    var selectedDays: ArrayList<String>? = null
    /**
     * True when startOn or endOn was missing from the intent. It picks the titles, the labels and
     * the analytics event.
     */
    var isCreate = true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {
        // Fee request. Its results go to RerentDataListener with index 0, separate from the
        // calendar listener built below.
        ApiClient(20).getContractDailyServiceFee(reservationId, projectId,
            RerentDataListener(this, 0), ActivityInsetsAndErrorListener(2))
        UiUtils.showProgress(this)
        val apiClient = ApiClient(20)
        val listCalendarListener = RerentDataListener(this, 1)
        val errorListener = ActivityInsetsAndErrorListener(2)
        // The calendar request needs a reservation; the rerent id is optional
        if (TextUtils.isEmpty(reservationId)) {
            return
        }
        // The request is built by hand so that rerentId can be left out, and it copies the
        // ApiClient's headers onto itself.
        val url = "https://api.example" + "/api/app" + "/me/rerent/list-calendar"
        val request = http.HttpRequest(url)
        request.headers.put(apiClient.headers as HttpHeaders)
        request.param("reservationId", reservationId)
        if (!TextUtils.isEmpty(rerentId)) {
            request.param("rerentId", rerentId)
        }
        // The response is parsed as ListCalendarRerentResponse and delivered to the listener with
        // index 1.
        apiClient.execute(request, listCalendarListener, errorListener, ListCalendarRerentResponse::class.java, true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy, so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().register(this)

        startOn = intent.getStringExtra("startOn")
        endOn = intent.getStringExtra("endOn")
        contractStartOn = intent.getStringExtra("contractStartOn")
        contractEndOn = intent.getStringExtra("contractEndOn")
        systemDate = intent.getStringExtra("systemDate")
        reservationId = intent.getStringExtra("reservationId")
        rerentId = intent.getStringExtra("rerentId")
        projectId = intent.getStringExtra("projectId")
        // Edit mode needs both dates; an empty string counts as missing.
        isCreate = TextUtils.isEmpty(startOn) || TextUtils.isEmpty(endOn)

        if (isCreate) {
            val release = PackageUtil.isRelease()
            val bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "rerent", "page",
                "create_my_rerent")
            bundle.putString("event", "view")
            // Page views are logged only on release builds and only after the first install.
            // Create and edit send different event names and page values.
            if (!SessionState.FIRST_INSTALL && release) {
                val analytics: FirebaseAnalytics = com.google.android.gms.measurement.internal.CommonUtil.analytics()
                com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                analytics.logEvent("create_my_rrnt_pg_vw", bundle)
            }
        } else {
            val release = PackageUtil.isRelease()
            val bundle = com.google.android.gms.measurement.internal.CommonUtil.bundleOf("flow", "rerent", "page", "edit_rerent")
            bundle.putString("event", "view")
            if (!SessionState.FIRST_INSTALL && release) {
                val analytics: FirebaseAnalytics = com.google.android.gms.measurement.internal.CommonUtil.analytics()
                com.google.android.gms.measurement.internal.CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                analytics.logEvent("edt_rrnt_pg_vw", bundle)
            }
        }

        // Set texts based on mode
        binding.tvTitle.text = if (isCreate) getString(R.string.Rerent_CreateRerent_Title) else getString(R.string.Rerent_EditRerent_Title)
        // Edit mode shows the passed-in range reformatted by formatToPoint, with its night count
        // taken from getRange on the parsed dates.
        binding.tvDate.text = if (isCreate) getString(R.string.Rerent_SelectRerentDatesHint) else
            "${SteyDateUtil.formatToPoint(startOn)} - ${SteyDateUtil.formatToPoint(endOn)}"
        binding.tvDurationDays.text = if (isCreate) "" else String.format(getString(R.string.Hint_SomeNights),
            SteyDateUtil.getRange(SteyDateUtil.formatToDate(startOn), SteyDateUtil.formatToDate(endOn)))
        binding.tvRerentDuration.text = if (isCreate) getString(R.string.Rerent_RerentDurationLabel) else getString(R.string.Rerent_NewRerentDurationLabel)

        // Set button click listeners
        binding.cbAgree.setOnCheckedChangeListener { _, isChecked -> updateConfirmButton(isChecked) }
        binding.ivBack.setOnClickListener { finish() }
        binding.llSelectDate.setOnClickListener {
            // The rerent calendar posts the chosen range as a RerentSelectionHolder.
            RerentClickListener(this, 1).onClick(it) }
        binding.tvConfirm.setOnClickListener {
            // The result carries the currently chosen dates and is set before the request is sent.
            // RerentDataListener closes this screen when the request succeeds.
            setResult(RESULT_OK,Intent().putExtra("startOn",startOn).putExtra("endOn",endOn))
            // Submits the create or edit request for the chosen dates.
            RerentClickListener(this, 2).onClick(it)
        }
    }

    // Update confirm button state based on selection and agreement
    fun updateConfirmButton(isChecked: Boolean) {
        // The baseline is always re-read from the intent. In create mode it is null, so any picked
        // range counts as changed. In edit mode, picking the same first and last day again leaves
        // the button disabled.
        val oldStartOn = intent.getStringExtra("startOn")
        val oldEndOn = intent.getStringExtra("endOn")
        val isEnabled =
            isChecked && startOn != null && endOn != null && (startOn != oldStartOn || endOn != oldEndOn)
        binding.tvConfirm.isEnabled = isEnabled
        binding.tvConfirm.background = if (isEnabled) {
            ContextCompat.getDrawable(this, R.drawable.corner_200_6d)
        } else {
            ContextCompat.getDrawable(this, R.drawable.corner_200_d02)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(calendarDays: RerentSelectionHolder) {
        // Uses the first and last selected days as the range ends, so a three-day selection stores
        // days one and three and shows the nights between them. If selectedDays is null, the hint
        // text returns but startOn and endOn keep their previous values, and the confirm check
        // still sees them.
        binding.tvDate.text = calendarDays.selectedDays?.let {
            startOn = SteyDateUtil.dateToString((calendarDays.selectedDays?.first as CalendarDay).date, DateFormatEnum.StrikeDate)
            endOn = SteyDateUtil.dateToString((calendarDays.selectedDays?.last as CalendarDay).date, DateFormatEnum.StrikeDate)
            "${SteyDateUtil.formatToPoint(startOn)} - ${SteyDateUtil.formatToPoint(endOn)}" }
            ?: getString(R.string.Rerent_SelectRerentDatesHint)
        binding.tvDurationDays.text = calendarDays.selectedDays?.let {
            String.format(getString(R.string.Hint_SomeNights),
                SteyDateUtil.getRange((calendarDays.selectedDays?.first as CalendarDay).date,
                    (calendarDays.selectedDays?.last as CalendarDay).date))
        } ?: ""
        // Rechecks the button, because the new range may now match or differ from the baseline.
        updateConfirmButton(binding.cbAgree.isChecked)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(calendarDays: MessageHolder) {
        // Any MessageHolder posted while this screen is registered closes it.
        finish()
    }

    override fun createBinding(): ActivityCreateRerentBinding = ActivityCreateRerentBinding.inflate(layoutInflater)
}
