/*
 * Lists the tenant's reservations grouped by city and switches the session to the room the user
 * taps. For each reservation in SessionState.tenantReservations, onCreate builds a city bean and a
 * room bean. The room bean carries the room name, the project name and city found by projectId,
 * and the reservation itself. The room whose name matches tv_room is marked selected, and
 * ProjectAdapter colours, bolds and ticks selected rows. Tapping an unselected room updates
 * tv_room and SessionState.currentReservation, reports user properties, posts WebSocketCloseState
 * and then a TextHolder event, and dismisses; the anchor arrow turns on open and back on dismiss.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.entity.RoomViewBean
import com.torrozo.app.utils.FontCustom
import com.torrozo.app.utils.ImageTools
import app.analytics.AnalyticsTracker
import app.event.TextHolder
import app.event.WebSocketCloseState

class SwitchRoomPopup(
    var mContext: Context,
    var iv_arrow: ImageView?,
    var tv_room: TextView?
) : PartShadowPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_room
    }

    override fun onCreate() {
        super.onCreate()
        iv_arrow?.let { ImageTools.rotateArrow(it, false) }
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val data = ArrayList<RoomViewBean>()
        val reservations = SessionState.tenantReservations
        if (reservations != null) {
            // tv_room must be non-null whenever reservations exist, since the !! throws otherwise.
            val currentSpaceName = tv_room!!.text.toString()
            reservations.forEach {
                val viewBeanCity = RoomViewBean().apply {
                    // A reservation whose projectId matches no session project gets a null city,
                    // and its room bean falls back to an empty project name.
                    city = SessionAccessor.getAllProjects().find { project -> it.projectId == project.projectId }?.city
                    roomData = it
                }
                // Skipped only when an equal bean is already present, which depends on
                // RoomViewBean equality, as each bean also carries its own reservation.
                if (!data.contains(viewBeanCity)) data.add(viewBeanCity)
                data.add(
                    RoomViewBean().apply {
                        roomName = it.spaceName
                        projectName = SessionAccessor.getAllProjects().find { project -> it.projectId == project.projectId }?.name ?: ""
                        city = SessionAccessor.getAllProjects().find { project -> it.projectId == project.projectId }?.city
                        roomData = it
                        // An empty tv_room text selects nothing; with duplicate space names every
                        // matching room is marked.
                        if (!TextUtils.isEmpty(currentSpaceName) && currentSpaceName == it.spaceName) isSelected = true
                    })
            }
        }

        val mAdapter: BaseQuickAdapter<RoomViewBean, BaseViewHolder> =
            ProjectAdapter(data)
        // The handler gets the same data list that was passed to ProjectAdapter and edits the
        // selection flags in it.
        mAdapter.setOnItemChildClickListener { a, view, position: Int ->
            onRoomItemChildClick(data, this, mAdapter as ProjectAdapter, a, view, position)
        }

        mAdapter.bindToRecyclerView(recyclerView)

    }

    companion object {
        // The row-click handler of the room list (h_2 runs it too): rows must hold RoomViewBeans.
        @JvmStatic
        fun onRoomItemChildClick(rows: ArrayList<*>, popup: SwitchRoomPopup, mAdapter: ProjectAdapter, adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
            @Suppress("UNCHECKED_CAST")
            val data = rows as ArrayList<RoomViewBean>
            if (view.id == R.id.ll_content) {
                // Selects the clicked row and clears all others. E.g. rows [city, roomA selected,
                // roomB], tap at 2: i=0 and i=1 are cleared, i=2 is selected, events fire and the
                // popup dismisses. Tapping the already-selected roomA instead clears the others,
                // fires nothing and keeps the popup open.
                for (i in data.indices) {
                    if (i == position) {
                        if (!data[i].isSelected) {
                            data[i].isSelected = true
                            popup.tv_room?.text = data[i].roomName
                            SessionState.currentReservation = data[i].roomData
                            AnalyticsTracker().reportUserProperties()

                            EventBus.getDefault().post(WebSocketCloseState())
                            EventBus.getDefault().post(TextHolder("Switch_IOT_ROME"))

                            popup.dismiss()
                        }
                    } else {
                        data[i].isSelected = false
                    }
                }
                // Runs after the whole loop, even when dismiss was already called inside it.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        iv_arrow?.let { ImageTools.rotateArrow(it, true) }
    }

    class ProjectAdapter(data: MutableList<RoomViewBean>?) : BaseMultiItemQuickAdapter<RoomViewBean, BaseViewHolder>(data) {

        init {
            addItemType(1, R.layout.item_switch_project_city)
            addItemType(2, R.layout.item_switch_room_content)
        }

        override fun convert(helper: BaseViewHolder, item: RoomViewBean) {
            when (helper.itemViewType) {
                1 -> helper.h(R.id.tv_city, item.city)
                2 -> {
                    helper.a(R.id.ll_content)
                    helper.h(R.id.tv_room, item.roomName)
                    helper.h(R.id.tv_project, item.projectName)
                    helper.f(R.id.iv_choose, item.isSelected)
                    @ColorRes val resId = if (item.isSelected) R.color.color_btn_blue_normal else R.color.pop_dark
                    // mContext here is the adapter's inherited field, not the popup's, because
                    // ProjectAdapter is a nested class with no outer instance.
                    helper.i(R.id.tv_project, ContextCompat.getColor(mContext, resId))
                    helper.i(R.id.tv_room, ContextCompat.getColor(mContext, resId))
                    val typeface: Typeface? = if (item.isSelected) FontCustom.setFontBold(mContext) else FontCustom.setFontRegular(mContext)
                    val tvRoom = helper.c<TextView>(R.id.tv_room)
                    tvRoom.typeface = typeface
                    tvRoom.paintFlags = tvRoom.paintFlags or Paint.SUBPIXEL_TEXT_FLAG

                    // Hide the divider on the last row
                    val showLine: Boolean = helper.layoutPosition != itemCount - 1
                    helper.f(R.id.view_line, showLine)
                }
            }
        }

    }
}
