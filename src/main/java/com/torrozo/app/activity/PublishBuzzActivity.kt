/*
 * Lets the user compose a post from text, up to nine picked images and a privacy value, and sends
 * it as one JSON request. The text field starts with the optional "hashtag" extra. A three-column
 * grid adapter shows selectedMedia, which the camera and gallery callbacks fill and which survives
 * recreation under "selectorList". EventBus events change the privacy value and start permission
 * requests, and are delivered only between registration in initViews and unregistration in
 * onDestroy. Leaving with text or picks asks for confirmation first.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.os.Parcelable
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.api.ApiClient
import app.event.ItemList
import app.event.TypeHolder
import app.ui.PositionCallback

import com.google.android.gms.measurement.internal.CommonUtil
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.GridImageAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPublishBuzzBinding
import com.torrozo.app.entity.BuzzPostResponse
import com.torrozo.app.utils.GlideEngine
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.ImagePickerUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.CustomAlertDialog
import com.torrozo.app.widget.FullyGridLayoutManager

import io.reactivex.internal.subscribers.LambdaSubscriber

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PublishBuzzActivity : BaseVBActivity<ActivityPublishBuzzBinding>(), View.OnTouchListener {
    /**
     * Grid of picked images, created in initViews; the other members and the picker callbacks
     * dereference it with !!, so they must not run before initViews.
     */
    var adapter: GridImageAdapter? = null
    var uploadSubscription: LambdaSubscriber<*>? = null
    /**
     * Optional "hashtag" intent extra, prefilled into the content field.
     */
    var hashtag: String? = null
    var imagePicker: ImagePickerUtil? = null
    /**
     * Image limit shared by the picker and the grid adapter, so both enforce the same count of 9.
     */
    val maxImageCount = 9
    /**
     * Shared pick list: the camera callback appends to it, the gallery callback replaces its
     * contents, and both then set it as the adapter's items; onBackPressed reads its size.
     */
    val selectedMedia = ArrayList<LocalMedia>()
    /**
     * Starts as "public" and is replaced by each TypeHolder event; sent unchanged as the "privacy"
     * field.
     */
    var privacy = "public"

    val pickerCallback = PublishBuzzListener(this, 1)

    override fun createBinding(): ActivityPublishBuzzBinding {
        return ActivityPublishBuzzBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        imagePicker = ImagePickerUtil(this, maxImageCount)
        hashtag = intent.getStringExtra("hashtag")
        // A null or empty extra leaves the field blank; otherwise a trailing space is added so
        // typing continues after the tag, e.g. "#fun" becomes "#fun ".
        if (!TextUtils.isEmpty(hashtag)) {
            binding.publishEtContent.setText(hashtag + " ")
        }

        // Span count 3 here must match the 3 passed to GridSpacingItemDecoration, which spaces
        // items 17dp apart converted to pixels for this screen.
        val gridLayoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.setLayoutManager(gridLayoutManager)
        binding.recyclerView.setNestedScrollingEnabled(false)
        val itemDecoration = GridSpacingItemDecoration(3, ScreenUtil.dip2px(this, 17f), false)
        binding.recyclerView.addItemDecoration(itemDecoration)
        adapter = GridImageAdapter(this, pickerCallback)
        // The key exists only when onSaveInstanceState saw at least one item, so a fresh start
        // keeps the adapter's default items.
        if (savedInstanceState?.getParcelableArrayList<Parcelable?>("selectorList") != null) {
            adapter!!.items = savedInstanceState?.getParcelableArrayList("selectorList")

        }
        // Set before the adapter is attached so the first layout already respects the limit.
        adapter!!.maxCount = maxImageCount
        binding.recyclerView.adapter = adapter
        // A tap on a picked image previews the picks from that position.
        adapter!!.previewListener = PositionCallback { position ->
            PictureSelector.create(this).openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setLanguage(if (LocalManageUtil.isAppZh(this)) LanguageConfig.CHINESE else LanguageConfig.ENGLISH)
                .startActivityPreview(position, false, adapter!!.items)
        }

        // Routes touches to onTouch so a long text can scroll inside the outer scrolling layout.
        binding.publishEtContent.setOnTouchListener(this)
        GlideUtil.displayImage(
            this@PublishBuzzActivity,
            SessionAccessor.getAvatar(),
            binding.ivPhoto,
            R.drawable.icon_default_photo
        )
        binding.tvName.setText(SessionAccessor.getDisplayName())
        binding.publishEtContent.addTextChangedListener(
            ActivityTextWatcher(this, 4)
        )
        // Each view gets its own PublishBuzzClickListener told apart by the integer; the post
        // button uses UNSET_VALUE (0).
        binding.tvPost.setOnClickListener(PublishBuzzClickListener(this, UNSET_VALUE))
        binding.ivBack.setOnClickListener(PublishBuzzClickListener(this, 1))
        binding.ctlType.setOnClickListener(PublishBuzzClickListener(this, 2))
        binding.tvCurrentType.setOnClickListener(PublishBuzzClickListener(this, 3))
        binding.tvType2.setOnClickListener(PublishBuzzClickListener(this, 4))
        binding.publishEtContent.requestFocus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: TypeHolder) {
        // Runs on the main thread; the value is read the next time uploadBuzz builds its request.
        this.privacy = message.type.type
    }

    /**
     * Upload feed
     */
    fun uploadBuzz(imageUrls: List<String>?) {
        // Text is trimmed before it is sent.
        val content = CommonUtil.trimmedText(binding.publishEtContent)
        val client = ApiClient(20)
        // A null imageUrls is replaced by an empty list so "imageUrls" is always present; e.g.
        // text "hi" with no images sends content "hi", privacy "public" and imageUrls [].
        val params = hashMapOf<String, Any>(
            "projectId" to SessionAccessor.getProjectId2(),
            "content" to content,
            "privacy" to privacy,
            "imageUrls" to (imageUrls ?: emptyList<String>())
        )
        // Success and failure go to two PublishBuzzListener instances keyed 4 and 2.
        client.postRequest(
            "https://gateway.service.example/api/app/community/buzz/create",
            PublishBuzzListener(this, 4), PublishBuzzListener(this, 2),
            BuzzPostResponse::class.java,
            JSONObject(params).toString(), true, true
        )
    }

    fun showExitDialog() {
        val dialog: CustomAlertDialog = DoorCodeConfirmDialog(this, R.style.transparentFrameWindowStyle, 2)
        dialog.setMessage(getString(R.string.Community_CreateBuzz_ContinueToEditBtn))
        dialog.setCancel(getString(R.string.Button_NO))
        dialog.setConfirm(getString(R.string.Button_YES))
        dialog.show()
    }

    override fun onBackPressed() {
        // Closes at once only when the text is empty and selectedMedia is empty; any text or pick
        // shows the confirmation dialog instead.
        if (TextUtils.isEmpty(binding.publishEtContent.text.toString()) && selectedMedia.size <= 0) {
            finish()
        } else {
            showExitDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an upload that is still running when the screen is destroyed.
        if (uploadSubscription != null) {
            uploadSubscription?.dispose()
        }
        // Paired with register in initViews; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards results to PermissionUtils, which handles requests started by
        // onMessageEvent(ItemList).
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * This overload only calls super; the picks are saved in the one-argument overload below.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves nothing when the grid is empty, which is why initViews checks for the key.
        if (adapter != null && adapter!!.items != null && adapter!!.items!!.size > 0) {
            outState.putParcelableArrayList(
                "selectorList",
                adapter!!.items as ArrayList<out Parcelable?>
            )
        }
    }

    // Lets the content field scroll by itself while its text overflows the visible area.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v!!.id == R.id.publish_et_content) {
            // Scroll math: range is text layout height minus visible text height. E.g. layout
            // 600px, field 400px with paddings 20 and 20 gives pad 360 and range 240, so the text
            // can scroll.
            val tag = binding.publishEtContent.scrollY
            val layout = binding.publishEtContent.layout
            val height: Int = layout.height
            val pad: Int = (binding.publishEtContent.height - binding.publishEtContent.compoundPaddingTop - binding.publishEtContent.compoundPaddingBottom)
            val range = height - pad
            if (range != 0 && (tag > 0 || tag < range - 1)) {
                // Keeps the parent from taking the gesture while the field scrolls; released on
                // ACTION_UP.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: ItemList) {
        // Requests the permissions named by the event's prefix; the handler keeps the event and
        // this activity to act on the result.
        PermissionUtils.requestPermission(this, message.prefix, PermissionResultHandler(message, this, 3))
    }

    companion object {
        const val UNSET_VALUE = 0
    }

}
