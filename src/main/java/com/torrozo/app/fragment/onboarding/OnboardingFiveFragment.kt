/*
 * Shows the onboarding bio step, with the user's avatar and a single text field that holds either
 * the saved bio or a draft being edited. createBinding inflates the layout, checks that every
 * expected child view is present, and builds the binding from the ones this class uses. initView
 * registers for EventBus events, attaches click listeners and a text watcher, then renders the
 * saved bio. refreshBio reads the three bio fields: savedBio controls the styling and the
 * read-only text, and pendingBio or defaultBio fills the edit text. A GenBioEvent with step
 * "showBio" starts a server request to generate a biography, and onDestroy unregisters from
 * EventBus to balance the registration made in initView.
 */
package com.torrozo.app.fragment.onboarding

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.GenBioEvent
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.ActivityTextWatcher
import com.torrozo.app.activity.MultiCallbackListener
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentOnboardingFiveBinding
import com.torrozo.app.utils.GlideUtil
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Onboarding 第5步：个人简介(Bio)
 */
class OnboardingFiveFragment : BaseVBLazyFragment<FragmentOnboardingFiveBinding>() {
    /**
     * Edit-mode fallback, used only when pendingBio is empty; if both are empty the placeholder
     * string is shown.
     */
    var defaultBio: String? = null
    /**
     * Drives the read-only text, and in both modes also the gravity and colour chosen in
     * refreshBio.
     */
    var savedBio: String? = null
    /**
     * Preferred over defaultBio whenever it is non-empty and refreshBio is called in edit mode.
     */
    var pendingBio: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // The root is inflated unattached, and it must be a NestedScrollView or the cast when
        // building the binding throws.
        val view = inflater.inflate(R.layout.fragment_onboarding_five, container, false)

        // 按顺序查找必需的子View，缺失时抛出异常
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are not kept are still looked up, so a layout that lacks one fails here
        // instead of later.
        requireChild<ConstraintLayout>(R.id.ctl1)
        requireChild<LinearLayout>(R.id.ctl_content)
        val etContent = requireChild<EditText>(R.id.et_content)
        val ivAvatar = requireChild<ImageView>(R.id.iv_avatar)
        requireChild<ImageView>(R.id.iv_des1)
        requireChild<ImageView>(R.id.iv_des2)
        val ivLoading = requireChild<ImageView>(R.id.iv_loading)
        val tvEdit = requireChild<TextView>(R.id.tv_edit)
        val tvEditCancel = requireChild<TextView>(R.id.tv_edit_cancel)
        val tvEditOk = requireChild<TextView>(R.id.tv_edit_ok)
        val tvGen = requireChild<TextView>(R.id.tv_gen)
        val tvSaveLater = requireChild<TextView>(R.id.tv_save_later)
        requireChild<TextView>(R.id.tv_title)

        return FragmentOnboardingFiveBinding(
            view as NestedScrollView,
            etContent,
            ivAvatar,
            ivLoading,
            tvEdit,
            tvEditCancel,
            tvEditOk,
            tvGen,
            tvSaveLater
        )
    }

    override fun initView() {
        // This registration is paired with the unregister in onDestroy; EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this)

        binding.tvSaveLater.setOnClickListener(OnboardingFiveClickListener(this, 0)) // 稍后再说
        binding.etContent.addTextChangedListener(ActivityTextWatcher(this, 6)) // 监听文本变化
        binding.tvGen.setOnClickListener(OnboardingFiveClickListener(this, 1)) // 为我生成
        binding.tvEdit.setOnClickListener(OnboardingFiveClickListener(this, 2)) // 编辑
        binding.tvEditOk.setOnClickListener(OnboardingFiveClickListener(this, 3)) // 确认编辑
        binding.tvEditCancel.setOnClickListener(OnboardingFiveClickListener(this, 4)) // 取消编辑

        // The first render is read-only, so it shows savedBio or the placeholder.
        refreshBio(false)
    }

    /**
     * 刷新简介
     */
    fun refreshBio(isEdit: Boolean) {
        // The avatar is reloaded from the session on every refresh, not just once.
        GlideUtil.displayCircleImage(
            context,
            SessionAccessor.getAvatar(),
            binding.ivAvatar
        )

        // Styling is keyed on savedBio even in edit mode; with savedBio null, an edited pendingBio
        // is still centred and coloured text_80.
        binding.etContent.setGravity(if (TextUtils.isEmpty(savedBio)) Gravity.CENTER_HORIZONTAL else Gravity.START)
        binding.etContent.setTextColor(
            ContextCompat.getColor(
                binding.etContent.context,
                if (TextUtils.isEmpty(savedBio)) R.color.text_80 else R.color.color_5e
            )
        )

        if (isEdit) {
            // Example: defaultBio "A" and pendingBio "B" gives "B"; with pendingBio empty it gives
            // "A"; with both empty it gives the placeholder.
            binding.etContent.setText(if (TextUtils.isEmpty(defaultBio) && TextUtils.isEmpty(pendingBio)) {
                getString(R.string.Hint_NothingHere)
            } else {
                if (!TextUtils.isEmpty(pendingBio)) {
                    pendingBio
                } else {
                    defaultBio
                }
            })
        } else {
            binding.etContent.setText(if (TextUtils.isEmpty(savedBio)) getString(R.string.Hint_NothingHere) else savedBio)
        }
    }

    /**
     * Only logs; this step fetches nothing when it loads.
     */
    override fun loadData() {
        AppLogger.d("startLoad: 5")
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a fragment that is being torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the request can start from UI state; steps other than
     * "showBio" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenBioEvent) {
        when (event.step) {
            "showBio" -> {
                ApiClient(20).generateUserBiography(OnboardingFiveCallback(this, 2), MultiCallbackListener(27))
            }
        }
    }
}
