/*
 * Drives an onboarding step where the user sets an avatar and fills a grid of gallery slots, then
 * sends both to the server. loadData requests the current avatar and gallery and creates one empty
 * slot per page of the hosting activity. Picker callbacks, drag moves and EventBus events then
 * edit galleryPaths and avatarPath, and push edits to mGalleryAdapter. uploadAvatar and the two
 * gallery uploaders map local paths to files on an IO thread and call the API on the main thread,
 * while paths starting with "http" are only sent back as a list.
 */
package com.torrozo.app.fragment.onboarding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.core.state.NoOpErrorCallback
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import callback.ApiCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.activity.CallbackDispatcher
import com.torrozo.app.activity.MultiCallbackListener
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentOnboardingSecondBinding
import com.torrozo.app.entity.GetAvatarResponse
import com.torrozo.app.entity.GetGalleryResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.DragRecyclerView.OnRecyclerItemClickListener
import com.torrozo.app.widget.SelectDialog
import app.event.ItemList
import app.event.NamedIndex
import http.HttpBodyRequest
import http.HttpPostRequest
import http.HttpRequest
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.io.File
import java.util.Collections
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class OnboardingSecondFragment : BaseVBLazyFragment<FragmentOnboardingSecondBinding>() {

    /**
     * Assigned in initView; the picker callbacks call setNewData on it, so they must not run
     * before initView.
     */
    lateinit var mGalleryAdapter: BaseQuickAdapter<String, BaseViewHolder>
    lateinit var mItemTouchHelper: ItemTouchHelper
    /**
     * Holds only the most recent path-to-file conversion; each upload replaces it, and onDestroy
     * disposes whichever one is current.
     */
    var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * One entry per grid slot. Null or empty means an empty slot, "http…" means a server image,
     * and anything else is a local file. The drag clamp and the pick callback expect filled slots
     * to come before empty ones.
     */
    var galleryPaths: ArrayList<String?> = ArrayList()
    val handler = Handler(Looper.getMainLooper())
    var hasChanges = false
    /**
     * The literal "default" is special: uploadAvatar shows ivLeft only for it, and both gallery
     * uploaders send it through setAvatar. An empty value hides the save-later button.
     */
    var avatarPath: String? = "default"

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_onboarding_second, parent, false)
        // Every required view is looked up in layout order; the first missing one is reported
        var id = R.id.iv_avatar
        // id is advanced before each lookup, so when return@lookup exits the block it still names
        // the view that was not found. Only five of the views go into the binding; the others are
        // only checked for presence.
        run lookup@{
            val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.iv_avatar_tag
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.iv_left
            val ivLeft = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.iv_right
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.rcv
            val rcv = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
            id = R.id.tv_more
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.tv_pic
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.tv_save_later
            val tvSaveLater = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.tv_subTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.view_line
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            // The layout root must be a NestedScrollView, otherwise this cast throws.
            return FragmentOnboardingSecondBinding(view as NestedScrollView, ivAvatar, ivLeft, rcv, tvSaveLater)
        }
        // Reached only after a failed lookup; the numeric id is turned into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // This registration must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this)

        mGalleryAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_gallery, null) {
            // An empty item is drawn as the add-picture tile with a click listener on the image. A
            // filled item loads its picture with a placeholder and gets its click listener on the
            // delete icon instead.
            override fun convert(helper: BaseViewHolder, item: String?) {
                if (TextUtils.isEmpty(item)) {
                    helper.f(R.id.iv_delete, false)
                    helper.g(R.id.iv_img, R.mipmap.icon_add_pic)
                    helper.c<ImageView>(R.id.iv_img).setOnClickListener(OnboardingHolderClickListener(helper, 0))
                } else {
                    helper.f(R.id.iv_delete, true)
                    helper.c<ImageView>(R.id.iv_delete).setOnClickListener(OnboardingHolderClickListener(helper, 1))
                    GlideUtil.displayCenterImageWithHolder(mContext, item, helper.c<ImageView>(R.id.iv_img), R.drawable.icon_pic_default2)
                }
            }
        }

        // Three columns, so getMovementFlags below picks the grid branch.
        binding.rcv.layoutManager = GridLayoutManager(binding.rcv.context, 3)
        mGalleryAdapter.bindToRecyclerView(binding.rcv)

        binding.tvSaveLater.setOnClickListener(
            OnboardingSecondClickListener(this, 0)
        )
        binding.ivAvatar.setOnClickListener(
            OnboardingSecondClickListener(this, 1)
        )

        binding.rcv.addOnItemTouchListener(object : OnRecyclerItemClickListener(binding.rcv) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                // Item clicks are dispatched 500 ms later through the main-thread handler rather
                // than handled immediately.
                handler.postDelayed(
                    CallbackDispatcher(3, vh, this@OnboardingSecondFragment),
                    500
                )
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                val position = vh.layoutPosition
                // Only filled slots can start a drag, with a 70 ms vibration; a long press on an
                // empty slot does nothing. mItemTouchHelper is read here at event time, so it
                // being assigned after this listener is fine.
                if (!TextUtils.isEmpty(galleryPaths[position])) {
                    mItemTouchHelper.startDrag(vh)
                    val vibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70)
                }
            }
        })

        mItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // The default long-press drag is off because onItemLongClick starts drags itself and
            // leaves out empty slots.
            override fun isLongPressDragEnabled(): Boolean = false
            override fun getMovementFlags(linearLayoutManager: RecyclerView, holder: RecyclerView.ViewHolder): Int {
                return if (linearLayoutManager.layoutManager is GridLayoutManager) {
                    // With ItemTouchHelper's UP=1, DOWN=2, LEFT=4 and RIGHT=8, 15 allows all four
                    // directions in the grid, while 3 allows only up and down. The swipe flags are
                    // 0, so onSwiped is never triggered.
                    makeMovementFlags(15, 0)
                } else {
                    makeMovementFlags(3, 0)
                }
            }

            override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val dragFrom = source.adapterPosition
                var dragTo = target.adapterPosition

                // Items can only be dropped among the filled slots
                val filteredSize = galleryPaths.filter { !TextUtils.isEmpty(it) }.size
                // Clamps the drop target to the last filled slot; with 4 filled slots, a drop on
                // position 5 becomes 3.
                dragTo = if (dragTo > filteredSize - 1) filteredSize - 1 else dragTo

                // Shifts the item one adjacent swap at a time so the others keep their order;
                // moving 0 to 2 in [a, b, c] swaps (0,1) then (1,2), giving [b, c, a].
                if (dragFrom < dragTo) {
                    for (i in dragFrom until dragTo) {
                        Collections.swap(galleryPaths, i, i + 1)
                    }
                } else if (dragFrom > dragTo) {
                    for (i in dragFrom downTo dragTo + 1) {
                        Collections.swap(galleryPaths, i, i - 1)
                    }
                }
                // Uses the clamped dragTo so the adapter's view of the move matches galleryPaths.
                mGalleryAdapter.notifyItemMoved(dragFrom, dragTo)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        mItemTouchHelper.attachToRecyclerView(binding.rcv)
    }

    override fun loadData() {
        AppLogger.logger.debug("startLoad: 2")
        // The avatar request is sent first. The gallery request goes out only after the empty
        // slots below have been added, so they exist before its response is handled.
        val avatarClient = ApiClient(20)
        val avatarRequest = HttpRequest("https://gateway.example" + "/api/app" + "/member/onboarding/get-avatar")
        avatarRequest.headers.put(avatarClient.headers as HttpHeaders)
        avatarClient.sendRequest(
            avatarRequest,
            OnboardingSecondListener(this, 2),
            NoOpErrorCallback(22),
            GetAvatarResponse::class.java,
            true
        )

        // One empty slot per gallery position of the hosting activity
        val fillInActivity = context as OnboardingFillInActivity
        for (i in 0 until fillInActivity.pageCount) {
            galleryPaths.add(null)
        }

        val galleryClient = ApiClient(20)
        val galleryRequest = HttpRequest("https://gateway.example" + "/api/app" + "/member/onboarding/get-gallery")
        galleryRequest.headers.put(galleryClient.headers as HttpHeaders)
        galleryClient.sendRequest(
            galleryRequest,
            OnboardingSecondListener(this, 6),
            OnboardingSecondListener(this, 7),
            GetGalleryResponse::class.java,
            true
        )
    }

    fun updateSaveButton() {
        // Does nothing once the fragment is detached. Only avatarPath decides the result, even
        // though the gallery callbacks also call this after editing slots.
        val activity = activity as OnboardingFillInActivity? ?: return
        val hasAvatar = !TextUtils.isEmpty(avatarPath)
        binding.tvSaveLater.visibility = if (hasAvatar) View.VISIBLE else View.GONE
        // Reports to the activity under step index 1 whether the next button may be enabled.
        activity.updateNextButton(1, hasAvatar)
    }

    fun uploadAvatar() {
        // Skipped for a null or empty avatar.
        if (!TextUtils.isEmpty(avatarPath)) {
            binding.ivLeft.visibility = if (avatarPath == "default") View.VISIBLE else View.GONE

            // Keeps avatarPath only if it is local; an "http" URL leaves an empty list that still
            // goes through conversion and the upload below. The extra null check lets startsWith
            // compile on the nullable element.
            val localPaths = listOf(avatarPath).filter { !TextUtils.isEmpty(it) && it != null && !it.startsWith("http") }
            // Local paths are processed off the main thread; the result is handled on the main thread
            val prepared = io.reactivex.internal.operators.flowable.FlowableMap(
                Flowable.just(localPaths).observeOn(Schedulers.io()),
                OnboardingSecondListener(this, 11)
            ).observeOn(AndroidSchedulers.mainThread())
            // On success, shows progress and posts the converted files as the "image" parameter;
            // on a conversion error, only the progress is cancelled.
            subscription = prepared.subscribe({ files ->
                UiUtils.showProgress(context)
                val apiClient = ApiClient(20)
                val onSuccess = OnboardingSecondListener(this, 13)
                val onError = NoOpErrorCallback(22)
                val url = ApiClient.prepareUrl("https://gateway.example" + "/api/app" + "/member/onboarding/upload-avatar-image")
                val request: HttpBodyRequest = HttpPostRequest(url)
                request.headers.put(apiClient.headers as HttpHeaders)
                request.params.putFileParams("image", files as List<File>)
                request.execute(ApiCallback(apiClient, onError, onSuccess, 2))
            }, { UiUtils.cancel() })
        }
    }

    fun uploadGallery() {
        UiUtils.showProgress(context)
        // A "default" avatar is sent here alongside the gallery; nothing waits for its result
        // before the gallery requests start.
        if (avatarPath == "default") {
            ApiClient(20).setAvatar(
                avatarPath,
                MultiCallbackListener(26),
                NoOpErrorCallback(22)
            )
        }

        val toUploadUrls = ArrayList<String>()
        for (s in galleryPaths) {
            if (!TextUtils.isEmpty(s) && s != null && !s.startsWith("http")) {
                toUploadUrls.add(s)
            }
        }

        val noUploadGalley = ArrayList<String>()
        for (s in galleryPaths) {
            if (!TextUtils.isEmpty(s) && s != null && s.startsWith("http")) {
                noUploadGalley.add(s)
            }
        }

        // Local files are converted and uploaded first, and the gallery callback is handed the
        // list of server URLs as well.
        if (toUploadUrls.isNotEmpty()) {
            val prepared = io.reactivex.internal.operators.flowable.FlowableMap(
                Flowable.just(toUploadUrls).observeOn(Schedulers.io()),
                OnboardingSecondListener(this, 3)
            ).observeOn(AndroidSchedulers.mainThread())
            subscription = prepared.subscribe({ files ->
                ApiClient(20).uploadGalleryImage(
                    files as List<File>,
                    OnboardingGalleryCallback(noUploadGalley, this, 0),
                    NoOpErrorCallback(22)
                )
            }, { UiUtils.cancel() })
        } else if (noUploadGalley.isNotEmpty()) {
            // With only server URLs, nothing is uploaded and the list is sent straight to
            // setGallery.
            ApiClient(20).setGallery(
                noUploadGalley,
                OnboardingSecondListener(this, 4),
                NoOpErrorCallback(22)
            )
        } else {
            // With no filled slots, setGallery is still called, with an empty list.
            ApiClient(20).setGallery(
                emptyList(),
                OnboardingSecondListener(this, 5),
                NoOpErrorCallback(22)
            )
        }
    }

    /**
     * Same flow as uploadGallery, but its results go to listener codes 8, 9 and 10 and gallery
     * callback mode 1, so the outcome is handled differently.
     */
    fun uploadGalleryAndFinish() {
        UiUtils.showProgress(context)
        if (avatarPath == "default") {
            ApiClient(20).setAvatar(
                avatarPath,
                MultiCallbackListener(26),
                NoOpErrorCallback(22)
            )
        }

        val toUploadUrls = ArrayList<String>()
        for (s in galleryPaths) {
            if (!TextUtils.isEmpty(s) && s != null && !s.startsWith("http")) {
                toUploadUrls.add(s)
            }
        }

        val noUploadGalley = ArrayList<String>()
        for (s in galleryPaths) {
            if (!TextUtils.isEmpty(s) && s != null && s.startsWith("http")) {
                noUploadGalley.add(s)
            }
        }

        if (toUploadUrls.isNotEmpty()) {
            val prepared = io.reactivex.internal.operators.flowable.FlowableMap(
                Flowable.just(toUploadUrls).observeOn(Schedulers.io()),
                OnboardingSecondListener(this, 8)
            ).observeOn(AndroidSchedulers.mainThread())
            subscription = prepared.subscribe({ files ->
                ApiClient(20).uploadGalleryImage(
                    files as List<File>,
                    OnboardingGalleryCallback(noUploadGalley, this, 1),
                    NoOpErrorCallback(22)
                )
            }, { UiUtils.cancel() })
        } else if (noUploadGalley.isNotEmpty()) {
            ApiClient(20).setGallery(
                noUploadGalley,
                OnboardingSecondListener(this, 9),
                NoOpErrorCallback(22)
            )
        } else {
            ApiClient(20).setGallery(
                emptyList(),
                OnboardingSecondListener(this, 10),
                NoOpErrorCallback(22)
            )
        }
    }

    /**
     * Unregisters from EventBus and disposes the current conversion before the base teardown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        subscription?.dispose()
        super.onDestroy()
    }

    /**
     * Each ItemList event starts a permission request with the event's prefix, and the result goes
     * to OnboardingPermissionListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(itemList: ItemList) {
        PermissionUtils.requestPermission(
            activity as OnboardingFillInActivity,
            itemList.prefix,
            OnboardingPermissionListener(itemList, this)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(namedIndex: NamedIndex) {
        // Set for every NamedIndex event, including "add" and names matched by neither branch.
        hasChanges = true
        val index = namedIndex.index
        val name = namedIndex.name

        if ("delete" == name) {
            // Clears the slot and then rebuilds galleryPaths as a new sorted list. The adapter is
            // then given that new list.
            galleryPaths[index] = null
            // Re-sort the slots after clearing one
            galleryPaths = ArrayList(galleryPaths.sortedWith(com.google.gson.internal.c_2(22)))
            AppLogger.logger.debug("onMessageEvent: $galleryPaths")
            mGalleryAdapter.setNewData(galleryPaths)
            updateSaveButton()
        } else if ("add" == name) {
            // Offers take-photo and album choices, and the selection goes to
            // OnboardingSecondListener code 0. The dialog is shown only while the activity is
            // present and not finishing.
            val items = ArrayList<String>()
            items.add(getString(R.string.Label_TakePhoto))
            items.add(getString(R.string.Label_Album))
            val dialog = SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                OnboardingSecondListener(this, 0), items)
            if (getActivity() != null && !getActivity()!!.isFinishing()) {
                dialog.show()
            }
        }
    }
}
