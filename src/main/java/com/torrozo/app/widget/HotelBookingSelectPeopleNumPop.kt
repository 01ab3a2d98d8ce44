/*
 * Shows a bottom sheet where the user steps adult and child counts, starting from the values held
 * in a BkPreviewRequest.RoomCriteria. onCreate copies rooms, adults and children into private
 * counters and shows them. Each plus or minus tap changes one counter, refreshes its label and
 * reruns changeBtnStatus, which enables or disables all four steppers. Only confirm writes the
 * counters back into that same criteria object and hands it to the listener, so closing discards
 * any changes.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torrozo.app.R
import com.torrozo.app.entity.BkPreviewRequest

class HotelBookingSelectPeopleNumPop(
    val ctx: Context,
    private val roomCriteria: BkPreviewRequest.RoomCriteria,
    private val onSelectListener: OnSelectListener?
) : BottomPopupView(ctx) {

    interface OnSelectListener {
        fun onSelect(roomCriteria: BkPreviewRequest.RoomCriteria)
    }

    private lateinit var ivClose: ImageView

    private lateinit var tvConfirm: TextView

    private lateinit var tvAdultsNum: TextView
    private lateinit var tvChildNum: TextView
    private lateinit var tvRoomsNum: TextView

    private lateinit var ivAdultsAdd: ImageView
    private lateinit var ivAdultsMinus: ImageView

    private lateinit var ivChildAdd: ImageView
    private lateinit var ivChildMinus: ImageView

    private var mAdults: Int = 2
    /**
     * No control here changes mRooms; it is shown as loaded and written back unchanged on confirm.
     */
    private var mRooms: Int = 1
    private var mChildren: Int = 0


    /**
     * Caps the sheet at 90% of the sum of XPopupUtils.k(ctx) and XPopupUtils.s(), truncated to
     * Int; a sum of 2000 gives 1800.
     */
    override fun getMaxHeight(): Int {
        val k = XPopupUtils.k(ctx)
        val s = XPopupUtils.s()
        return ((k + s) * 0.9F).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_hotel_booking_select_people_num
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvAdultsNum = findViewById(R.id.tv_adults_num)
        tvChildNum = findViewById(R.id.tv_children_num)
        tvRoomsNum = findViewById(R.id.tv_rooms_num)

        ivAdultsAdd = findViewById(R.id.iv_adults_add)
        ivChildAdd = findViewById(R.id.iv_children_add)

        ivAdultsMinus = findViewById(R.id.iv_adults_minus)
        ivChildMinus = findViewById(R.id.iv_children_minus)

        // The counters start from the criteria each time onCreate runs; criteria with 2 rooms, 3
        // adults and 1 child show 2, 3 and 1.
        mRooms = roomCriteria.rooms
        mAdults = roomCriteria.adults
        mChildren = roomCriteria.children

        tvAdultsNum.text = mAdults.toString()
        tvRoomsNum.text = mRooms.toString()
        tvChildNum.text = mChildren.toString()

        ivClose.setOnClickListener { onFirstButtonClick(this, it) }
        tvConfirm.setOnClickListener { onSecondButtonClick(this, it) }

        ivAdultsAdd.setOnClickListener { onThirdButtonClick(this, it) }
        ivAdultsMinus.setOnClickListener { onFourthButtonClick(this, it) }

        ivChildAdd.setOnClickListener { onFifthButtonClick(this, it) }
        ivChildMinus.setOnClickListener { onSixthButtonClick(this, it) }

        // Called here as well because counts from roomCriteria may already sit at a limit, and the
        // steppers must reflect that before the first tap.
        changeBtnStatus()
    }

    /**
     * Enables each stepper from its counter and shows the matching normal or disabled icon: adult
     * add below 5 and adult minus above 1, child add below 5 and child minus above 0. The tap
     * handlers do no range checks, so the counts stay in range only because this runs after every
     * change. With 4 adults, one add gives 5 and disables adult add, while 7 adults arriving from
     * roomCriteria leave only adult minus usable.
     */
    private fun changeBtnStatus() {
        ivAdultsAdd.isEnabled = mAdults < 5
        if (ivAdultsAdd.isEnabled) {
            ivAdultsAdd.setImageResource(R.mipmap.icon_hotel_add)
        } else {
            ivAdultsAdd.setImageResource(R.mipmap.icon_hotel_add_disable)
        }

        ivAdultsMinus.isEnabled = mAdults > 1
        if (ivAdultsMinus.isEnabled) {
            ivAdultsMinus.setImageResource(R.mipmap.icon_hotel_minus)
        } else {
            ivAdultsMinus.setImageResource(R.mipmap.icon_hotel_minus_disable)
        }

        ivChildAdd.isEnabled = mChildren < 5
        if (ivChildAdd.isEnabled) {
            ivChildAdd.setImageResource(R.mipmap.icon_hotel_add)
        } else {
            ivChildAdd.setImageResource(R.mipmap.icon_hotel_add_disable)
        }

        ivChildMinus.isEnabled = mChildren > 0
        if (ivChildMinus.isEnabled) {
            ivChildMinus.setImageResource(R.mipmap.icon_hotel_minus)
        } else {
            ivChildMinus.setImageResource(R.mipmap.icon_hotel_minus_disable)
        }
    }

    companion object {
        /** The close icon. */
        @JvmStatic
        fun onFirstButtonClick(popup: HotelBookingSelectPeopleNumPop, v: View?) {
            popup.dismiss()
        }

        /** Confirm: writes the counts back and hands them to the listener. */
        @JvmStatic
        fun onSecondButtonClick(popup: HotelBookingSelectPeopleNumPop, v: View?) = with(popup) {
            // The sheet closes first; the listener then gets the very roomCriteria object passed
            // in, now mutated, so even with a null listener the caller's object is updated.
            dismiss()
            roomCriteria.rooms = mRooms
            roomCriteria.children = mChildren
            roomCriteria.adults = mAdults
            onSelectListener?.onSelect(roomCriteria)
        }

        /** One adult more. */
        @JvmStatic
        fun onThirdButtonClick(popup: HotelBookingSelectPeopleNumPop, v: View?) = with(popup) {
            mAdults++
            tvAdultsNum.text = mAdults.toString()
            changeBtnStatus()
        }

        /** One adult fewer. */
        @JvmStatic
        fun onFourthButtonClick(popup: HotelBookingSelectPeopleNumPop, v: View?) = with(popup) {
            mAdults--
            tvAdultsNum.text = mAdults.toString()
            changeBtnStatus()
        }

        /** One child more. */
        @JvmStatic
        fun onFifthButtonClick(popup: HotelBookingSelectPeopleNumPop, v: View?) = with(popup) {
            mChildren++
            tvChildNum.text = mChildren.toString()
            changeBtnStatus()
        }

        /** One child fewer. */
        @JvmStatic
        fun onSixthButtonClick(popup: HotelBookingSelectPeopleNumPop, v: View?) = with(popup) {
            mChildren--
            tvChildNum.text = mChildren.toString()
            changeBtnStatus()
        }
    }
}
