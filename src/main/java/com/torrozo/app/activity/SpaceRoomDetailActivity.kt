/*
 * Shows one space passed in the intent under the "data" key. Its name, location and picture fill
 * the header, and its facilities fill a list through SpaceFacilityAdapter, with the space
 * description inserted as the first row. Both the on-screen back icon and system back are wired.
 * System back goes through SpaceRoomBackCallback, which records the close in SessionState.
 * initData does nothing, so all setup happens in initViews.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySpaceRoomDetailBinding
import com.torrozo.app.entity.ListSpaceResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.SpaceItemDecoration
import net.center.blurview.ShapeBlurView

class SpaceRoomDetailActivity : BaseVBActivity<ActivitySpaceRoomDetailBinding>() {
    companion object { const val UNSET_VALUE = 0 }

    override fun initData() {
    }

    // Inflates the layout and binds the required views
    override fun createBinding(): ViewBinding {
        // Views are checked in this order, and id keeps the last one tried, so the exception names
        // the first missing view. blurview, ctl_content, ctl_top, iv_info and tv_title are
        // required even though only the other views go into the binding.
        val view: View = layoutInflater.inflate(R.layout.activity_space_room_detail, null, false)
        var id = R.id.blurview
        if (ViewBindings.findChildViewById<ShapeBlurView>(view, id) != null) {
            id = R.id.ctl_content
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.ctl_top
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = R.id.iv_back
                    val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivBack != null) {
                        id = R.id.iv_img
                        val ivImg = ViewBindings.findChildViewById<ImageFilterView>(view, id)
                        if (ivImg != null) {
                            id = R.id.iv_info
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.recyclerView
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (recyclerView != null) {
                                    id = R.id.tv_floor
                                    val tvFloor = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvFloor != null) {
                                        id = R.id.tv_name
                                        val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvName != null) {
                                            id = R.id.tv_title
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                return ActivitySpaceRoomDetailBinding(
                                                    view as ConstraintLayout, ivBack, ivImg,
                                                    recyclerView, tvFloor, tvName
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
        // Reached only when a lookup fails. getResourceName throws instead if id has no resource
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The back icon goes to ViewClickListener2 with code 23, separately from the system back
        // path below.
        binding.ivBack.setOnClickListener(ViewClickListener2(this, 23))
        val callback = SpaceRoomBackCallback(this)
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it stops receiving back events once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
        // Without a "data" extra the whole block is skipped, leaving the header texts, the image
        // and the list empty.
        val data = intent.getParcelableExtra<ListSpaceResponse.Space?>("data")
        if (data != null) {
            binding.tvName.text = data.name
            binding.tvFloor.text = data.location
            GlideUtil.displayCenterImage(this, data.picture, binding.ivImg)

            val adapter = SpaceFacilityAdapter(this, R.layout.item_space_detail)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            // Item spacing is derived from 20 dp, converted to pixels for the current screen.
            val itemDecoration = SpaceItemDecoration(0, ScreenUtil.dip2px(this, 20f), true)
            binding.recyclerView.addItemDecoration(itemDecoration)
            // The adapter is bound before data arrives, and setNewData below then fills it.
            adapter.bindToRecyclerView(binding.recyclerView)
            // Inserting at index 0 changes the space's own facilities list so that the description
            // shows as the first row. If facilities is null, nothing is inserted and the adapter
            // receives null.
            data.facilities?.add(0, ListSpaceResponse.Facility(null, null, null, null, data.description, false, false, null, 0, false, false))
            adapter.setNewData(data.facilities)
        }
    }
}
