/*
 * Handles every callback of the basic-info profile screen in one class, with the constructor's
 * mode choosing how each interface method behaves. Network loading runs as a chain. Mode 3 stores
 * the module resources and requests the avatar with a new mode 6 instance. Mode 6 then requests
 * the profile with mode 7, and mode 7 requests the gallery with mode 8, so each request starts
 * only after the previous response arrives. Mode 11 saves an uploaded image and hands off to mode
 * 12, which lands in the default branch. Results are written straight into the fragment's fields
 * and binding views.
 */
package com.torrozo.app.fragment.profile

import android.Manifest
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.EditProfileActivity
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GetAvatarResponse
import com.torrozo.app.entity.GetGalleryResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.ModuleResourceResponse
import com.torrozo.app.entity.NationalityBean
import com.torrozo.app.entity.UploadAvatarImageResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ObservableScrollView
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import com.torrozo.app.widget.SelectDialog
import app.api.ApiClient
import picker.DateSelectListener
import picker.CustomLayoutListener
import http.HttpRequest
import logging.AppLogger
import callback.DataCallback
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Shared callback for the basic info screen; mode selects which dialog or response it handles.
class BasicInfoCallback(
    private val fragment: BasicInfoFragment,
    private val mode: Int
) : SelectDialog.SelectDialogListener,
    ObservableScrollView.OnScrollListener,
    DataCallback<Any>,
    DateSelectListener,
    CustomLayoutListener,
    ActivityResultCallback<ActivityResult>,
    OnSrcViewUpdateListener {

    /**
     * Both lookups assume the dialog layout contains tv_finish and tv_cancel; finish gets a click
     * listener built with mode 0 and cancel one with mode 1.
     */
    override fun bindClickListeners(dialogView: View) {
        val finishView = dialogView.findViewById<TextView>(R.id.tv_finish)
        val cancelView = dialogView.findViewById<TextView>(R.id.tv_cancel)
        finishView.setOnClickListener(BasicInfoClickListener(fragment, 0))
        cancelView.setOnClickListener(BasicInfoClickListener(fragment, 1))
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Mode 0 hands the fragment's gallery callbacks to the picker and any other mode its
        // avatar callbacks. In both, position 0 goes through a camera permission check before
        // calling pickImage with true, position 1 calls pickImage with false at once, and other
        // positions do nothing.
        when (mode) {
            0 ->
            {
                when (position)
                {
                    0 -> {
                        val authorizeStaus = PermissionUtils.getAuthorizeStaus(
                            fragment.activity as EditProfileActivity,
                            Manifest.permission.CAMERA
                        )
                        // Status 0 opens the picker directly; 1 or 3 show PermissionPop with the
                        // gallery tag, and any other status shows PermissionToSettingPop instead.
                        when (authorizeStaus) {
                            1, 3 -> {
                                // context!! throws if the fragment is no longer attached when the
                                // item is clicked.
                                val permissionPop =
                                    PermissionPop(fragment.context!!, Manifest.permission.CAMERA, "gallery")
                                permissionPop.popupInfo = PopupInfo()
                                permissionPop.show()
                            }
                            0 -> {
                                (fragment.context as EditProfileActivity).imagePicker!!
                                    .pickImage(true, fragment.toGalleryCamera())
                            }
                            else ->{
                                val permissionPop =
                                    PermissionToSettingPop(fragment.context!!, Manifest.permission.CAMERA)
                                permissionPop.popupInfo = PopupInfo()
                                permissionPop.show()
                            }

                        }
                    }
                    1 ->
                    {
                        (fragment.context as EditProfileActivity).imagePicker!!
                            .pickImage(false, fragment.toGallery())
                    }
                }
            }
            else ->
            {
                 when (position)
                 {
                     0 -> {
                         val authorizeStaus = PermissionUtils.getAuthorizeStaus(
                             fragment.activity as EditProfileActivity,
                             Manifest.permission.CAMERA
                         )
                         // Same status split as the mode 0 branch, but the pop carries the avatar
                         // tag and the picker receives the avatar camera callback.
                         when (authorizeStaus) {
                             1, 3 -> {
                                 val permissionPop =
                                     PermissionPop(fragment.context!!, Manifest.permission.CAMERA, "avatar")
                                 permissionPop.popupInfo = PopupInfo()
                                 permissionPop.show()
                             }
                             0 -> {
                                 (fragment.context as EditProfileActivity).imagePicker!!
                                     .pickImage(true, fragment.toAvatarCamera())
                             }else ->{
                                 val permissionPop =
                                     PermissionToSettingPop(fragment.context!!, Manifest.permission.CAMERA)
                                 permissionPop.popupInfo = PopupInfo()
                                 permissionPop.show()
                             }
                         }
                     }
                     1 ->
                     {
                         (fragment.context as EditProfileActivity).imagePicker!!
                             .pickImage(false, fragment.toAvatar())
                     }
                 }

            }
        }
    }

    override fun onDateSelected(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Stores the birthday as yyyy-MM-dd, e.g. 7 March 1990 becomes 1990-03-07, while the view
        // below shows the same date through formatToPoint.
        val birthday = DateFormat.format("yyyy-MM-dd", date).toString()
        fragment.mBirthday = birthday

        fragment.binding.n.text = SteyDateUtil.formatToPoint(date)
    }

    override fun onScrolled(
        scrollView: ObservableScrollView?,
        x: Int,
        y: Int,
        clamped: Boolean
    ) {
        // Acts only on clamped events. For example, height 800 plus scrollY 1200 against a child
        // height of 2000 gives 2000 >= 2000, so the activity moves to the next page. scrollView!!
        // throws on a null view.
        if (clamped) {
            val bottom = scrollView!!.height
            val offset = scrollView.getScrollY()
            if (bottom + offset >= scrollView.getChildAt(0).height) {
                (fragment.activity as EditProfileActivity).goToNextPage()
            }
        }
    }

    override fun onData(data: Any?) {
        when (mode) {
            3 ->
            {
                // Mode 3 starts the load chain; this unchecked cast throws if data is null or of
                // another type, as do the casts in the other branches.
                val response = data as ModuleResourceResponse
                SessionAccessor.setModuleResource(response.data)
                // the shared lambda class instance serves as the error callback
                ApiClient(20).getAvatar(BasicInfoCallback(fragment, 6), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
            }
            6 ->
            {
                val avatarResponse = data as GetAvatarResponse
                fragment.mGender = avatarResponse.data?.avatar
                fragment.mAvatarImagePath = avatarResponse.data?.avatar
                // An empty or null avatar hides view h; otherwise Glide draws it as a circle into
                // g and h is shown.
                if (TextUtils.isEmpty(avatarResponse.data?.avatar)) {
                    fragment.binding.h.visibility = View.GONE
                } else {
                    GlideUtil.displayCircleImage(
                        fragment.context,
                        avatarResponse.data?.avatar,
                        fragment.binding.g
                    )
                    fragment.binding.h.visibility = View.VISIBLE
                }
                // The profile request copies this client's headers, parses the reply as
                // MeProfileResponse and delivers it to a mode 7 callback.
                val api = ApiClient(20)
                val url = "https://gateway.example" + "/api/app" + "/community/explore/edit/profile"
                val request = HttpRequest(url)
                request.headers.put(api.headers as HttpHeaders)
                api.execute(request, BasicInfoCallback(fragment, 7), androidx.constraintlayout.core.state.NoOpErrorCallback(22),
                    MeProfileResponse::class.java, true)
            }
            7 ->
            {
                val meProfile = data as MeProfileResponse
                // Copies the response into fragment fields and then fills the text views.
                fragment.mBirthdayDisplayed = meProfile.data.nationality
                fragment.mDisplayName = meProfile.data.gender
                fragment.mBirthday = meProfile.data.birthday
                fragment.mEducation = meProfile.data.firstName
                fragment.mOccupation = meProfile.data.lastName
                fragment.mAvatarImageUrl = meProfile.data.displayName
                fragment.mCountryCode = meProfile.data.gender
                fragment.mGenderOther = meProfile.data.birthday
                fragment.mOriginalBirthday = meProfile.data.nationality
                fragment.mResourceId = meProfile.data.education
                fragment.mOriginalCountryCode = meProfile.data.occupation
                fragment.binding.d.setText(meProfile.data.firstName)
                fragment.binding.e.setText(meProfile.data.lastName)
                fragment.binding.b.setText(meProfile.data.displayName)
                fragment.binding.m.setText(meProfile.data.getNationalName(fragment.context))

                fragment.binding.f.setText(meProfile.data.occupation)
                fragment.binding.c.setText(meProfile.data.education)
                // An empty or null birthday shows the hint string instead of a formatted date.
                fragment.binding.n.text = if (TextUtils.isEmpty(meProfile.data.birthday)) fragment.getString(R.string.Hint_YourBirthday) else SteyDateUtil.formatToPoint(meProfile.data.birthday)
                // mDisplayName was just set from the response's gender. Only the exact lowercase
                // values female, secret and male select a view, and any other value leaves o, p
                // and q as they were.
                if (!TextUtils.isEmpty(fragment.mDisplayName)) {
                    when (fragment.mDisplayName) {
                        "female" -> fragment.binding.o.isSelected = true
                        "secret" -> fragment.binding.q.isSelected = true
                        "male" -> fragment.binding.p.isSelected = true
                    }
                }
                AppLogger.d("getData: ${fragment.mDisplayName}")
                // The gallery request is sent only after the profile is applied, and its reply
                // goes to a mode 8 callback.
                val api = ApiClient(20)
                val url = "https://gateway.example" + "/api/app" + "/community/explore/edit/list-gallery"
                val request = HttpRequest(url)
                request.headers.put(api.headers as HttpHeaders)
                api.execute(request, BasicInfoCallback(fragment, 8), androidx.constraintlayout.core.state.NoOpErrorCallback(22),
                    GetGalleryResponse::class.java, true)
            }
            8 ->
            {
                val galleryResponse = data as GetGalleryResponse
                val galleries = galleryResponse.data.galleries
                // galleryFlags is written at the same index as galleryPaths, so it must be at
                // least as long or the write throws.
                if (galleries != null && !galleries.isEmpty()) {
                    for (i in galleries.indices) {
                        // Slot i takes entry i until galleryPaths runs out of slots, and any
                        // further entries are skipped. Later slots keep their earlier values.
                        if (i >= fragment.galleryPaths.size) {
                            break
                        }
                        fragment.galleryPaths[i] = galleries[i]
                        fragment.galleryFlags[i] = galleries[i]
                    }
                }
                // Runs even when galleries is null or empty, so the adapter still shows the slots
                // as they stand.
                fragment.mGalleryAdapter.setNewData(fragment.galleryPaths)
            }
            11 ->
            {
                // The returned image URL is kept as the avatar path and sent to setAvatar, whose
                // reply arrives as mode 12 and so in the default branch.
                val response = data as UploadAvatarImageResponse
                fragment.mAvatarImagePath = response.data?.imageUrl
                ApiClient(20).setAvatar(response.data?.imageUrl, BasicInfoCallback(fragment, 12), androidx.constraintlayout.core.state.NoOpErrorCallback(22))
            }
            else ->
            {
                // Every mode not matched above, including 12, expects a DefaultEntity, then
                // dismisses through UiUtils.cancel and refreshes the parent activity.
                val defaultEntity = data as DefaultEntity
                UiUtils.cancel()
                fragment.refreshParentActivity()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A missing result intent or extra leaves the screen untouched.
        val nationalityBean = result?.data?.getParcelableExtra<NationalityBean>("data")
        if (nationalityBean != null) {
            // Shows nameCN when the app language is Chinese and nameEN otherwise.
            fragment.binding.m.text = if(LocalManageUtil.isAppZh(fragment.context)) nationalityBean.nameCN else nationalityBean.nameEN
            // Upper-casing with Locale.ROOT keeps the code independent of the device locale, e.g.
            // chn becomes CHN even on a Turkish-locale device.
            fragment.mBirthdayDisplayed =  nationalityBean.alpha3.uppercase(Locale.ROOT)
            fragment.refreshParentActivity()
        }
    }

    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
        // Both !! assertions throw if the list has no layout manager or the item at position is
        // not currently laid out, e.g. scrolled off screen.
        val lm = fragment.binding.k.layoutManager!!
        val targetView = lm.findViewByPosition(position)!!

        // Points the viewer at that item's iv_img so its source view follows the image now shown.
        popupView.updateSrcView(targetView.findViewById<ImageView>(R.id.iv_img))
    }
}
