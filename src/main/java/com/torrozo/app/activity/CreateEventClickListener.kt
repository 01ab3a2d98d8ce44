/*
 * Handles clicks on the create-event screen by the action code fixed at construction, so each view
 * gets its own instance of one class. Action 0 validates seats, admission fee and start time into
 * the activity's request and shows progress. It then either submits directly, reusing an existing
 * event's remote image, or compresses the selected images on an io thread and passes them to
 * UploadEventImages on the main thread. Other codes open the photo dialog, finish the screen, show
 * the duration and start-date popups, and toggle or swap the privacy labels. The rest switch the
 * seat and fee inputs between hidden and editable, or launch LocationActivity.
 */
package com.torrozo.app.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.measurement.internal.CommonUtil
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.EventCalendarPop
import com.torrozo.app.widget.SelectTimePop

/**
 * action never changes for an instance; any value not matched by 0 to 12 falls to the final
 * branch, which starts LocationActivity with request code 1000 and the activity's selectedLocation
 * as the "data" extra.
 */
class CreateEventClickListener(
    val activity: CreateEventActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = activity.binding
        when (action) {
            // Each failed check returns before showProgress, so a validation toast never leaves
            // the progress indicator showing.
            0 -> {
                val images = activity.selectedImages
                val request = activity.request

                // When binding.x is enabled, a seat count is required: empty text from binding.f
                // stops submission with a toast, otherwise the text is parsed with toInt. When it
                // is disabled, the request gets 0 seats.
                if (binding.x.isEnabled) {
                    val seatContent = CommonUtil.trimmedText(binding.f)
                    if (TextUtils.isEmpty(seatContent)) {
                        Toaster.show(R.string.Android_Community_CreateEvent_SeatEmptyToast)
                        return
                    } else {
                        request.numberOfSeats = seatContent.toInt()
                    }
                } else {
                    request.numberOfSeats = 0
                }

                // This check is inverted relative to seats: an enabled binding.t means a fee of
                // 0.0, and only a disabled one makes the text of binding.g mandatory.
                if (binding.t.isEnabled) {
                    request.admissionFee = 0.0
                } else {
                    val priceContent = CommonUtil.trimmedText(binding.g)
                    if (TextUtils.isEmpty(priceContent)) {
                        Toaster.show(R.string.Android_Community_CreateEvent_AdmissionEmptyToast)
                        return
                    } else {
                        request.admissionFee = priceContent.toDouble()
                    }
                }

                // startCalendar must be set by this point, because the !! throws on null; a start
                // time that SteyDateUtil.compareNowTime rejects aborts with a toast.
                val startCalendar = activity.startCalendar!!
                if (!SteyDateUtil.compareNowTime(startCalendar.time)) {
                    Toaster.show(R.string.Community_CreateEvent_StartTimeInvalidToast)
                    return
                }

                UiUtils.showProgress(activity)

                // When an existing event is being edited and its first selected image begins with
                // "http", no upload is done: the event's current imageUrl is copied into the
                // request and submitted directly.
                if (activity.event != null &&
                    images.isNotEmpty() &&
                    images[0]!!.startsWith("http")
                ) {
                    request.imageUrl = activity.event!!.imageUrl
                    activity.submitEvent()
                    return
                }

                // The result of the map is typed as the selected image list, so UploadEventImages
                // receives whatever CompressImagesMapper returns; on any error, only
                // UiUtils.cancel runs.
                if (images.isNotEmpty()) {
                    // Compression chain over the selected images; the subscription is kept on the activity
                    val source = io.reactivex.Flowable.just(images).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    val compressed = source.map(
                        io.reactivex.functions.Function(CompressImagesMapper(activity))
                    ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    activity.subscription =
                        compressed.subscribe(io.reactivex.functions.Consumer(UploadEventImages(activity)), io.reactivex.functions.Consumer<Throwable> { UiUtils.cancel() }) as io.reactivex.internal.subscribers.LambdaSubscriber<*>
                }
            }
            1 -> activity.showPhotoDialog()
            2 -> activity.finish()
            3 -> activity.showPhotoDialog()
            4 -> {
                // The popup opens preset to the activity's current durationHour and
                // durationMinute.
                val timePop = SelectTimePop(
                    activity,
                    activity.getString(R.string.Community_CreateEvent_DurationBtn),
                    activity.durationHour,
                    activity.durationMinute
                )
                XPopup.Builder(activity)
                    .asCustom(timePop)
                    .show()
            }
            5 -> {
                // The start date counts as unset while binding.v still shows the default button
                // label, and in that case the calendar popup gets no preselected calendar.
                val isEmptyDate =
                    binding.v.text.toString() == activity.getString(R.string.Community_CreateEvent_StartingDateBtn)
                val calendarPop =
                    EventCalendarPop(activity, if (isEmptyDate) null else activity.startCalendar)
                XPopup.Builder(activity)
                    .asCustom(calendarPop)
                    .show()
            }
            6 -> binding.w.visibility = View.VISIBLE
            // Toggles the alternative option, while action 6 only ever shows it.
            7 -> if (binding.w.visibility == View.VISIBLE) {
                binding.w.visibility = View.GONE
            } else {
                binding.w.visibility = View.VISIBLE
            }
            8 -> {
                // Swaps the two labels, so the picked option moves into binding.o and the previous
                // one becomes the hidden alternative. Privacy becomes "public" only when the
                // picked label equals the all-steyers string, and "private" for any other text.
                val left = binding.o.text.toString()
                val right = binding.w.text.toString()
                binding.o.text = right
                binding.w.visibility = View.GONE
                binding.w.text = left
                activity.privacy =
                    if (activity.getString(R.string.Community_Privacy_AllSteyersLabel) == right) {
                        "public"
                    } else {
                        "private"
                    }
            }
            // Actions 9 and 10 are a mirrored pair: 9 hides the seat input and disables binding.x,
            // so action 0 then records 0 seats. Both end with refreshSubmitState so the activity
            // can update the submit state for the new inputs.
            9 -> {
                binding.f.visibility = View.GONE
                binding.x.isEnabled = false
                binding.r.isEnabled = true
                binding.r.gravity = Gravity.CENTER
                activity.refreshSubmitState()
            }
            10 -> {
                // Action 10 clears the input, focuses it and raises the keyboard, and re-enables
                // binding.x so action 0 again requires a seat count.
                binding.f.visibility = View.VISIBLE
                binding.f.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    // The keyboard is requested after requestFocus so that it attaches to this
                    // field.
                    val `in` = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    `in`.showSoftInput(this, 0)
                }
                binding.f.setText("")
                binding.r.isEnabled = false
                binding.x.isEnabled = true
                binding.r.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                activity.refreshSubmitState()
            }
            // Action 11 enables binding.t, so action 0 records a 0.0 fee without reading
            // binding.g.
            11 -> {
                binding.g.visibility = View.GONE
                binding.q.isEnabled = false
                binding.t.isEnabled = true
                binding.t.gravity = Gravity.CENTER
                activity.refreshSubmitState()
            }
            12 -> {
                // Action 12 disables binding.t, making the typed fee mandatory for action 0, and
                // opens the empty field with the keyboard as action 10 does for seats.
                binding.g.visibility = View.VISIBLE
                binding.g.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    val `in` = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    `in`.showSoftInput(this, 0)
                }
                binding.g.setText("")
                binding.t.isEnabled = false
                binding.q.isEnabled = true
                binding.t.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                activity.refreshSubmitState()
            }
            else -> activity.startActivityForResult(
                Intent(activity, LocationActivity::class.java)
                    .putExtra("data", activity.selectedLocation),
                1000
            )
        }
    }

}
