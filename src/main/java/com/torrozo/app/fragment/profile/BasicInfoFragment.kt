/*
 * Runs the basic-information tab of the profile editor. It binds the layout, fills the birthday
 * from the session profile and keeps a fixed-size list of photo slots that a three-column grid
 * shows. Picker callbacks write chosen paths into that slot list or into the avatar path, then
 * hand the list to the adapter and ask the host activity to refresh its save button. EventBus
 * handlers, registered in initView and unregistered in onDestroy, request permissions, delete or
 * add photos and reset the form. A chosen avatar is compressed on an io thread and posted as a
 * multipart upload, whose subscription onDestroy disposes.
 */
package com.torrozo.app.fragment.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.CallbackDispatcher
import com.torrozo.app.activity.EditProfileActivity
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentBasicInfoBinding
import com.torrozo.app.entity.GetProfileResponse
import com.torrozo.app.entity.ModuleResourceResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.DragRecyclerView.OnRecyclerItemClickListener
import com.torrozo.app.widget.GridSpacingItemDecoration
import com.torrozo.app.widget.ObservableScrollView
import com.torrozo.app.widget.SelectDialog
import com.torrozo.app.widget.SteyInputFilter
import app.api.ApiClient
import callback.DataCallback
import callback.ApiCallback as UploadCallback
import app.event.ItemList
import app.event.NamedIndex
import app.event.InterestResetEvent
import http.HttpRequest as HttpGetRequest
import http.HttpPostRequest
import http.HttpRequest
import logging.AppLogger
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.util.ArrayList
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基本信息
 */
class BasicInfoFragment : BaseVBFragment<FragmentBasicInfoBinding>() {
    @JvmField
    var requestTask: pickerview.DatePickerView? = null
    /**
     * Set to true by every delete or add gallery event; nothing in this class sets it back to
     * false.
     */
    var hasChanged = false
    /**
     * Replaced on each setAvatar call and disposed in onDestroy, so only the latest
     * compress-and-upload chain is tracked.
     */
    var uploadSubscription: Disposable? = null
    lateinit var mGalleryAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Holds one entry per photo slot, sized to the activity's maxImageCount in initView; a null or
     * empty entry means an empty slot. It is a var because the delete handler swaps in a sorted
     * copy and hands that copy to the adapter.
     */
    var galleryPaths = ArrayList<String?>()
    /**
     * Grown with nulls in step with galleryPaths, so both lists have the same length; this class
     * writes nothing else into it.
     */
    val galleryFlags = ArrayList<String?>()
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned later in initView than the touch listener that uses it; the listener only reads it
     * on a long press, which comes after initView has finished.
     */
    lateinit var mItemTouchHelper: ItemTouchHelper
    @JvmField
    var mBirthday: String? = null
    @JvmField
    var mDisplayName: String? = null
    var mAvatarImagePath: String? = null

    @JvmField
    var mBirthdayDisplayed: String? = null
    var mGender: String? = null
    var mGenderOther: String? = null
    var mCountryCode: String? = null
    var mEducation: String? = null
    var mOccupation: String? = null

    var mAvatarImageUrl: String? = null

    var mResourceId: String? = null

    var mOriginalBirthday: String? = null
    var mOriginalCountryCode: String? = null

    /**
     * Bound to the main looper, so the delayed grid-click dispatch runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Inflates the layout and looks up each required child by id, failing at once with the
     * resource name when one is missing. Some lookups only check that the view exists, and their
     * results are dropped.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_basic_info, container, false)
        // 依次查找布局中必需的子 View，缺失时抛出异常
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        requireView<ConstraintLayout>(R.id.ctl1)
        requireView<ConstraintLayout>(R.id.ctl2)
        val etDisplayName = requireView<EditText>(R.id.et_display_name)
        val etEdu = requireView<EditText>(R.id.et_edu)
        val etFirstName = requireView<EditText>(R.id.et_first_name)
        val etLastName = requireView<EditText>(R.id.et_last_name)
        val etOcc = requireView<EditText>(R.id.et_occ)
        requireView<ImageView>(R.id.iv_arrow)
        val ivAvatar = requireView<ImageView>(R.id.iv_avatar)
        val ivAvatarTag = requireView<ImageView>(R.id.iv_avatar_tag)
        requireView<ImageView>(R.id.iv_info)
        requireView<ImageView>(R.id.iv_warn)
        val llBirthday = requireView<LinearLayout>(R.id.ll_birthday)
        val llCountry = requireView<LinearLayout>(R.id.ll_country)
        requireView<LinearLayout>(R.id.ll_gender)
        val rcv = requireView<RecyclerView>(R.id.rcv)
        // The root of the inflated layout is cast directly, so the layout's root element must be
        // an ObservableScrollView or this line throws.
        val scrollView = view as ObservableScrollView
        requireView<TextView>(R.id.tv_birthday_info)
        requireView<TextView>(R.id.tv_birthday_tag)
        val tvCountry = requireView<TextView>(R.id.tv_country)
        val tvDate = requireView<TextView>(R.id.tv_date)
        requireView<TextView>(R.id.tv_display_name_tag)
        val tvFemale = requireView<TextView>(R.id.tv_female)
        requireView<TextView>(R.id.tv_first_name_tag)
        requireView<TextView>(R.id.tv_last_name_tag)
        val tvMale = requireView<TextView>(R.id.tv_male)
        val tvNonBinary = requireView<TextView>(R.id.tv_non_binary)
        requireView<TextView>(R.id.tv_pic)
        requireView<TextView>(R.id.tv_pro_tag)
        requireView<TextView>(R.id.tv_tip)
        requireView<TextView>(R.id.tv_warn_info)
        // Arguments must follow the binding constructor's order. The scroll view goes in twice, as
        // the root and as the scrollView field.
        return FragmentBasicInfoBinding(
            scrollView, etDisplayName, etEdu, etFirstName, etLastName, etOcc,
            ivAvatar, ivAvatarTag, llBirthday, llCountry, rcv, scrollView,
            tvCountry, tvDate, tvFemale, tvMale, tvNonBinary
        )
    }

    /**
     * Registers with EventBus first, pairing with the unregister in onDestroy. Then it sets up the
     * adapter, grid, input filters, slot lists, listeners and drag support, in that order.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        val bundle = arguments
        if (bundle != null) {
            bundle.getString("tabName")
        }
        binding.scrollView.setOnScrollListener(BasicInfoCallback(this, 2))
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), BasicInfoCallback(this, 9)
        )
        // An empty or null path takes the add branch, with a listener on the image view. Any other
        // path puts the delete listener on iv_delete and loads the picture through GlideUtil, with
        // a default drawable as placeholder.
        mGalleryAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_gallery, null) {
            override fun convert(helper: BaseViewHolder, t: String?) {
                val picPath = t
                if (TextUtils.isEmpty(picPath)) {
                    helper.f(R.id.iv_delete, false)
                    helper.g(R.id.iv_img, R.mipmap.icon_add_pic)
                    (helper.c(R.id.iv_img) as ImageView).setOnClickListener(ProfileItemClickListener(helper, 0))
                } else {
                    helper.f(R.id.iv_delete, true)
                    (helper.c(R.id.iv_delete) as ImageView).setOnClickListener(ProfileItemClickListener(helper, 1))
                    GlideUtil.displayCenterImageWithHolder(
                        mContext, picPath,
                        helper.c(R.id.iv_img) as ImageView, R.drawable.icon_pic_default2
                    )
                }
            }
        }
        val rcv = binding.rcv
        var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager
        // The grid and its spacing decoration both use three columns; the 20 dp gap is converted
        // to pixels for the current screen.
        layoutManager = GridLayoutManager(rcv.context, 3)
        rcv.layoutManager = layoutManager
        rcv.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenUtil.dip2px(rcv.context, 20f), false
            )
        )
        mGalleryAdapter.bindToRecyclerView(rcv)
        binding.etFirstName.filters = arrayOf<InputFilter>(SteyInputFilter(16, 8))
        binding.etLastName.filters = arrayOf<InputFilter>(SteyInputFilter(16, 8))
        binding.etDisplayName.filters = arrayOf<InputFilter>(SteyInputFilter(32, 16))
        binding.etEdu.filters = arrayOf<InputFilter>(SteyInputFilter(30, 20))
        binding.etOcc.filters = arrayOf<InputFilter>(SteyInputFilter(30, 20))

        val activity = context as EditProfileActivity
        val maxCount = activity.maxImageCount
        // Every slot index has to exist before the picker callbacks and drag code read or write
        // galleryPaths by index.
        for (index in 0 until maxCount) {
            galleryPaths.add(null)
            galleryFlags.add(null)
        }

        val profileResponseInfo: GetProfileResponse.Data? = SessionState.profile
        // The birthday is only prefilled when the session profile has a non-empty one. The raw
        // value is kept in mBirthday and a formatted form goes to tvDate.
        if (!TextUtils.isEmpty(profileResponseInfo?.birthday)) {
            mBirthday = SessionState.profile?.birthday
            binding.tvDate.setText(SteyDateUtil.formatToPoint(SessionState.profile?.birthday))
        }

        binding.tvFemale.setOnClickListener(BasicInfoClickListener(this, 2))
        binding.tvMale.setOnClickListener(BasicInfoClickListener(this, 3))
        binding.tvNonBinary.setOnClickListener(BasicInfoClickListener(this, 4))
        binding.llCountry.setOnClickListener(BasicInfoClickListener(this, 5))
        binding.llBirthday.setOnClickListener(BasicInfoClickListener(this, 6))
        // The text watchers are added after tvDate is prefilled, so that initial setText does not
        // trigger them.
        binding.etFirstName.addTextChangedListener(BasicInfoTextWatcher(this, 0))
        binding.etLastName.addTextChangedListener(BasicInfoTextWatcher(this, 1))
        binding.etDisplayName.addTextChangedListener(BasicInfoTextWatcher(this, 2))
        binding.tvCountry.addTextChangedListener(BasicInfoTextWatcher(this, 3))
        binding.tvDate.addTextChangedListener(BasicInfoTextWatcher(this, 4))
        binding.etOcc.addTextChangedListener(BasicInfoTextWatcher(this, 5))
        binding.etEdu.addTextChangedListener(BasicInfoTextWatcher(this, 6))
        binding.ivAvatar.setOnClickListener(BasicInfoClickListener(this, 7))

        // A tap is forwarded to CallbackDispatcher after a 500 ms delay. A long press on a filled
        // slot starts a manual drag and vibrates for 70 ms; empty slots cannot be dragged.
        rcv.addOnItemTouchListener(object : OnRecyclerItemClickListener(rcv) {
            override fun onItemClick(vh: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
                mainHandler.postDelayed(CallbackDispatcher(4, vh, this@BasicInfoFragment), 500)
            }

            override fun onItemLongClick(vh: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
                val position = vh.layoutPosition
                // layoutPosition indexes galleryPaths directly, which relies on the adapter's data
                // being that same list.
                if (!TextUtils.isEmpty(galleryPaths[position])) {
                    mItemTouchHelper.startDrag(vh)
                    //获取系统震动服务
                    val vib = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator //震动70毫秒
                    vib.vibrate(70)
                }
            }
        })

        mItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
            ): Int {
                val lm = recyclerView.layoutManager
                // In a grid, 15 combines the UP, DOWN, LEFT and RIGHT drag flags; in a list, 3
                // allows only UP and DOWN. The swipe flags are 0, so swiping is off.
                return if (lm is GridLayoutManager) {
                    //设置可拖动的方向
                    makeMovementFlags(15, 0)
                } else {
                    //设置可拖动的方向
                    makeMovementFlags(3, 0)
                }
            }

            // Drags start only from onItemLongClick above, which first checks that the slot holds
            // a photo.
            override fun isLongPressDragEnabled(): Boolean {
                //关闭默认长按
                return false
            }

            override fun onMove(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                source: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                target: androidx.recyclerview.widget.RecyclerView.ViewHolder
            ): Boolean {
                // The target is clamped to the last filled index, and the source is then moved by
                // adjacent swaps. For example, with [a,b,c,null,null] and a drag from 0 to 4, last
                // is 2 and to becomes 2. The swaps (0,1) and (1,2) then give [b,c,a,null,null],
                // and notifyItemMoved(0,2) follows.
                var from = source.adapterPosition
                var to = target.adapterPosition
                //所有空条目不需要动
                val last = galleryPaths.filter {
                    !TextUtils.isEmpty(it)
                }.size - 1
                if (to > last) {
                    to = last
                }
                if (from < to) {
                    for (i in from until to) {
                        Collections.swap(galleryPaths, i, i + 1)
                    }
                } else {
                    // Moving backward runs the swaps the other way. From 2 to 0 on [a,b,c], the
                    // swaps (2,1) and (1,0) give [c,a,b].
                    for (i in from downTo to + 1) {
                        Collections.swap(galleryPaths, i, i - 1)
                    }
                }
                mGalleryAdapter.notifyItemMoved(from, to)
                return true
            }

            // Nothing is done here because getMovementFlags grants no swipe directions.
            override fun onSwiped(
                viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                direction: Int
            ) {
            }
        })
        mItemTouchHelper.attachToRecyclerView(binding.rcv)
    }

    /**
     * Does nothing while the fragment has no activity; otherwise it asks EditProfileActivity to
     * recompute its save button state.
     */
    fun refreshParentActivity() {
        val activity = getActivity() as EditProfileActivity? ?: return
        activity.updateSaveButtonState()
    }

    /**
     * Each getter reads its EditText when called, so the result reflects the latest typing; no
     * copy is kept in a field.
     */
    fun getFirstName(): String {
        return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etFirstName)
    }

    fun getLastName(): String {
        return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etLastName)
    }

    fun getDisplayName(): String {
        return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etDisplayName)
    }

    fun getEducation(): String {
        return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etEdu)
    }

    fun getOccupation(): String {
        return com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etOcc)
    }


    /**
     * Does nothing until a path has been chosen. Only paths not starting with "http" are
     * compressed and uploaded. If compression fails, the error branch only cancels the progress
     * indicator.
     */
    fun setAvatar() {
        if (!TextUtils.isEmpty(mAvatarImagePath)) {
            UiUtils.showProgress(context)
            // 只压缩并上传本地图片
            val localPaths = listOf(mAvatarImagePath).filter {
                !TextUtils.isEmpty(it) && it != null && !it.startsWith("http")
            }
            // The path list is captured when setAvatar is called. The io scheduler runs Luban's
            // blocking compression, and the request is then built on the main thread.
            uploadSubscription = Flowable.just(localPaths)
                .observeOn(Schedulers.io())
                .map { paths -> Luban.with(context).load(paths).get() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ files ->
                    val apiClient = ApiClient(20)
                    val successCallback = BasicInfoCallback(this, 11)
                    val errorCallback = androidx.constraintlayout.core.state.NoOpErrorCallback(22)
                    val url = ApiClient.buildUrl(
                        "https://gateway.example" + "/api/app" + "/community/explore/edit/upload-avatar-image"
                    )
                    val request: HttpRequest = HttpPostRequest(url)
                    request.headers.put(apiClient.headers)
                    // The compressed files are sent as the multipart field "image".
                    // BasicInfoCallback with 11 receives the success result through
                    // UploadCallback.
                    request.params.putFileParams("image", files)
                    request.execute(UploadCallback(apiClient, errorCallback, successCallback, 0))
                }, { UiUtils.cancel() })
        }
    }

    /**
     * 头像选图完成后的回调
     */
    fun toAvatar(): (List<String>) -> Unit = { list ->
        val medias = list.map { LocalMedia.generateLocalMedia(context as EditProfileActivity, it) }
        if (medias.isNotEmpty()) {
            // Only the first picked item is used. The path is stored before setAvatar reads it,
            // and the tag icon and circular preview are shown first.
            mAvatarImagePath = medias[0].realPath
            binding.ivAvatarTag.visibility = View.VISIBLE
            GlideUtil.displayCircleImage(getActivity(), medias[0].realPath, binding.ivAvatar)
            setAvatar()
        }
    }

    /**
     * 头像拍照完成后的回调
     */
    fun toAvatarCamera(): (List<String>) -> Unit = { list ->
        val medias = list.map { LocalMedia.generateLocalMedia(context as EditProfileActivity, it) }
        if (medias.isNotEmpty()) {
            // Follows the same path as toAvatar for a camera shot: it stores the first item's
            // path, shows the preview, then uploads.
            mAvatarImagePath = medias[0].realPath
            binding.ivAvatarTag.visibility = View.VISIBLE
            GlideUtil.displayCircleImage(getActivity(), medias[0].realPath, binding.ivAvatar)
            setAvatar()
        }
    }

    /**
     * 相册选图完成后的回调
     */
    fun toGallery(): (List<String>) -> Unit = { list ->
        val medias = list.map { LocalMedia.generateLocalMedia(context as EditProfileActivity, it) }
        if (medias.isNotEmpty()) {
            // If the picks are at least as many as the filled slots, slots are overwritten from
            // index 0. For example, [a,b,null,null] with picks [x,y,z] becomes [x,y,z,null].
            // Otherwise only empty slots are filled.
            val selectedCount = medias.size
            val filledCount = galleryPaths.filter { !TextUtils.isEmpty(it) }.size
            if (selectedCount >= filledCount) {
                galleryPaths.forEachIndexed { index, _ ->
                    if (index < selectedCount) {
                        galleryPaths[index] = medias[index].realPath
                    }
                }
            } else {
                // 只填充空位
                galleryPaths.forEachIndexed { index, path ->
                    if (TextUtils.isEmpty(path)) {
                        // The media index is counted from the first slot after the filled ones,
                        // which assumes the filled slots come first. For example,
                        // [a,b,c,null,null] with pick [x] puts x at index 3, and index 4 maps to
                        // media 1, which is skipped.
                        val mediaIndex = index - filledCount
                        if (mediaIndex < selectedCount) {
                            galleryPaths[index] = medias[mediaIndex].realPath
                        }
                    }
                }
            }
            // The adapter is given the same list object that the drag and delete code change by
            // index.
            mGalleryAdapter.setNewData(galleryPaths)
            refreshParentActivity()
        }
    }

    /**
     * 相册拍照完成后的回调，放入第一个空位
     */
    fun toGalleryCamera(): (List<String>) -> Unit = { list ->
        val medias = list.map { LocalMedia.generateLocalMedia(context as EditProfileActivity, it) }
        if (medias.isNotEmpty()) {
            // The new photo goes into the first null or empty slot.
            val emptyIndex = galleryPaths.indexOfFirst { TextUtils.isEmpty(it) }
            galleryPaths[emptyIndex] = medias[0].realPath
            mGalleryAdapter.setNewData(galleryPaths)
            refreshParentActivity()
        }
    }

    /**
     * Unregistering pairs with initView. Disposing the subscription keeps a pending compression
     * from going on into the upload after the fragment is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (uploadSubscription != null) {
            uploadSubscription!!.dispose()
        }
        super.onDestroy()
    }

    /**
     * 申请所需权限
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(typeEvent: ItemList) {
        // The event's permission (prefix) is requested; PhotoPermissionListener then acts on the
        // same event.
        PermissionUtils.requestPermission(
            activity as EditProfileActivity,
            typeEvent.prefix,
            PhotoPermissionListener(typeEvent, this)
        )
    }

    /**
     * 删除或添加图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(recyclerEvent: NamedIndex) {
        // hasChanged is set for both modes, including an add that ends with the dialog not being
        // shown.
        hasChanged = true
        val index = recyclerEvent.index
        val mode = recyclerEvent.name
        if ("delete" == mode) {
            // The slot is cleared before sorting. The sorted copy then replaces galleryPaths and
            // becomes the adapter data.
            galleryPaths[index] = null
            var newPaths = ArrayList(galleryPaths.sortedWith(com.google.gson.internal.c_2(23)))
            galleryPaths = newPaths
            AppLogger.d("onMessageEvent: $newPaths")
            mGalleryAdapter.setNewData(galleryPaths)
            refreshParentActivity()
        } else if ("add" == mode) {
            // The two labels are added as take-photo first, then album; BasicInfoCallback with 0
            // receives the user's choice from SelectDialog.
            val itemList = ArrayList<String>()
            itemList.add(getString(R.string.Label_TakePhoto))
            itemList.add(getString(R.string.Label_Album))
            val selectPicDialog: Dialog =
                SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, BasicInfoCallback(this, 0), itemList)
            val activity: Activity? = getActivity()
            // The dialog is shown only while the host activity exists and is not finishing.
            if (activity != null && !activity.isFinishing) {
                selectPicDialog.show()
            }
        }
    }

    /**
     * 收到重置事件后清空已填写的内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(interestEvent: InterestResetEvent) {
        moduleResetClear()
    }

    /**
     * 清空头像、相册和基本信息
     */
    private fun moduleResetClear() {
        // Empties the avatar, name fields and birthday, and nulls the gallery slots in place so
        // the slot count stays the same. Gender goes back to male selected, and the date shows the
        // hint. The setText calls fire the text watchers added in initView.
        mAvatarImagePath = null
        binding.ivAvatarTag.visibility = View.GONE
        mDisplayName = null
        mBirthday = null
        mBirthdayDisplayed = null
        for (i in galleryPaths.indices) {
            galleryPaths[i] = null
        }
        binding.ivAvatar.setImageResource(R.mipmap.icon_add_avatar)
        binding.etFirstName.setText("")
        binding.etLastName.setText("")
        binding.etDisplayName.setText("")
        binding.etEdu.setText("")
        binding.etOcc.setText("")
        //选中
        binding.tvMale.isSelected = true
        binding.tvFemale.isSelected = false
        binding.tvNonBinary.isSelected = false
        binding.tvDate.setText(getString(R.string.Hint_YourBirthday))
        mGalleryAdapter.setNewData(galleryPaths)
        refreshParentActivity()
    }

    /**
     * Sends a GET for the module-resource endpoint with the ApiClient headers. The response is
     * parsed into ModuleResourceResponse and passed to BasicInfoCallback with 3 on success.
     */
    override fun initData() {
        val apiClient = ApiClient(20)
        val successCallback = BasicInfoCallback(this, 3)
        val errorCallback = androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        val url = "https://gateway.example" + "/api/app" + "/community/explore/edit/module-resource"
        val request = HttpGetRequest(url)
        request.headers.put(apiClient.headers)
        apiClient.sendRequest(
            request, successCallback, errorCallback,
            ModuleResourceResponse::class.java, true
        )
    }
}
