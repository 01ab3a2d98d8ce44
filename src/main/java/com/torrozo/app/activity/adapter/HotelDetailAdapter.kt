/*
 * Binds a list of room types into one of three row layouts, picked by item type: an available room
 * with a picture banner and a nested rate-plan list, a sold-out or non-matching room with only the
 * banner, and a view-more row. Each bind of an available room builds a new rate-plan adapter, and
 * each rate-plan bind builds a new adapter for its cancellation tips, so nested list state lives
 * only in those per-bind objects. Child taps on rate plans go to a RoomRatePlanClickListener built
 * with this adapter and the room, and banner picture taps open showImageViewer. Expansion depends
 * on both the room's isExpand and each plan's isExpand.
 */
package com.torrozo.app.activity.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.torrozo.app.R
import com.torrozo.app.entity.BkProjectDetailEntity
import com.torrozo.app.entity.ItemSelectBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.widget.CancelPolicyTipPop
import com.torrozo.app.widget.SteyBannerImageAdapter
import com.torrozo.app.widget.SteyBannerImageHolder
import com.torrozo.app.widget.SteyXpopup
import com.torrozo.app.widget.Banner.MyBanner
import com.torrozo.app.utils.ScreenUtil as Display
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.ui.RoomRatePlanClickListener

/**
 * currencyCode is passed to NumberUtil.formatMoney for both the struck-through default rate and
 * the current rate of every plan.
 */
class HotelDetailAdapter(
    val expandable: Boolean,
    val currencyCode: String
) :
    BaseMultiItemQuickAdapter<BkProjectDetailEntity.RoomType, BaseViewHolder>(null) {
    /**
     * These numbers must match the item type each RoomType reports and the branches in convert
     * below: 1 is an available room, 2 is a sold-out or non-matching room, and 3 is the view-more
     * row.
     */
    init {
        addItemType(1, R.layout.item_bkf_room_type)
        addItemType(2, R.layout.item_bkf_room_type_sold_out)
        addItemType(3, R.layout.item_bkf_room_view_more)
    }
    override fun convert(holder: BaseViewHolder, data: BkProjectDetailEntity.RoomType) {
        when (holder.getItemViewType()) {
            1 -> {
                // These values are captured once per bind for the nested adapter and listener, so
                // a change to data.isExpand shows only after this row is bound again.
                val roomTypeId = data.roomTypeId
                val roomName = data.name
                val expand = data.isExpand
                holder.h(R.id.tv_room_type, data.name)
                holder.h(R.id.tv_bed, data.description?.bedSize)
                holder.h(R.id.tv_sqr, data.description?.roomSize)
                holder.h(R.id.tv_left, data.getInventoryString(mContext, 3))
                // The casts assume the layout declares these exact view types; any other view type
                // throws ClassCastException at bind time.
                val banner = holder.c(R.id.banner) as MyBanner
                val indicator = holder.c(R.id.banner_indicator) as RectangleIndicator
                val ratePlanView = holder.c(R.id.rcy_rate) as RecyclerView
                // A new adapter is created on every bind, so a recycled row drops the previous
                // room's rate-plan adapter and does not reuse it.
                val ratePlanAdapter: BaseQuickAdapter<BkProjectDetailEntity.RatePlan, BaseViewHolder> =
                    object :BaseQuickAdapter<BkProjectDetailEntity.RatePlan,BaseViewHolder>
                        (R.layout.item_bkf_room_type_rate) {
                        override fun convert(
                            helper: BaseViewHolder,
                            item: BkProjectDetailEntity.RatePlan
                        ) = with(item) {
                            // isExpand here is the plan's own flag, read through with(item). A
                            // plan counts as expanded only when the room is also expanded: a room
                            // with isExpand true and a plan with isExpand false keeps the tip list
                            // hidden and the arrow pointing down.
                            val expanded = expand && isExpand
                            helper.a(R.id.ctl_top)
                            helper.a(R.id.tv_book)
                            // The flag passed with the tips is false for both null and empty text,
                            // because TextUtils.isEmpty treats both as empty.
                            val tips = item.freeCancellationTips
                            helper.h(R.id.tv_free, tips)
                            helper.f(R.id.tv_free, !TextUtils.isEmpty(tips))
                            // isDisplayTaxAndOtherFees is nullable. Only an explicit true picks
                            // the tip string that includes service charges; null and false both
                            // give the plain service-charge tip.
                            helper.h(
                                R.id.tv_tip,
                                if (item.isDisplayTaxAndOtherFees == true) mContext.getString(R.string.Booking_ServiceChargeIncludeTip) else mContext.getString(
                                    R.string.Booking_ServiceChargeTip
                                )
                            )
                            helper.h(R.id.tv_rate_name, item.title)
                            helper.h(R.id.tv_rate_sub_name, item.subtitle)
                            helper.h(
                                R.id.tv_from_price, NumberUtil.formatMoney(
                                    item.defaultAverageRate?.toDouble() ?: 0.0, currencyCode
                                )
                            )
                            val mTvFromPrice = helper.c(R.id.tv_from_price) as TextView
                            // Assigning flags replaces every existing paint flag with
                            // strike-through alone, which also clears anti-aliasing. The next line
                            // turns anti-aliasing back on.
                            mTvFromPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            mTvFromPrice.paint.isAntiAlias = true
                            helper.g(
                                R.id.iv_arrow,
                                if (expanded) R.mipmap.icon_bkf_arrow_up else R.mipmap.icon_bkf_arrow_down
                            )
                            // The current rate uses the same fallback as the default rate: a null
                            // averageRate shows as a formatted 0.0.
                            helper.h(
                                R.id.tv_price, NumberUtil.formatMoney(
                                    item.averageRate?.toDouble()
                                        ?: 0.0, currencyCode
                                )
                            )
                            helper.f(
                                R.id.tv_from_price,
                                !TextUtils.isEmpty(item.defaultAverageRate)
                            )
                            helper.f(R.id.rcv_tip, expanded)
                            helper.f(R.id.tv_book, true)
                            // The colour is chosen by case-insensitive comparison with fixed
                            // literals. The pair that includes "Pay On Arrival" gives color_e8,
                            // the pair that includes "Pay Online" gives color_86, and any other
                            // subtitle, including null, gives white.
                            helper.i(
                                R.id.tv_rate_sub_name,
                                if ("到店付款".equals(
                                        item.subtitle,
                                        true
                                    ) || "Pay On Arrival".equals(item.subtitle, true)
                                ) ContextCompat.getColor(
                                    mContext,
                                    R.color.color_e8
                                ) else if ("Pay Online".equals(
                                        item.subtitle,
                                        true
                                    ) || "在线付".equals(item.subtitle, true)
                                ) ContextCompat.getColor(
                                    mContext,
                                    R.color.color_86
                                ) else ContextCompat.getColor(
                                    mContext, R.color.white
                                )
                            )
                            helper.d(
                                R.id.ctl_top,
                                if (expanded) R.drawable.bg_20_tl_tr_6c_shape else R.drawable.bg_20_tl_tr_a0_shape
                            )
                            // This runs on each rate-plan bind, so the tip list gets a new
                            // adapter, layout manager and click listener every time.
                            val cancelTipView =
                                helper.c(R.id.rcv_tip) as RecyclerView
                            val cancelTipAdapter: BaseQuickAdapter<ItemSelectBean, BaseViewHolder> =
                                object : BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(
                                    R.layout.item_bkf_room_type_rate_tip
                                ) {
                                    override fun convert(
                                        helper: BaseViewHolder,
                                        item: ItemSelectBean
                                    ) {
                                        val tvName = helper.c(R.id.tv_name) as TextView
                                        tvName.text = item.name
                                        // Selected tips get an end-side icon. Unselected ones
                                        // clear both the listener and the drawable, because a
                                        // recycled TextView may still carry them from a selected
                                        // row.
                                        if (item.select) {
                                            val icon = ContextCompat.getDrawable(
                                                mContext,
                                                R.mipmap.icon_bk_tip
                                            )
                                            // setCompoundDrawables draws with the drawable's
                                            // current bounds, so the bounds are set to the
                                            // intrinsic size first; without this the icon would
                                            // have zero size. If getDrawable returns null, no icon
                                            // is drawn.
                                            if (icon != null) {
                                                icon.setBounds(
                                                    0,
                                                    0,
                                                    icon.getIntrinsicWidth(),
                                                    icon.getIntrinsicHeight()
                                                )
                                            }
                                            tvName.compoundDrawablePadding =
                                                Display.dip2px(mContext, 8f)
                                            tvName.setCompoundDrawables(null, null, icon, null)
                                            helper.a(R.id.tv_name)
                                        } else {
                                            tvName.setOnClickListener(null)
                                            tvName.setCompoundDrawables(null, null, null, null)
                                        }
                                    }
                                }
                            cancelTipView.layoutManager =
                                LinearLayoutManager(mContext)
                            cancelTipAdapter.bindToRecyclerView(cancelTipView)
                            // Only taps whose view id is tv_name open the popup. Each tap builds a
                            // fresh default PopupInfo and a CancelPolicyTipPop showing that item's
                            // tip.
                            cancelTipAdapter.setOnItemChildClickListener { adapter, view, position ->
                                if (view.id == R.id.tv_name) {
                                    val item = adapter.getItem(position) as ItemSelectBean
                                    val popupInfo = PopupInfo()
                                    val popupView: BasePopupView = CancelPolicyTipPop(
                                        mContext,
                                        item.tip
                                    )
                                    popupView.popupInfo = popupInfo
                                    popupView.show()
                                }
                            }
                            // The data is set only after the adapter is bound to its RecyclerView
                            // and its listener is registered.
                            cancelTipAdapter.setNewData(getDetailList(mContext))
                        }
                    }
                // The listener receives this outer adapter along with the room's id, name and
                // entity, so a tap in any rate-plan row can be traced back to its room.
                ratePlanView.layoutManager = LinearLayoutManager(mContext)
                ratePlanAdapter.bindToRecyclerView(ratePlanView)
                ratePlanAdapter.setOnItemChildClickListener(
                    RoomRatePlanClickListener(
                        roomName,
                        this,
                        roomTypeId,
                        data
                    )
                )
                // mRatePlans supplies the rows whose convert runs above.
                ratePlanAdapter.setNewData(data.mRatePlans)
                // The anonymous banner adapter passes itself as the third argument to
                // showImageViewer, so the viewer pages through all of this room's pictureUrls.
                banner.setAdapter(object : SteyBannerImageAdapter<String>(data.pictureUrls) {
                    override fun onBindView(
                        holder: SteyBannerImageHolder?,
                        data: String?,
                        position: Int,
                        size: Int
                    ) {
                        GlideUtil.displayCenterImage(mContext, data, holder?.imageView)
                        // holder is nullable in this callback. When it is null, the image call
                        // still receives a null view and no click handler is attached.
                        if (holder != null) {
                            holder.imageView?.setOnClickListener {
                                showImageViewer(holder, position, this)
                            }
                        }
                    }
                })
                // false keeps the indicator from being attached inside the banner, because it is a
                // separate view in the row layout. The width call sets 10dp for unselected dots
                // and 30dp for the selected one.
                banner.setIndicator(indicator, false)
                banner.setIndicatorWidth(
                    BannerUtils.dp2px(10f),
                    BannerUtils.dp2px(30f)
                )
                banner.setIndicatorSpace(BannerUtils.dp2px(4f))
                banner.setIndicatorHeight(BannerUtils.dp2px(4f))
                banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                banner.setIndicatorNormalColorRes(R.color.color_cf)
                banner.setIndicatorSelectedColorRes(R.color.text_6d)
                banner.setIndicatorRadius(BannerUtils.dp2px(2f))
            }

            2 -> {//售罄
                holder.h(R.id.tv_room_type, data.name)
                holder.h(R.id.tv_bed, data.description?.bedSize)
                holder.h(R.id.tv_sqr, data.description?.roomSize)
                // Only an explicit false for isRoomCriteriaMatched shows the exceeds-occupancy
                // label; true and null both show the sold-out label.
                holder.h(
                    R.id.tv_tips,
                    if (data.isRoomCriteriaMatched == false) mContext.getString(R.string.Booking_ExceedsOccupancyLabel) else mContext.getString(
                        R.string.Booking_SoldOutLabel
                    )
                )
                val banner = holder.c(R.id.banner) as MyBanner
                val indicator = holder.c(R.id.banner_indicator) as RectangleIndicator
                // Unlike the available-room branch, this banner sets no click handler, so its
                // pictures never open the image viewer.
                banner.setAdapter(object : SteyBannerImageAdapter<String>(data.pictureUrls) {
                    override fun onBindView(
                        holder: SteyBannerImageHolder?,
                        data: String?,
                        position: Int,
                        size: Int
                    ) {
                        GlideUtil.displayCenterImage(mContext, data, holder?.imageView)
                    }
                })
                // The indicator styling repeats the available-room branch, so both layouts look
                // the same.
                banner.setIndicator(indicator, false)
                banner.setIndicatorWidth(
                    BannerUtils.dp2px(10f),
                    BannerUtils.dp2px(30f)
                )
                banner.setIndicatorSpace(BannerUtils.dp2px(4f))
                banner.setIndicatorHeight(BannerUtils.dp2px(4f))
                banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                banner.setIndicatorNormalColorRes(R.color.color_cf)
                banner.setIndicatorSelectedColorRes(R.color.text_6d)
                banner.setIndicatorRadius(BannerUtils.dp2px(2f))
            }

            3 -> {
                // The view-more row binds no room data, only this one view id.
                holder.a(R.id.ctl_view_more)
            }
        }
    }

    /** Opens the full-screen image viewer over [banner]'s pictures, starting at the tapped one. */
    fun showImageViewer(holder: SteyBannerImageHolder, position: Int, banner: SteyBannerImageAdapter<String>) {
        // The source-view callback always returns the originally tapped holder's imageView,
        // whichever page the viewer has moved to. The viewer background is black.
        SteyXpopup.Builder(mContext)
            .asImageViewer(
                holder.imageView,
                position,
                banner.datas,
                { popupView, _ -> popupView.updateSrcView(holder.imageView) },
                SmartGlideImageLoader()
            )
            .setBgColor(ContextCompat.getColor(mContext, R.color.black))
            .show()
    }
}
