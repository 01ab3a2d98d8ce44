/*
 * Handles taps on the hotel booking preview screen, with kind choosing the action. 0 toggles the
 * detail panel, 1 flips the checkbox, 2 closes the screen, 3 validates contact details and then
 * submits or asks about updating the profile, and any other value opens the country code list. All
 * state it reads or changes lives on the activity and its view binding.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.measurement.internal.CommonUtil
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityHotelBookingPreviewBinding
import com.torrozo.app.widget.HotelBookingUpdateProfilePop

internal class HotelBookingPreviewClickListener(
    private val activity: HotelBookingPreviewActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // When the detail is visible it is hidden and the arrow points up; otherwise the
            // detail is shown and the arrow points down. layoutSheet is set visible in both cases.
            0 -> {
                // Expand or collapse the detail sheet
                if ((activity.binding as ActivityHotelBookingPreviewBinding).layoutDetail.visibility == View.VISIBLE) {
                    (activity.binding as ActivityHotelBookingPreviewBinding).layoutDetail.visibility = View.GONE
                    (activity.binding as ActivityHotelBookingPreviewBinding).layoutSheet.visibility = View.VISIBLE
                    (activity.binding as ActivityHotelBookingPreviewBinding).ivArrow
                        .setImageResource(R.mipmap.icon_bkf_sheet_arrow_up)
                } else {
                    (activity.binding as ActivityHotelBookingPreviewBinding).layoutDetail.visibility = View.VISIBLE
                    (activity.binding as ActivityHotelBookingPreviewBinding).layoutSheet.visibility = View.VISIBLE
                    (activity.binding as ActivityHotelBookingPreviewBinding).ivArrow
                        .setImageResource(R.mipmap.icon_bkf_sheet_arrow_down)
                }
            }
            1 -> {
                (activity.binding as ActivityHotelBookingPreviewBinding).checkbox.isChecked =
                    !(activity.binding as ActivityHotelBookingPreviewBinding).checkbox.isChecked
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                // Both this trimmed etMobile text and activity.countryCode must be non-empty
                // before anything is submitted.
                val name = CommonUtil.trimmedText((activity.binding as ActivityHotelBookingPreviewBinding).etMobile)
                if (!TextUtils.isEmpty(activity.countryCode) && !TextUtils.isEmpty(name)) {
                    val email = CommonUtil.trimmedText((activity.binding as ActivityHotelBookingPreviewBinding).etEmail)
                    val phone = CommonUtil.trimmedText((activity.binding as ActivityHotelBookingPreviewBinding).etMobile)
                    // When both trimmed values equal pendingEmail and pendingPhone, the
                    // reservation is submitted at once with false. Otherwise the popup and its
                    // HotelBookingSelectListener decide what happens next.
                    if (activity.pendingEmail == email && activity.pendingPhone == phone) {
                        activity.submitReservation(false)
                    } else {
                        // Contact details differ from the profile, ask whether to update it
                        val popupInfo = PopupInfo()
                        val popupView: BasePopupView =
                            HotelBookingUpdateProfilePop(activity, HotelBookingSelectListener(activity))
                        popupView.popupInfo = popupInfo
                        popupView.show()
                    }
                } else {
                    (activity.binding as ActivityHotelBookingPreviewBinding).tvRequired.visibility = View.VISIBLE
                    (activity.binding as ActivityHotelBookingPreviewBinding).ivRequired.visibility = View.VISIBLE
                    // This branch shows the required markers, draws a red line under the mobile
                    // field and recolours the dial-code divider. setBounds is needed because
                    // setCompoundDrawables draws nothing for a drawable without bounds, unlike the
                    // WithIntrinsicBounds variant.
                    val drawable: Drawable = activity.resources.getDrawable(R.drawable.line_red)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    (activity.binding as ActivityHotelBookingPreviewBinding).etMobile
                        .setCompoundDrawables(null, null, null, drawable)
                    (activity.binding as ActivityHotelBookingPreviewBinding).viewIddLine
                        .setBackgroundColor(ContextCompat.getColor(activity, R.color.color_3f))
                }
            }
            else -> {
                // When antiShake.check() returns true the tap is ignored; otherwise the current
                // trimmed code is passed as the "nationcode" extra.
                if (!activity.antiShake.check()) {
                    val nationCode = (activity.binding as ActivityHotelBookingPreviewBinding).tvNationCode
                        .text.toString().trim()
                    activity.startActivity(
                        Intent(activity, CountryListActivity::class.java).putExtra("nationcode", nationCode)
                    )
                }
            }
        }
    }
}
