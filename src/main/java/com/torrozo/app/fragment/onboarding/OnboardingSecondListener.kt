/*
 * Handles several callbacks for the second onboarding screen in one object, and the constructor's
 * mode picks which behaviour each one takes. As an Rx Function it runs a list of image paths
 * through Luban. As a DataCallback it applies server responses: it loads the avatar, fills gallery
 * slots, or passes an uploaded image on to setAvatar, and the other modes call UiUtils.cancel()
 * and then go to the next page or the home page. As a SelectDialog listener it sends the two
 * picker entries through a camera permission check. As an OnSrcViewUpdateListener it gives the
 * image viewer the gallery cell to animate from.
 */
package com.torrozo.app.fragment.onboarding

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.torrozo.app.R
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.entity.GetAvatarResponse
import com.torrozo.app.entity.GetGalleryResponse
import com.torrozo.app.entity.UploadAvatarImageResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import com.torrozo.app.widget.SelectDialog
import top.zibin.luban.Luban
import io.reactivex.functions.Function
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class OnboardingSecondListener(
    private val fragment: OnboardingSecondFragment,
    private val mode: Int
) : SelectDialog.SelectDialogListener, DataCallback<Any>, Function<Any?, Any?>, ErrorCallback<Any>,
    OnSrcViewUpdateListener {

    /**
     * All three branches make the same Luban call, so mode does not change the result. get() runs
     * synchronously, on whatever thread the Rx chain calls apply on.
     */
    override fun apply(t: Any): Any? {
        // t must be a List or this throws ClassCastException; the String element type is not
        // checked at this point.
        val list = t as List<String>
        return when (mode) {
            3 -> {
                val builder = Luban.with(fragment.context)
                builder.load(list)
                builder.get()
            }

            8 -> {
                val builder = Luban.with(fragment.context)
                builder.load(list)
                builder.get()
            }

            else -> {
                val builder = Luban.with(fragment.context)
                builder.load(list)
                builder.get()
            }
        }
    }

    /**
     * The cast in each branch sets the response type that mode expects, and a mismatch throws
     * ClassCastException. Any mode not listed falls to the home-page branch.
     */
    override fun onData(t: Any?) {
        when (mode) {
            2 -> {
                val data = t as GetAvatarResponse
                // An empty or null avatar in the response leaves the path already stored on the
                // fragment.
                if (!TextUtils.isEmpty(data.data?.avatar)) {
                    fragment.avatarPath = data.data?.avatar
                }
                // The literal "default" counts as no avatar, so the add-avatar icon shows for it
                // as well as for an empty path.
                if (TextUtils.isEmpty(fragment.avatarPath) || fragment.avatarPath == "default") {
                    fragment.binding.ivAddAvatar.visibility = View.VISIBLE
                } else {
                    fragment.binding.ivAddAvatar.visibility = View.GONE
                }
                // The image comes from the response's avatar, not from avatarPath, so a kept older
                // path is not what gets displayed.
                GlideUtil.displayCircleImage(
                    fragment.context,
                    t.data?.avatar,
                    fragment.binding.ivAvatar
                )
                // This runs after avatarPath is settled, so the save button sees the final value.
                fragment.updateSaveButton()
            }

            4 -> {
                UiUtils.cancel()
                (fragment.activity as OnboardingFillInActivity).goToNextPage()
            }

            5 -> {
                UiUtils.cancel()
                (fragment.activity as OnboardingFillInActivity).goToNextPage()
            }

            6 -> {
                val data = t as GetGalleryResponse
                // A null or empty gallery list leaves every slot unchanged, but the adapter below
                // is still refreshed.
                if (!data.data.galleries.isNullOrEmpty()) {
                    for ((index, gallery) in data.data.galleries.withIndex()) {
                        // Slot index takes entry index until galleryPaths runs out of slots, and
                        // any further entries are skipped. For example, 3 galleries into 6 slots
                        // fill 0..2 and leave 3..5 as they were.
                        if (index < fragment.galleryPaths.size) {
                            fragment.galleryPaths[index] = gallery
                        }
                    }
                }
                // The whole slot list is passed on, including any slots this response did not
                // fill.
                fragment.mGalleryAdapter.setNewData(fragment.galleryPaths)
            }

            9 -> {
                UiUtils.cancel()
                SwitchToActivityUtil.navToHomePage(fragment.context,true)
            }

            10 -> {
                UiUtils.cancel()
                SwitchToActivityUtil.navToHomePage(fragment.context,true)
            }

            // The upload response only supplies an image URL, and a second request sets it as the
            // avatar. avatarPath and the save button change only in the first lambda given to
            // setAvatar. The second lambda is empty, so that outcome changes nothing.
            13 -> {
                val data = t as UploadAvatarImageResponse
                val imageUrl = data.data?.imageUrl
                ApiClient(20).setAvatar(imageUrl, {
                    fragment.avatarPath = imageUrl
                    fragment.updateSaveButton()
                }, {})
            }

            14 -> {
                UiUtils.cancel()
                (fragment.activity as OnboardingFillInActivity).goToNextPage()
            }

            else -> {
                UiUtils.cancel()
                SwitchToActivityUtil.navToHomePage(fragment.context,true)
            }
        }
    }

    /**
     * Every mode handles an error the same way: the gallery is redrawn from its current slots,
     * which stay as they were before the request.
     */
    override fun onError(t: Any?) {
        fragment.mGalleryAdapter.setNewData(fragment.galleryPaths)
    }

    /**
     * Mode 0 serves the gallery and any other mode serves the avatar. Position 0 checks the camera
     * permission before picking, position 1 calls pickImage with false and no check, and any other
     * position does nothing.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                when (position) {
                    0 -> {
                        // Status 0 opens the picker at once, 1 and 3 show PermissionPop, and any
                        // other value shows PermissionToSettingPop.
                        when (PermissionUtils.getAuthorizeStaus(
                            fragment.activity as OnboardingFillInActivity,
                            Manifest.permission.CAMERA
                        )) {
                            0 -> {
                                (fragment.context as OnboardingFillInActivity).imagePicker.pickImage(
                                    true,
                                    GalleryCameraCallback(fragment)
                                )
                            }

                            1 -> {
                                // The "gallery" tag matches the title that
                                // OnboardingPermissionListener tests, where any value but "avatar"
                                // takes the gallery path. context!! throws if the fragment is
                                // detached when the item is tapped.
                                XPopup.Builder(fragment.context).asCustom(
                                    PermissionPop(
                                        fragment.context!!,
                                        Manifest.permission.CAMERA,
                                        "gallery"
                                    )
                                ).show()
                            }

                            3 -> {
                                XPopup.Builder(fragment.context).asCustom(
                                    PermissionPop(
                                        fragment.context!!,
                                        Manifest.permission.CAMERA,
                                        "gallery"
                                    )
                                ).show()
                            }

                            else -> {
                                XPopup.Builder(fragment.context).asCustom(
                                    PermissionToSettingPop(
                                        fragment.context!!, Manifest.permission.CAMERA
                                    )
                                ).show()
                            }
                        }
                    }

                    // This entry calls pickImage with false and never checks a permission.
                    1 -> {
                        (fragment.context as OnboardingFillInActivity).imagePicker.pickImage(
                            false,
                            GalleryPickCallback(fragment)
                        )
                    }
                }
            }

            else -> {
                // The routing is the same as mode 0, but the popups are tagged "avatar" and the
                // avatar callbacks are used.
                when (position) {
                    0 -> {
                        when (PermissionUtils.getAuthorizeStaus(
                            fragment.activity as OnboardingFillInActivity,
                            Manifest.permission.CAMERA
                        )) {
                            0 -> {
                                (fragment.context as OnboardingFillInActivity).imagePicker.pickImage(
                                    true,
                                    AvatarCameraCallback(fragment)
                                )
                            }

                            1 -> {
                                XPopup.Builder(fragment.context).asCustom(
                                    PermissionPop(
                                        fragment.context!!,
                                        Manifest.permission.CAMERA,
                                        "avatar"
                                    )
                                ).show()
                            }

                            3 -> {
                                XPopup.Builder(fragment.context).asCustom(
                                    PermissionPop(
                                        fragment.context!!,
                                        Manifest.permission.CAMERA,
                                        "avatar"
                                    )
                                ).show()
                            }

                            else -> {
                                XPopup.Builder(fragment.context).asCustom(
                                    PermissionToSettingPop(
                                        fragment.context!!, Manifest.permission.CAMERA
                                    )
                                ).show()
                            }
                        }

                    }

                    1 -> {
                        (fragment.context as OnboardingFillInActivity).imagePicker.pickImage(
                            false,
                            AvatarPickCallback(fragment)
                        )
                    }
                }
            }
        }
    }

    /**
     * position must match the RecyclerView adapter position of the image being viewed, because it
     * is used directly to look up that cell.
     */
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
        val rv: RecyclerView = fragment.binding.rvGallery
        val layoutManager = rv.layoutManager
        // findViewByPosition returns null for an item with no laid-out view, such as one scrolled
        // off screen, and the !! on the next line then throws. The !! here throws if rvGallery has
        // no layout manager.
        val viewItem = layoutManager!!.findViewByPosition(position)
        val iv = viewItem!!.findViewById<ImageView>(R.id.iv_img)
        // 设置一下动画过渡的view，这样才会在打开或关闭弹窗的时候有动画效果
        popupView.updateSrcView(iv)
    }
}
