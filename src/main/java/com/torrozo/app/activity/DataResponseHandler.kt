/*
 * Adapts one DataCallback to several kinds of response by storing a type code, a flag, a payload
 * and a target chosen by the secondary constructor used. onData casts payload, target and data to
 * the types that code expects and hands them on. A gallery upload result is merged into a profile
 * update request, IoT command results go to the AC or AP popup, and curtain results show an open
 * or close toast. The data delivered must match the constructor's type, or the casts throw
 * ClassCastException.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import callback.DataCallback
import com.lxj.xpopup.core.BottomPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.UpdateUserRequest
import com.torrozo.app.entity.UploadGalleryImageResponse
import com.torrozo.app.fragment.adapter.CurtainBannerAdapter
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.SteyIotToast
import com.torrozo.app.widget.IotACPop
import com.torrozo.app.widget.IotAPPop
import logging.AppLogger
import app.api.ApiClient

// type selects the response handled: 0 gallery upload, 1 IotACPop, 2 IotAPPop, otherwise curtain
class DataResponseHandler private constructor(
    private val type: Int,
    private val flag: Boolean,
    private val payload: Any?,
    private val target: Any?
) : DataCallback<Any> {

    /**
     * Gallery variant: payload holds the image URLs already present, target is the activity whose
     * fragments supply the other profile fields, and flag is passed on to the update callback.
     */
    constructor(payload: List<String>?, target: EditProfileActivity?, flag: Boolean) : this(
        0,
        flag,
        payload,
        target
    )

    /**
     * Curtain variant: payload is the curtain kind, and flag picks the opening toasts when true or
     * the closing toasts when false.
     */
    constructor(payload: String?, flag: Boolean, target: CurtainBannerAdapter?) : this(
        3,
        flag,
        payload,
        target
    )

    /**
     * IoT variant: the caller must pass type 1 for IotACPop or 2 for IotAPPop to match the
     * IotPostRequest payload.
     */
    constructor(flag: Boolean, payload: IotPostRequest?, target: BottomPopupView?, type: Int) : this(
        type,
        flag,
        payload,
        target
    )

    override fun onData(data: Any?) {
        when (type) {
            0 -> {
                // Existing URLs come first and newly uploaded ones are appended, so [a, b] plus
                // uploaded [c] gives [a, b, c]. The new list leaves the caller's payload list
                // unchanged.
                val galleryImages = mutableListOf<String>()
                galleryImages.addAll(payload as List<String>)
                val editProfileActivity = target as EditProfileActivity
                val uploadResponse = data as UploadGalleryImageResponse
                // With no data or no image URLs, the update still goes out with only the existing
                // images.
                if (uploadResponse.data != null && uploadResponse.data.imageUrls.isNullOrEmpty()
                        .not()
                ) {
                    galleryImages.addAll(uploadResponse.data.imageUrls)
                }
                AppLogger.d("setGallery: $galleryImages")
                // The update is posted as JSON built from the fragments' current values, and a
                // null fragment yields null fields. The response goes to HotelBookingDataCallback
                // in mode 1 with the same flag.
                val client = ApiClient(20)
                client.postJson(
                    "https://api.example".plus("/api/app").plus("/community/explore/edit/update-user"),
                    HotelBookingDataCallback(editProfileActivity, flag, 1),
                    androidx.constraintlayout.core.state.NoOpErrorCallback(22),
                    DefaultEntity::class.java,
                    GsonUtil.create().f(
                        UpdateUserRequest( editProfileActivity.basicInfoFragment?.mAvatarImagePath,
                            galleryImages,
                   editProfileActivity.basicInfoFragment?.getFirstName(),
                   editProfileActivity.basicInfoFragment?.getLastName(),
                           editProfileActivity.basicInfoFragment?.getDisplayName(),
                           editProfileActivity.basicInfoFragment?.mDisplayName,
                           editProfileActivity.basicInfoFragment?.mBirthday,
                           editProfileActivity.basicInfoFragment?.getOccupation(),
                           editProfileActivity.basicInfoFragment?.getEducation(),
                           editProfileActivity.basicInfoFragment?.mBirthdayDisplayed,
                           editProfileActivity.bioFragment?.currentBio,
                            editProfileActivity.interestsFragment?.getSelectedInterestIds() as MutableList<String>?,
                            "", "", "")
                    ),
                    true,
                    true
                )
            }

            1 -> {
                val ctxBody = payload as IotPostRequest
                val acPop = target as IotACPop
                val result = data as DefaultEntity
                acPop.showCommandToast(flag, ctxBody, result)
            }
            2 -> {
                val ctxBody = payload as IotPostRequest
                val acPop = target as IotAPPop
                val result = data as DefaultEntity
                IotAPPop.handleCommandResult(flag, ctxBody, acPop, result)
            }
            else -> {
                val curtainType = payload as String
                val context = (target as CurtainBannerAdapter).context
                val result = data as DefaultEntity
                // An empty curtain type shows no toast. Only the exact value CURTAIN gets the
                // curtain texts, and any other non-empty value gets the sheer curtain texts. Every
                // toast is shown with show(3000).
                if (!TextUtils.isEmpty(curtainType)) {
                    if (flag) {
                        if (curtainType == "CURTAIN") {
                            SteyIotToast(
                                context?.getString(R.string.Room_OpeningCurtainsToast),
                                R.layout.toast_iot_light_on,
                                R.mipmap.icon_curtain_open, true
                            ).show(3000)
                        } else {
                            SteyIotToast(
                                context?.getString(R.string.Room_OpeningSheerCurtainsToast),
                                R.layout.toast_iot_light_on,
                                R.mipmap.icon_curtain_open, true
                            ).show(3000)
                        }
                    } else {
                        if (curtainType == "CURTAIN") {
                            SteyIotToast(
                                context?.getString(R.string.Room_ClosingCurtainsToast),
                                R.layout.toast_iot_light_off,
                                R.mipmap.icon_curtain_close, true
                            ).show(3000)
                        } else {
                            SteyIotToast(
                                context?.getString(R.string.Room_ClosingSheerCurtainsToast),
                                R.layout.toast_iot_light_off,
                                R.mipmap.icon_curtain_close, true
                            ).show(3000)
                        }
                    }
                }
            }
        }

    }
}
