/*
 * Opens one of two popups when the anchor image is clicked, using views and data held by the given
 * IotFragment. Which constructor is called sets the mode, and the mode never changes after that.
 * Passing the ImageView first gives mode 1, and passing the fragment first gives mode 0. Mode 0
 * builds the DND popup from the fragment's type list and schedule, then shows a mask. Any other
 * mode builds the room-switch popup from the fragment's room number list.
 */
package com.torrozo.app.fragment

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.widget.DNDPop
import com.torrozo.app.widget.SwitchIotRoomPopup
import app.event.ShowDNDPopEvent

class IotPopupClickListener : View.OnClickListener {

    constructor(
        anchorView: ImageView,
        iotFragment: IotFragment,
    ) {
        this.mode = 1
        this.anchorView = anchorView
        this.iotFragment = iotFragment
    }

    constructor(iotFragment: IotFragment, anchorView: ImageView) {
        this.mode = 0
        this.iotFragment = iotFragment
        this.anchorView = anchorView
    }

    // 0 opens the DND popup, 1 opens the switch room popup
    val mode: Int
    val anchorView: ImageView
    val iotFragment: IotFragment

    override fun onClick(view: View) {
        // Only the two constructors set mode, to 0 or 1, and any value other than 0 falls to the
        // room-switch branch.
        when (mode) {
            0 -> {
                // will show DND PopupWindow
                if (iotFragment.typeBeans.isNotEmpty()) {
                    // The click does nothing when the fragment has no type beans. When there is no
                    // current reservation, projectId and spaceId are passed as null.
                    val projectId = SessionState.currentReservation?.projectId
                    val popupInfo = com.lxj.xpopup.core.PopupInfo().apply {
                        this.f = iotFragment.binding.dndAnchor
                        this.A = true
                        this.K = true
                        this.d = false
                    }
                    val popupView: BasePopupView = DNDPop(
                        anchorView.context, projectId, SessionState.currentReservation?.spaceId,
                        iotFragment.typeBeans, iotFragment.binding.viewDndMask,
                        iotFragment.dndSchedule, DndSelectListener(iotFragment)
                    )
                    popupView.popupInfo = popupInfo
                    popupView.show()
                    // The mask view is handed to DNDPop and is also made visible here, right after
                    // show(), so it appears along with the popup.
                    iotFragment.binding.viewDndMask.visibility = View.VISIBLE
                    // Every opening of the DND popup posts this event for other EventBus
                    // subscribers.
                    EventBus.getDefault().post(ShowDNDPopEvent(true))
                }
            }

            else -> {
                // will show Switch Room PopupWindow
                val popupInfo = com.lxj.xpopup.core.PopupInfo().apply {
                    this.f =iotFragment.binding.tvRoomNum
                    this.w = 1
                    this.d = false
                }
                // A missing reservation id is passed as an empty string, not null.
                val popupView = SwitchIotRoomPopup(
                    anchorView.context,
                    iotFragment.mRoomNumList,
                    iotFragment.binding.ivSwitchRoom,
                    iotFragment.binding.tvRoomNum,
                    SessionState.currentReservation?.reservationId ?: "",
                    R.layout.item_pop_switch
                )
                popupView.popupInfo =popupInfo
                popupView.show()
            }
        }
    }

}
