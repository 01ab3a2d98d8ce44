/*
 * Collects a maintenance request made of a description, contact text and optional images, then
 * posts it. initViews reads projectId, scenarioId, templateId and reservationList from the intent
 * and wires the buttons, the text watchers and a three-column image grid. initData prefills the
 * contact box and requests the template's available fields for those ids, so it relies on
 * initViews having read them. selectedMedia is the shared image list that the AddFeedback*Images
 * helpers append to before they call refreshSubmitState, which enables submit from three flag
 * fields. submitMaintenance fills the user, reservation and space fields and sends the request,
 * and the activity stays registered with EventBus from initViews until onDestroy.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.gson.internal.c_2
import com.luck.picture.lib.entity.LocalMedia
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.adapter.GridImageAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityFeedbackBinding
import com.torrozo.app.entity.MaintenanceCreateRequest
import com.torrozo.app.entity.MaintenanceCreateRequest.AvailableField
import com.torrozo.app.entity.MaintenanceCreateResponse
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.ImagePickerUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.ClearEditText
import com.torrozo.app.widget.FullyGridLayoutManager
import com.torrozo.app.widget.GridSpacingItemDecoration
import app.event.ItemList
import app.event.MessageHolder
import io.reactivex.internal.subscribers.LambdaSubscriber
import app.api.ApiClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class FeedbackActivity : BaseVBActivity<ActivityFeedbackBinding>() {
    companion object {
        const val defaultCode = 0
    }


    var projectId: String? = null

    var templateId: String? = null

    var scenarioId: String? = null

    /**
     * Comes from the intent and is null when that extra is absent; submitMaintenance takes the
     * reservation and space for the current project from it.
     */
    var reservationList: ArrayList<ReservationEntity.Reservation>? = null

    /**
     * Holds the images picked so far; the AddFeedback*Images helpers append to it and hand it to
     * imageAdapter as its items.
     */
    val selectedMedia: ArrayList<LocalMedia> = arrayListOf()

    var imageAdapter: GridImageAdapter? = null

    /**
     * The same limit goes to both ImagePickerUtil and the adapter's maxCount, so the picker and
     * the grid cap at 100 images.
     */
    val maxImageCount: Int = 100

    /**
     * The adapter receives this listener; it is the only FeedbackActivityCallback kept in a field,
     * and it uses code 1.
     */
    val addImageListener = FeedbackActivityCallback(this, 1)

    /**
     * submitMaintenance rewrites and filters this list; while it is null, every field step is
     * skipped and the request carries null fields.
     */
    var availableFields: ArrayList<AvailableField>? = null

    /**
     * Together with imageRequired and returnVisitEnabled, this is read only by refreshSubmitState
     * and submitMaintenance in this class.
     */
    var contactRequired = false

    var imageRequired = false

    var returnVisitEnabled = false

    /**
     * Disposed in onDestroy if it was set.
     */
    var subscription: LambdaSubscriber<*>? = null

    var imagePicker: ImagePickerUtil? = null

    // Binds the layout's views, failing on the first required view that is missing.
    override fun createBinding(): ActivityFeedbackBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // id always holds the view that was looked up last, so when a lookup returns null the
        // exception names that view; a missing et_des, for example, gives a message naming et_des.
        // ctl_bottom, ctl_content, iv_icon, tv_tip, tv_title and view_line only have to exist and
        // are not kept in the binding.
        var id = R.id.checkbox
        val checkbox = ViewBindings.findChildViewById<CheckBox>(view, id)
        if (checkbox != null) {
            id = R.id.ctl_bottom
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.ctl_content
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = R.id.ctl_top
                    val ctlTop = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (ctlTop != null) {
                        id = R.id.et_contact
                        val etContact = ViewBindings.findChildViewById<ClearEditText>(view, id)
                        if (etContact != null) {
                            id = R.id.et_des
                            val etDes = ViewBindings.findChildViewById<EditText>(view, id)
                            if (etDes != null) {
                                id = R.id.iv_back
                                val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (ivBack != null) {
                                    id = R.id.iv_icon
                                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                        id = R.id.recyclerView
                                        val recyclerView =
                                            ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (recyclerView != null) {
                                            id = R.id.tv_submit
                                            val tvSubmit = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvSubmit != null) {
                                                id = R.id.tv_tip
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = R.id.tv_title
                                                    if (ViewBindings.findChildViewById<TextView>(view, id)
                                                        != null
                                                    ) {
                                                        id = R.id.view_line
                                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                            id = R.id.view_top
                                                            val viewTop = ViewBindings.findChildViewById<View>(view, id)
                                                            if (viewTop != null) {
                                                                // The cast requires the layout's root to be a
                                                                // ConstraintLayout.
                                                                return ActivityFeedbackBinding(
                                                                    view as ConstraintLayout,
                                                                    checkbox, ctlTop, etContact, etDes, ivBack,
                                                                    recyclerView, tvSubmit, viewTop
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
            }
        }
        // Reached only after a lookup fails, when id is the missing view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Prefills the contact box with the profile's mobile number.
        binding.etContact.setText(SessionState.profile?.mobile)
        // Fetches the template's fields; the result goes to FeedbackActivityCallback with code 4
        // and errors go to listener code 9.
        ApiClient(20).getTemplateAvailableFields(
            projectId,
            templateId,
            FeedbackActivityCallback(this, 4),
            ActivityInsetsAndErrorListener(9)
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both @Subscribe handlers depend on this registration, which onDestroy undoes.
        EventBus.getDefault().register(this)
        imagePicker = ImagePickerUtil(this, maxImageCount)
        projectId = intent.getStringExtra("projectId")
        scenarioId = intent.getStringExtra("scenarioId")
        templateId = intent.getStringExtra("templateId")
        reservationList = intent.getParcelableArrayListExtra("reservationList")

        // The four click targets share one listener class and differ only by code: back 1, top bar
        // 2, submit 0, top view 3.
        binding.ivBack.setOnClickListener(FeedbackClickListener(this, 1))

        binding.ctlTop.setOnClickListener(FeedbackClickListener(this, 2))

        binding.tvSubmit.setOnClickListener(FeedbackClickListener(this, 0))

        binding.viewTop.setOnClickListener(FeedbackClickListener(this, 3))

        // Edits to the description use watcher code 0 and edits to the contact box use code 1.
        binding.etDes.addTextChangedListener(FeedbackTextWatcher(this, 0))

        binding.etContact.addTextChangedListener(FeedbackTextWatcher(this, 1))

        binding.recyclerView.apply {
            // Lays the images out in a three-column grid.
            layoutManager = FullyGridLayoutManager(this@FeedbackActivity, 3, 1, false)
            // With nested scrolling off, the grid does not scroll on its own inside its parent.
            isNestedScrollingEnabled = false
            addItemDecoration(
                GridSpacingItemDecoration(3, ScreenUtil.dip2px(this@FeedbackActivity, 12f), false)
            )
        }

        // The adapter gets the shared add listener and the same 100-image cap; its preview
        // listener receives both the activity and the adapter.
        imageAdapter = GridImageAdapter(this, addImageListener).apply {
            maxCount = maxImageCount
            previewListener = FeedbackImageListener(this@FeedbackActivity, this)
        }
        binding.recyclerView.adapter = imageAdapter
    }

    fun refreshSubmitState() {
        // When contactRequired is set, the description field etDes must be non-blank; a
        // description of "  " trims to empty and keeps submit disabled.
        val contactOk =
            if (contactRequired) !TextUtils.isEmpty(binding.etDes.text.toString().trim()) else true
        val imageOk = if (imageRequired) {
            // If images are required, a missing adapter or null or empty items count as not
            // satisfied.
            imageAdapter?.let { adapter ->
                adapter.items != null && adapter.items!!.isNotEmpty()
            } ?: false
        } else true
        // When returnVisitEnabled is set, the contact box etContact must be non-blank.
        val visitOk =
            if (returnVisitEnabled) !TextUtils.isEmpty(binding.etContact.text.toString().trim()) else true
        // With all three flags false, submit is enabled even when both text fields are empty.
        val enabled = contactOk && imageOk && visitOk
        binding.tvSubmit.isEnabled = enabled
    }

    fun submitMaintenance(compressedImages: List<String>?) {
        // The contact value sent to the server comes from the description field etDes.
        val rawContact = CommonUtil.trimmedText(binding.etDes)
        val returnVisitText = binding.etContact.text.toString().trim()
        // When return visit is on, the text becomes rawContact, a space, the Hint_ReturnVisit
        // string and then the contact box text; otherwise only rawContact is sent.
        val contact =
            if (returnVisitEnabled) "$rawContact ${getString(R.string.Hint_ReturnVisit)}$returnVisitText"
            else rawContact
        // Null when return visit is off or the contact box is blank.
        val returnVisit =
            if (returnVisitEnabled && !TextUtils.isEmpty(returnVisitText)) returnVisitText else null

        // find sets only the first field whose name is "user".
        availableFields?.find { it.field == "user" }?.value =
            SessionAccessor.getUserId()

        // Sorts the reservations with c_2(7), takes the first whose projectId equals this
        // screen's, and uses an empty string when none matches or the list is null.
        availableFields?.find { it.field == "reservation" }?.value =
            reservationList?.sortedWith(c_2(7))?.find { it.projectId == projectId }?.reservationId ?: ""

        // Same as the reservation step, but sorted with c_2(8), and it takes spaceId.
        availableFields?.find { it.field == "space" }?.value =
            reservationList?.sortedWith(c_2(8))?.find { it.projectId == projectId }?.spaceId ?: ""

        // Clears isRequired on every field before the request is built.
        availableFields?.forEach { it.isRequired = null }

        // Drops every field whose value is null or empty, so an empty reservation or space value
        // set above is not sent.
        val filteredFields: ArrayList<AvailableField>? =
            availableFields?.filter { !it.value.isNullOrEmpty() } as ArrayList<AvailableField>?

        val req = MaintenanceCreateRequest(
            projectId,
            scenarioId,
            contact,
            returnVisit,
            compressedImages,
            filteredFields
        )

        // Posts the serialized request; the response is parsed as MaintenanceCreateResponse,
        // success goes to callback code 2 and errors to listener code 9.
        ApiClient(20).postRequest(
            "https://gateway.example" + "/api/app" + "/service/maintenance/create",
            FeedbackActivityCallback(this, 2),
            ActivityInsetsAndErrorListener(9),
            MaintenanceCreateResponse::class.java,
            GsonUtil.create().f(req),
            true,
            true
        )
    }

    override fun onDestroy() {
        // Disposes any pending subscription before the EventBus registration is removed.
        subscription?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * On the main thread, requests the permissions listed in event.items and passes the result to
     * PermissionResultHandler with code 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        PermissionUtils.requestPermission(
            this,
            event.items,
            PermissionResultHandler(event, this, 1)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the framework call, forwards every permission result to PermissionUtils.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        // Closes the screen on any MessageHolder event, whatever it contains.
        finish()
    }
}
