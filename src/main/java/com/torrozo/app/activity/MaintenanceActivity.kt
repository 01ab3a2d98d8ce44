/*
 * Runs a screen for filing a maintenance request against a space, with an optional description and
 * photos. initViews reads the project, scenario, template and reservation extras from the intent
 * and wires up the click listeners and the photo grid. initData builds the space list from those
 * reservations, then asks the server for public spaces and for the template's fields;
 * MaintenanceCallback receives both replies. updateSubmitButton turns the required flags, the
 * chosen space, the description and the adapter's images into the submit button's enabled state.
 * submitRequest fills the template fields from the session and the chosen space and posts the
 * request. EventBus is registered in initViews and unregistered in onDestroy.
 */
package com.torrozo.app.activity

import androidx.constraintlayout.core.state.NoOpErrorCallback
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.gson.internal.c_2
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.GridImageAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMaintenanceBinding
import com.torrozo.app.entity.ListPublicSpaceResponse
import com.torrozo.app.entity.MaintenanceCreateRequest
import com.torrozo.app.entity.MaintenanceCreateResponse
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.ImagePickerUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.PinyinUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.FullyGridLayoutManager
import com.torrozo.app.widget.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import app.event.ItemList
import app.event.MessageHolder
import io.reactivex.internal.subscribers.LambdaSubscriber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MaintenanceActivity : BaseVBActivity<ActivityMaintenanceBinding>() {

    /**
     * Set from intent extras in initViews and sent with the space-list, template-field and create
     * requests.
     */
    var projectId: String? = null
    var scenarioId: String? = null
    @JvmField var scenarioType: String? = null
    @JvmField var templateId: String? = null
    /**
     * Null when the intent has no "reservationList" extra; used to build reservationSpaces and, in
     * submitRequest, to find the reservationId for the chosen space.
     */
    var reservations: ArrayList<ReservationEntity.Reservation>? = null

    /**
     * Rebuilt from reservations in initData; updateSpaceView picks its first entry.
     */
    @JvmField val reservationSpaces = ArrayList<ListPublicSpaceResponse.Space>()
    /**
     * Stays null until a space is chosen; blocks submit only when spaceRequired is set, and its
     * spaceId fills the "space" and "reservation" fields.
     */
    @JvmField var selectedSpace: ListPublicSpaceResponse.Space? = null

    /**
     * Camera and gallery handlers append to this list and then assign it as the adapter's items.
     */
    @JvmField val selectedImages = ArrayList<LocalMedia>()
    @JvmField var imageAdapter: GridImageAdapter? = null
    val imageListener = MaintenanceCallback(this, 1)
    /**
     * Fields of the template; submitRequest changes them in place and sends only those whose value
     * is non-empty.
     */
    var availableFields: ArrayList<MaintenanceCreateRequest.AvailableField>? = null
    /**
     * Disposed in onDestroy so a pending subscription stops with the screen.
     */
    @JvmField var disposable: LambdaSubscriber<*>? = null
    /**
     * All three flags start false, so every check in updateSubmitButton passes until they are set.
     */
    var spaceRequired = false
    var descriptionRequired = false
    var imageRequired = false
    var imagePicker: ImagePickerUtil? = null

    // Binds the layout's views, failing on the first required view that is missing
    override fun createBinding(): ActivityMaintenanceBinding {
        val view = layoutInflater.inflate(R.layout.activity_maintenance, null, false)
        // Holds the ID of the view checked last, so the exception below names the first missing
        // view; if et_des is absent, the message names et_des.
        var id = R.id.ctl_content
        // ctl_content, iv_icon, tv_title and view_line must exist, but they are not passed to the
        // binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.ctl_top
            val ctlTop = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (ctlTop != null) {
                id = R.id.et_des
                val etDes = ViewBindings.findChildViewById<EditText>(view, id)
                if (etDes != null) {
                    id = R.id.iv_arrow
                    val ivArrow = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivArrow != null) {
                        id = R.id.iv_back
                        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivBack != null) {
                            id = R.id.iv_icon
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.ll_room
                                val llRoom = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                if (llRoom != null) {
                                    id = R.id.recyclerView
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (recyclerView != null) {
                                        id = R.id.tv_num
                                        val tvNum = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvNum != null) {
                                            id = R.id.tv_submit
                                            val tvSubmit = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvSubmit != null) {
                                                id = R.id.tv_title
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = R.id.view_line
                                                    if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                        return ActivityMaintenanceBinding(
                                                            view as ConstraintLayout,
                                                            ctlTop,
                                                            etDes,
                                                            ivArrow,
                                                            ivBack,
                                                            llRoom,
                                                            recyclerView,
                                                            tvNum,
                                                            tvSubmit
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Cleared first so a repeated call does not duplicate spaces.
        reservationSpaces.clear()
        // Sorts a copy with the comparator c_2(9); each reservation becomes a Space with its ID,
        // its name and the full spelling of that name from PinyinUtil.
        reservations?.sortedWith(c_2(9))?.forEach { reservation ->
            reservationSpaces.add(
                ListPublicSpaceResponse.Space(
                    reservation.spaceId,
                    null,
                    reservation.spaceName,
                    PinyinUtil.getFullSpellAndStr(reservation.spaceName)
                )
            )
        }
        // Selects the first space before the network replies arrive.
        updateSpaceView()
        // Lists the project's public spaces; MaintenanceCallback with code 4 receives the
        // ListPublicSpaceResponse.
        val apiClient = ApiClient(20)
        val url = "https://gateway.app.example" + "/api/app" + "/service/maintenance/list-public-space"
        val request = http.HttpRequest(url)
        request.headers.put(apiClient.headers as HttpHeaders)
        request.params.put("projectId", projectId)
        apiClient.executeRequest(
            request,
            MaintenanceCallback(this, 4),
            NoOpErrorCallback(22),
            ListPublicSpaceResponse::class.java,
            true
        )
        // Asks for the template's fields; the reply goes to MaintenanceCallback with code 5.
        ApiClient(20).getTemplateAvailableFields(
            projectId,
            templateId,
            MaintenanceCallback(this, 5),
            NoOpErrorCallback(22)
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        imagePicker = ImagePickerUtil(this, MAX_IMAGE_COUNT)
        projectId = intent.getStringExtra("projectId")
        scenarioId = intent.getStringExtra("scenarioId")
        scenarioType = intent.getStringExtra("scenarioType")
        templateId = intent.getStringExtra("templateId")
        // May be null; initData then builds no spaces.
        reservations = intent.getParcelableArrayListExtra<ReservationEntity.Reservation>("reservationList")
        // One listener class with a distinct code per view: 1 on back, 2 on the top bar, 3 on the
        // room row, 0 on submit.
        binding.ivBack.setOnClickListener(MaintenanceClickListener(this, 1))
        binding.ctlTop.setOnClickListener(MaintenanceClickListener(this, 2))
        binding.llRoom.setOnClickListener(MaintenanceClickListener(this, 3))
        binding.tvSubmit.setOnClickListener(MaintenanceClickListener(this, 0))
        binding.etDes.addTextChangedListener(ActivityTextWatcher(this, 2))
        val recyclerView = binding.recyclerView
        // Three-column vertical grid; nested scrolling is off so the grid scrolls with its parent.
        recyclerView.layoutManager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        // Converts 12dp to pixels for the gap between cells.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtil.dip2px(this, 12f), false))
        val adapter = GridImageAdapter(this, imageListener)
        // The picker and the adapter share the same limit.
        adapter.maxCount = MAX_IMAGE_COUNT
        adapter.previewListener = MaintenancePhotoListener(this, adapter)
        imageAdapter = adapter
        recyclerView.adapter = imageAdapter
    }

    fun updateSubmitButton() {
        val isSpaceValid = !(spaceRequired && (selectedSpace == null))
        // A description of only spaces trims to empty and counts as missing.
        val isDescValid = !(descriptionRequired && TextUtils.isEmpty(binding.etDes.text.toString().trim()))
        val isImageValid = if (imageRequired) {
            // Reads the adapter's items rather than selectedImages; a null adapter counts as no
            // images.
            !imageAdapter?.items.isNullOrEmpty()
        } else {
            true
        }
        // With spaceRequired true and no selectedSpace, isSpaceValid is false and submit stays
        // disabled whatever the other checks say.
        binding.tvSubmit.isEnabled = isSpaceValid && isDescValid && isImageValid
    }

    fun updateSpaceView() {
        // With no spaces, selectedSpace and tv_num keep whatever they held before.
        if (!reservationSpaces.isEmpty()) {
            selectedSpace = reservationSpaces[0]
            binding.tvNum.text = selectedSpace?.name
        }
        // The arrow shows only when there are at least two spaces to choose from.
        binding.ivArrow.visibility = if (reservationSpaces.size <= 1) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // Disposes the subscription before unregistering from EventBus.
        disposable?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * An ItemList event, delivered on the main thread, requests the permissions named by
     * event.prefix; PermissionResultHandler with code 2 handles the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        PermissionUtils.requestPermission(
            this,
            event.prefix,
            PermissionResultHandler(event, this, 2)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the result on to PermissionUtils so it can resolve the request made in
        // onMessageEvent.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    fun submitRequest(imageUrls: List<String>) {
        val description = CommonUtil.trimmedText(binding.etDes)
        // find changes only the first field with each name.
        availableFields?.find { it.field == "user" }?.value = SessionAccessor.getUserId()
        // Takes the reservationId of the reservation whose spaceId matches the chosen space; if
        // none matches or no space is chosen, the value is "".
        availableFields?.find { it.field == "reservation" }?.value = reservations?.find { it.spaceId == selectedSpace?.spaceId }?.reservationId ?: ""
        availableFields?.find { it.field == "space" }?.value = selectedSpace?.spaceId ?: ""
        // isRequired is cleared on every field before the request is built.
        availableFields?.forEach { it.isRequired = null }
        // Fields with a null or empty value are dropped; with no space chosen, "space" and
        // "reservation" are "" and are not sent.
        val request = MaintenanceCreateRequest(
            projectId,
            scenarioId,
            description,
            null,
            imageUrls,
            availableFields?.filter { it.value?.isNotEmpty() == true }?.let { ArrayList(it) }
        )
        // Posts the request as JSON; MaintenanceCallback with code 2 receives the
        // MaintenanceCreateResponse.
        ApiClient(20).postRequest(
            "https://gateway.app.example/api/app/service/maintenance/create",
            MaintenanceCallback(this, 2),
            NoOpErrorCallback(22),
            MaintenanceCreateResponse::class.java,
            GsonUtil.create().f(request),
            true,
            true
        )

    }

    /**
     * Any MessageHolder event closes the screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        finish()
    }
    companion object {
        const val defaultType = 0
        /**
         * Caps the photos the picker and the grid allow.
         */
        const val MAX_IMAGE_COUNT = 100
    }
}
