/*
 * Runs a three-tab profile editor (basic info, interests, bio) in a ViewPager and keeps references
 * to the fragments the pager builds, so it can read their state to decide whether Save is enabled
 * and whether leaving needs a confirmation popup. Saving splits gallery entries into local paths
 * and "http" URLs. If there are local files, they are compressed with Luban on an io thread and
 * uploaded first; otherwise the update-user request is posted at once. EventBus links the screen
 * to the fragments and the popup: GenBioEvent "toSave" saves without a progress dialog,
 * EmptyMarker saves with one, and MessageHolder closes the screen. Registration happens in
 * initViews and ends in onDestroy.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityEditProfileBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.UpdateUserRequest
import com.torrozo.app.fragment.profile.BasicInfoFragment
import com.torrozo.app.fragment.profile.BioFragment
import com.torrozo.app.fragment.profile.InterestsFragment
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.ImagePickerUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.ProfileHaveUnSavePop
import app.api.ApiClient
import callback.ApiCallback as ApiResponseCallback
import app.event.BioRefreshEvent
import app.event.EmptyMarker
import app.event.GenBioEvent
import app.event.MessageHolder
import top.zibin.luban.Luban
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfileActivity : BaseVBActivity<ActivityEditProfileBinding>() {

    /**
     * These stay null until EditProfileAdapter.getItem builds each page. Every reader uses safe
     * calls, so checks that run before the pages exist see null values.
     */
    var basicInfoFragment: BasicInfoFragment? = null
    var interestsFragment: InterestsFragment? = null
    var bioFragment: BioFragment? = null

    /**
     * Holds the compression pipeline started by save, so onDestroy can dispose it.
     */
    private var saveSubscription: LambdaSubscriber<*>? = null
    /**
     * Index of the last selected page, set by the page listener and advanced by goToNextPage.
     */
    var currentPage = 0
    /**
     * Lazy because getString needs the activity's resources; its size also sets the page count and
     * the offscreen limit.
     */
    private val tabTitles by lazy {
        arrayOf(
            getString(R.string.Profile_InformationTab),
            getString(R.string.Profile_InterestsTab),
            getString(R.string.Profile_BioTab)
        )
    }
    var adapter: EditProfileAdapter? = null
    var imagePicker: ImagePickerUtil? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    val maxImageCount: Int = 6
    override fun initData() {}
    override fun createBinding(): ActivityEditProfileBinding {
        return ActivityEditProfileBinding.inflate(layoutInflater)
    }

    /**
     * The pager is built only once. If an adapter already exists, it is only refreshed, and
     * because getItemPosition returns POSITION_NONE, that refresh recreates every page.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        imagePicker = ImagePickerUtil(this, maxImageCount)
        if (adapter == null) {
            adapter = EditProfileAdapter(supportFragmentManager, tabTitles)
            binding.viewpager.adapter = adapter
            // A limit equal to the tab count keeps all three fragments alive, so values can be
            // read from tabs that are not on screen.
            binding.viewpager.offscreenPageLimit = tabTitles.size
            binding.tableLayout.setupWithViewPager(binding.viewpager)
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    // Every page switch posts BioRefreshEvent so subscribers can refresh.
                    EventBus.getDefault().post(BioRefreshEvent())
                }
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            adapter?.notifyDataSetChanged()
        }
        binding.ivBack.setOnClickListener(EditProfileClickListener(this, 0))
        // The tabs come from setupWithViewPager above, so these calls must follow it; a missing
        // index gives null, which disableTabTooltip ignores.
        disableTabTooltip(binding.tableLayout.getTabAt(0))
        disableTabTooltip(binding.tableLayout.getTabAt(1))
        disableTabTooltip(binding.tableLayout.getTabAt(2))
        binding.tvSave.setOnClickListener(EditProfileClickListener(this, 1))
        binding.tvReset.setOnClickListener(EditProfileClickListener(this, 2))

        // Owned by this activity, so the callback goes away with it; every back press passes
        // through the unsaved-changes check instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkUnsavedAndExit()
            }
        })
    }

    /**
     * A disabled Save button is taken to mean nothing is worth saving, so the screen closes.
     * Otherwise hasChanges is checked again, and if it is true, ProfileHaveUnSavePop is shown
     * instead of finishing.
     */
    fun checkUnsavedAndExit() {
        if (binding.tvSave.isEnabled) {
            if (hasChanges()) {
                val popupInfo = PopupInfo()
                popupInfo.a = false
                popupInfo.b = false
                val basePopupView: BasePopupView = ProfileHaveUnSavePop(this)
                basePopupView.popupInfo = popupInfo
                basePopupView.show()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Save is enabled only when all five name and birthday values are non-empty and hasChanges is
     * true. The bio flag also needs interestsCount to reach the session's minimumInterest, which
     * defaults to 0 here. Example: with a minimum of 3 and two interests picked, isBioEnable is
     * false while Save can still be on.
     */
    fun updateSaveButtonState() {
        val selectedInterestIds: List<Any?> = interestsFragment?.getSelectedInterestIds() ?: emptyList<Any?>()
        val interestsCount = selectedInterestIds.size
        val validGalleryPaths = basicInfoFragment?.galleryPaths?.filter { path -> !TextUtils.isEmpty(path as? String) } ?: emptyList()
        val galleryCount = validGalleryPaths.size
        // While basicInfoFragment is null the whole check is false.
        val isSaveEnable = basicInfoFragment?.let { basicInfoFragment ->
            !TextUtils.isEmpty(basicInfoFragment.getFirstName()) &&
                    !TextUtils.isEmpty(basicInfoFragment.getLastName()) &&
                    !TextUtils.isEmpty(basicInfoFragment.getDisplayName()) &&
                    !TextUtils.isEmpty(basicInfoFragment.mDisplayName) &&
                    !TextUtils.isEmpty(basicInfoFragment.mBirthday)
        } ?: false
        val moduleResource = SessionState.moduleResource
        val minimumInterestRequired = moduleResource?.minimumInterest ?: 0
        val isBioEnable =  isSaveEnable && interestsCount >= minimumInterestRequired
        val isChanged = hasChanges()
        logging.AppLogger.d("changeSaveBtnColor: isSaveEnable = $isSaveEnable, isChanged = $isChanged, isBioEnable = $isBioEnable")

        binding.tvSave.setEnabled(isSaveEnable && isChanged)
        // The bio flag is broadcast as step "status" with no payload; this activity's own
        // GenBioEvent handler reacts only to "toSave".
        EventBus.getDefault().post(
            GenBioEvent(
                "status",
                null,
                isBioEnable
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending compression keeps its result from reaching a destroyed activity;
        // the unregister matches the register in initViews.
        saveSubscription?.dispose()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenBioEvent) {
        if (event.step == "toSave") {
            // isOnlySave true skips the progress dialog.
            save(true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to PermissionUtils after the framework's own handling.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
    
    /**
     * Compares each current value from the fragments with a paired field and reports a change when
     * any pair differs. It also reports a change when the interest ids differ from selectedIds,
     * when the bio answers map differs, or when the bio text has changed. With every fragment
     * null, each pair compares null with null, so the result is false.
     */
    fun hasChanges(): Boolean {
        val avatarUnChanged = basicInfoFragment?.mAvatarImagePath == basicInfoFragment?.mGender
        val galleryFlagsUnChanged = basicInfoFragment?.galleryPaths == basicInfoFragment?.galleryFlags
        val displayNameUnChanged = basicInfoFragment?.getFirstName() == basicInfoFragment?.mEducation
        val educationUnChanged = basicInfoFragment?.getLastName() == basicInfoFragment?.mOccupation
        val firstNameUnChanged = basicInfoFragment?.getDisplayName() == basicInfoFragment?.mAvatarImageUrl
        val birthdayUnChanged = basicInfoFragment?.mBirthday == basicInfoFragment?.mGenderOther
        val displayNameValueUnChanged = basicInfoFragment?.mDisplayName == basicInfoFragment?.mCountryCode
        logging.AppLogger.d("checkHaveChanged: ${basicInfoFragment?.mDisplayName},${basicInfoFragment?.mCountryCode}")
        val birthdayDisplayUnChanged = basicInfoFragment?.mBirthdayDisplayed == basicInfoFragment?.mOriginalBirthday
        val lastNameUnChanged = basicInfoFragment?.getEducation() == basicInfoFragment?.mResourceId
        val occupationUnChanged = basicInfoFragment?.getOccupation() == basicInfoFragment?.mOriginalCountryCode
        val interestsUnChanged = interestsFragment?.getSelectedInterestIds() == interestsFragment?.selectedIds
        var bioChanged = false
        // Builds a questionId-to-answer map, where a later duplicate id overwrites an earlier one,
        // and compares it with answers by map equality.
        bioFragment?.let { fragment ->
            bioChanged = fragment.questions.fold(mutableMapOf<Any?, Any?>()) { acc, question ->
                acc.apply { put(question.questionId, question.answer) }
            } != fragment.answers
        }
        var signatureChanged = false
        bioFragment?.let { fragment ->
            val pendingBio = fragment.pendingBio
            // Any non-empty pendingBio counts as a change, even when currentBio equals initialBio.
            if (!TextUtils.isEmpty(pendingBio) || fragment.currentBio != fragment.initialBio) {
                signatureChanged = true
            }
        }

        return !(avatarUnChanged && galleryFlagsUnChanged && displayNameUnChanged && educationUnChanged &&
                firstNameUnChanged && birthdayDisplayUnChanged && lastNameUnChanged && occupationUnChanged &&
                birthdayUnChanged && displayNameValueUnChanged && interestsUnChanged && !bioChanged && !signatureChanged)
    }

    /**
     * Returns false when the interests fragment is missing. If the session has no module resource,
     * the minimum here is 3, so two selected interests return false.
     */
    fun hasEnoughInterests(): Boolean {
        val interestsCount = interestsFragment?.getSelectedInterestIds()?.size ?: return false
        val minimumInterestRequired = SessionState.moduleResource?.minimumInterest ?: 3
        return interestsCount >= minimumInterestRequired
    }

    /**
     * isOnlySave false shows the progress dialog first; true saves silently.
     */
    fun save(isOnlySave: Boolean) {
        if (!isOnlySave) {
            UiUtils.showProgress(this)
        }
        // Gallery entries not starting with "http" are local files that still have to be uploaded
        val localPaths = ArrayList<String>()
        basicInfoFragment?.galleryPaths?.let { galleryPaths ->
            for (path in galleryPaths) {
                // Empty and null entries are dropped from both lists; the only test is whether the
                // string starts with "http".
                if (!TextUtils.isEmpty(path) && path != null && !path.startsWith("http")) {
                    localPaths.add(path)
                }
            }
        }
        val remotePaths = ArrayList<String>()
        basicInfoFragment?.galleryPaths?.let { galleryPaths ->
            for (path in galleryPaths) {
                if (!TextUtils.isEmpty(path) && path != null && path.startsWith("http")) {
                    remotePaths.add(path)
                }
            }
        }
        // When any local file exists, the method returns after starting the upload and posts no
        // update-user request itself; the remote paths and isOnlySave are handed to
        // DataResponseHandler with the upload.
        if (localPaths.isNotEmpty()) {
            // Compress the local images, then upload them together with the remote ones
            val flowable = io.reactivex.Flowable.just(localPaths).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            // Luban's get blocks, so compression runs inside map on the io scheduler, and the
            // result is observed on the main thread before the request is built.
            saveSubscription = flowable.map { paths: List<String> ->
                val builder = Luban.with(this)
                builder.load(paths)
                builder.get()
            }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ files: List<File> ->
                val apiClient = ApiClient(20)
                val uploadCallback = DataResponseHandler(remotePaths, this, isOnlySave)
                val errorCallback = androidx.constraintlayout.core.state.NoOpErrorCallback(22)
                val url = ApiClient.buildUrl(
                    "https://gateway.example" + "/api/app" + "/community/explore/edit/upload-gallery-image"
                )
                val request: http.HttpBodyRequest = http.HttpPostRequest(url)
                request.headers.put(apiClient.headers as HttpHeaders)
                // All compressed files go into a single request under the one "image" field.
                request.params.putFileParams("image", files)
                request.execute(ApiResponseCallback(apiClient, errorCallback, uploadCallback, 1))
            }, { error: Throwable ->
                logging.AppLogger.d("save: gallery compression failed: ${error.message}")
                // If compression fails, the progress dialog is cancelled and the error is logged;
                // nothing is uploaded and the screen stays open.
                UiUtils.cancel()
            }) as LambdaSubscriber<*>
            return
        }
        // With no local files, the user is updated directly: the remote gallery URLs go into the
        // request as they are, and the interest ids are cast to a mutable string list.
        val apiClient = ApiClient(20)
        val request = UpdateUserRequest(
            basicInfoFragment?.mAvatarImagePath,
            remotePaths,
            basicInfoFragment?.getFirstName(),
            basicInfoFragment?.getLastName(),
            basicInfoFragment?.getDisplayName(),
            basicInfoFragment?.mDisplayName,
            basicInfoFragment?.mBirthday,
            basicInfoFragment?.getOccupation(),
            basicInfoFragment?.getEducation(),
            basicInfoFragment?.mBirthdayDisplayed,
            bioFragment?.currentBio,
            interestsFragment?.getSelectedInterestIds() as MutableList<String>?,
            "",
            "",
            ""
        )
        // The response goes to HotelBookingDataCallback with the same isOnlySave flag.
        apiClient.postRequest(
            "https://gateway.example" + "/api/app" + "/community/explore/edit/update-user",
            HotelBookingDataCallback(this, isOnlySave, 0),
            ActivityInsetsAndErrorListener(4),
            DefaultEntity::class.java,
            GsonUtil.create().f(request),
            true,
            true
        )
    }

    fun goToNextPage() {
        // currentPage is not capped, but the target index is clamped to 2. Example: on page 2,
        // currentPage becomes 3 and the pager stays at index 2; ViewPager fires no onPageSelected
        // for the same item, so currentPage stays 3 until the user picks a page.
        currentPage++
        val nextTabIndex = if (currentPage > 2) 2 else currentPage
        // The tab indicator is moved explicitly, alongside the pager.
        binding.tableLayout.setScrollPosition(nextTabIndex, 0f, true)
        binding.viewpager.setCurrentItem(nextTabIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        // Closes the screen without the unsaved-changes check.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyMarker) {
        // Saves with the progress dialog shown.
        save(false)
    }


    /**
     * Creates pages on demand. Each new fragment gets its tab title under "tabName" and replaces
     * the activity's reference, so later reads use the newest instance.
     */
    inner class EditProfileAdapter(
        fm: FragmentManager,
        private val titles: Array<String>
    ) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int = titles.size

        override fun getItem(position: Int): Fragment {
            val title = titles[position]
            // Any position other than 0 or 1 gives a BioFragment; getCount keeps positions within
            // 0 to 2.
            return when (position) {
                0 -> BasicInfoFragment().also {
                    it.arguments = Bundle().apply { putString("tabName", title) }
                    basicInfoFragment = it
                }
                1 -> InterestsFragment().also {
                    it.arguments = Bundle().apply { putString("tabName", title) }
                    interestsFragment = it
                }
                else -> BioFragment().also {
                    it.arguments = Bundle().apply { putString("tabName", title) }
                    bioFragment = it
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so getItem runs
         * again and the fragment references are replaced.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }

    companion object {
        const val defaultCode = 0

        /**
         * Called for each of the three tabs after setup; a null tab, or a tab without a view, is
         * left alone.
         */
        fun disableTabTooltip(tab: TabLayout.Tab?) {
            tab?.view?.isLongClickable = false
            // Long-click is disabled on every version. The tooltip text is cleared from API 26
            // onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab?.view?.tooltipText = ""
            }
        }
    }
}
