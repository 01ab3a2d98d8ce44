/*
 * Binds home-screen cards into a RecyclerView, one HomeViewBean per row, with the row layout
 * picked by an integer view type that the init block registers. convert switches on that type to
 * fill each card. The usage cards compute LinearLayout weights from the figures they carry, and
 * the two countdown cards register layout positions with countDownHelper and post an EventBus
 * event once their time is up. The type-16 card builds a banner of community spaces once and keeps
 * the banner and its adapter in fields, which onBindViewHolder reuses for payload-only refreshes.
 * The type-17 card builds a fresh project banner adapter on every bind, and under a staggered grid
 * both banner types span the full width.
 */
package com.torrozo.app.fragment.adapter

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.event.CheckOutSuccessEvent
import app.event.StartRerentSuccessEvent
import app.login2.LoginDispatcher
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.BkProjectListEntity
import com.youth.banner.listener.OnBannerListener
import com.torrozo.app.entity.HomeViewBean
import com.torrozo.app.entity.ListSpaceResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.RvCountDownHelper
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.Indicator
import com.youth.banner.util.BannerUtils
import listener.BannerClickListener
import listener.CommunitySpaceBannerListener
import listener.CommunitySpaceRefreshRunnable
import listener.LaundryPageListener
import logging.AppLogger
import java.util.ArrayList
import java.util.Collections

/**
 * The RecyclerView passed in is used only to build countDownHelper in init. context is kept for
 * the tip strings in the countdown cards.
 */
class HomeCardAdapter(context: Context, rv: RecyclerView) : BaseMultiItemQuickAdapter<Any, BaseViewHolder>(0, null) {
    /**
     * Built once in init with this adapter and the RecyclerView. convert adds a card's layout
     * position while a countdown has more than a second left and removes it once the time is up.
     */
    @JvmField
    val countDownHelper // 这个在构建函数中被初始化
            : RvCountDownHelper //构建倒计时辅助类
    @JvmField
    val context: Context
    /**
     * Null until the first type-16 card is bound, then reused for the adapter's life. Later
     * type-16 binds and payload binds only notify it and never replace it.
     */
    @JvmField
    var communitySpaceAdapter: CommunitySpaceAdapter? = null
    /**
     * Set together with communitySpaceAdapter on the first type-16 bind. Afterwards it serves only
     * as the view that refresh runnables are posted to.
     */
    @JvmField
    var banner: Banner<ListSpaceResponse.Space, CommunitySpaceAdapter>? = null
    /**
     * Every item is cast to HomeViewBean, so any other item class throws ClassCastException here.
     * Most branches read dailyUpdate, type 16 reads communitySpaceBean and type 17 reads
     * otherPropBean.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val viewBean = item as HomeViewBean
        when (helper.itemViewType) {
            1 -> {
                helper.a(R.id.ctl_event)
                if (viewBean.dailyUpdate != null) {
                    helper.h(R.id.tv_desc, viewBean.dailyUpdate!!.title)
                    helper.h(R.id.tv_status, viewBean.dailyUpdate!!.status)
                    helper.h(R.id.tv_date, viewBean.dailyUpdate!!.date)
                    GlideUtil.displayImage(mContext, viewBean.dailyUpdate!!.coverImage, helper.c(R.id.iv_img) as ImageView, R.drawable.icon_pic_default)
                }
            }
            2 -> {
                helper.a(R.id.ctl_complete_profile)
                helper.h(R.id.tv_top, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_des, viewBean.dailyUpdate?.description)
            }
            3 -> {
                helper.a(R.id.ctl_contract_extend)
                helper.h(R.id.tv_top, viewBean.dailyUpdate?.title)
            }
            4 -> {
                helper.h(R.id.tv_top, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_unit, viewBean.dailyUpdate?.unit)
                helper.h(R.id.tv_date, viewBean.dailyUpdate?.description)
                // If either figure is missing, the texts above are still passed on but the bar
                // layout is not touched, because the method returns early.
                if (viewBean.dailyUpdate?.me == null || viewBean.dailyUpdate?.average == null) {
                    return
                }
                var meRate = 0f
                var avgRate = 0f
                val me = viewBean.dailyUpdate!!.me!!.toDouble()
                val average = viewBean.dailyUpdate!!.average!!.toDouble()
                // The larger value gets bar weight 1 and the other is scaled to it, floored at
                // 0.2. Example: me 120 and average 60 give me 1 and average max(0.2, 0.5) = 0.5.
                // Me 10 and average 100 give 0.1, which is raised to 0.2. A tie takes this branch.
                val isMeMax = if (me >= average) true else false
                // 35 dp converted to pixels; this is the width of every bar and spacer in the
                // card.
                val workWidth: Int = ScreenUtil.dip2px(mContext, 35f) // 具体图表的宽度
                helper.h(R.id.tv_me_num, me.toString())
                helper.h(R.id.tv_average_num, average.toString())

                /**
                 * me：通常是分母，
                 * avg：通常是分子，
                 */if (isMeMax) {
                    meRate = 1f
                    avgRate = Math.max(0.2f, (average / me).toFloat())
                    // Each view gets width workWidth, height 0 and a weight, so the weights decide
                    // the split. Each bar and its spacer add up to 1, for example a 0.5 bar with a
                    // 0.5 spacer.
                    val lpMe1: LayoutParams = LayoutParams(workWidth, 0, meRate)
                    val lpMe2: LayoutParams = LayoutParams(workWidth, 0, 0f)
                    val lpAvg1: LayoutParams = LayoutParams(workWidth, 0, avgRate)
                    val lpAvg2: LayoutParams = LayoutParams(workWidth, 0, 1 - avgRate)
                    helper.c<View>(R.id.space_me).setLayoutParams(lpMe2)
                    helper.c<View>(R.id.ll_me_in).setLayoutParams(lpMe1)
                    helper.c<View>(R.id.ll_me_in).setBackgroundResource(R.drawable.corner_6_ffd)
                    helper.c<View>(R.id.space_average).setLayoutParams(lpAvg2)
                    helper.c<View>(R.id.ll_average_in).setLayoutParams(lpAvg1)
                    helper.c<View>(R.id.ll_average_in).setBackgroundResource(R.drawable.corner_6_9a)
                } else {
                    // Reached only when average is greater than me. When average is 0 or below,
                    // nothing in the chart is changed, so the division me / average never runs
                    // with such a divisor.
                    if (average > 0) {
                        avgRate = 1f
                        meRate = Math.max(0.2f, (me / average).toFloat())
                        val lpMe1: LayoutParams = LayoutParams(workWidth, 0, meRate)
                        val lpMe2: LayoutParams = LayoutParams(workWidth, 0, 1 - meRate)
                        val lpAvg1: LayoutParams = LayoutParams(workWidth, 0, avgRate)
                        val lpAvg2: LayoutParams = LayoutParams(workWidth, 0, 1 - avgRate)
                        helper.c<View>(R.id.space_me).setLayoutParams(lpMe2)
                        helper.c<View>(R.id.ll_me_in).setLayoutParams(lpMe1)
                        helper.c<View>(R.id.ll_me_in).setBackgroundResource(R.drawable.corner_6_9a)
                        helper.c<View>(R.id.space_average).setLayoutParams(lpAvg2)
                        helper.c<View>(R.id.ll_average_in).setLayoutParams(lpAvg1)
                        helper.c<View>(R.id.ll_average_in).setBackgroundResource(R.drawable.corner_6_9a)
                    }
                }
            }
            5 -> {
                helper.a(R.id.ctl_esg_entry_claim)
                helper.h(R.id.tv_claim, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_des, viewBean.dailyUpdate?.description)
            }
            6 -> {
                helper.a(R.id.ctl_esg_entry_standard)
                helper.g(R.id.iv_img, viewBean.dailyUpdate?.getNextRewardImg() ?: 0)
                helper.h(R.id.tv_next_reward, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_des, viewBean.dailyUpdate?.description)
            }
            // An empty or null scheduledCheckOutAt selects the plain card. Any value selects the
            // countdown state, which first drops the card's click listener and passes the tip
            // string to tv_top2.
            7 -> if (TextUtils.isEmpty(viewBean.dailyUpdate?.scheduledCheckOutAt)) {
                helper.a(R.id.ctl_express_checkout)
                helper.h(R.id.tv_top, viewBean.dailyUpdate?.title)
                helper.f(R.id.tv_top, true)
                helper.f(R.id.tv_top2, false)
                helper.f(R.id.tv_time, false)
            } else { // 进入倒计时状态
                val ctl: ConstraintLayout = helper.c(R.id.ctl_express_checkout) as ConstraintLayout
                ctl.setOnClickListener(null)
                helper.h(R.id.tv_top2, context.getString(R.string.Home_CheckoutCard_Tip)) // 先改顶部文案
                helper.f(R.id.tv_top, false)
                helper.f(R.id.tv_top2, true)
                helper.f(R.id.tv_time, true)
                val remainTime: Long = SteyDateUtil.getRemainTimeByEndDate(viewBean.dailyUpdate?.scheduledCheckOutAt)
                AppLogger.d("convert: $remainTime")
                // With more than one second left, the formatted time is shown and the layout
                // position is registered with countDownHelper. At one second or less the card
                // shows "00:00" and the position is removed from the helper. A
                // CheckOutSuccessEvent carrying that position is then posted on the EventBus.
                if (remainTime > 1000) {
                    // Example: 125500 ms left formats as 02:05. Because the test is strict,
                    // exactly 1000 ms left already takes the finished branch instead of showing
                    // 00:01.
                    helper.h(R.id.tv_time, formatCountDown(remainTime)) // 设置倒计时的文本
                    countDownHelper?.addPosition2CountDown(helper.getLayoutPosition())
                } else { //倒计时结束
                    helper.h(R.id.tv_time, "00:00") // 直接设置为00:00
                    countDownHelper?.removeCountDownPosition(helper.getLayoutPosition())
                    // The event carries the layout position at bind time. Every bind that finds
                    // the time used up posts a new event, so a card bound again after expiry posts
                    // again.
                    EventBus.getDefault().post(CheckOutSuccessEvent(helper.getLayoutPosition()))
                }
            }
            // Uses the same two-state scheme as type 7 but keyed on scheduledStartAt. In the
            // countdown state the formatted time is passed to tv_rerent and the tip string to
            // tv_des, and expiry posts StartRerentSuccessEvent.
            8 -> if (TextUtils.isEmpty(viewBean.dailyUpdate?.scheduledStartAt)) {
                helper.a(R.id.ctl_rerent)
                helper.h(R.id.tv_rerent, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_des, viewBean.dailyUpdate?.description)
            } else { // 进入倒计时状态
                val ctl: ConstraintLayout = helper.c(R.id.ctl_rerent) as ConstraintLayout
                ctl.setOnClickListener(null)
                helper.h(R.id.tv_des, context.getString(R.string.Home_StartRerentCard_Tip)) // 先改描述文案
                val remainTime: Long = SteyDateUtil.getRemainTimeByEndDate(viewBean.dailyUpdate?.scheduledStartAt)
                AppLogger.d("convert: $remainTime")
                if (remainTime > 1000) {
                    helper.h(R.id.tv_rerent, formatCountDown(remainTime)) // 设置倒计时的文本
                    countDownHelper?.addPosition2CountDown(helper.getLayoutPosition())
                } else { //倒计时结束
                    helper.h(R.id.tv_rerent, "00:00") // 直接设置为00:00
                    countDownHelper?.removeCountDownPosition(helper.getLayoutPosition())
                    EventBus.getDefault().post(StartRerentSuccessEvent(helper.getLayoutPosition()))
                }
            }
            9 -> {
                helper.a(R.id.ctl_new_steyer)
                helper.h(R.id.tv_top, viewBean.dailyUpdate?.description)
                GlideUtil.displayCircleImage(mContext, viewBean.dailyUpdate?.avatarUrl, helper.c(R.id.iv_avatar) as ImageView)
                helper.g(R.id.iv_tag, R.mipmap.icon_home_tag_rerent)
                helper.f(R.id.iv_tag, false)
                helper.h(R.id.tv_name, viewBean.dailyUpdate?.displayName)
                val residentialType: String? = viewBean.dailyUpdate?.residentialType
                helper.h(R.id.tv_guest_type, residentialType)
            }
            10 -> {
                helper.a(R.id.ctl_hotel_extend_stay)
                helper.h(R.id.tv_hotel, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_des, viewBean.dailyUpdate?.description)
            }
            11 -> {
                helper.a(R.id.ctl_market)
                if (viewBean.dailyUpdate != null) {
                    // The card has two sets of views. With no image, title and description go to
                    // tv_title2 and tv_desc2; otherwise they go to tv_title and tv_desc, and
                    // iv_img gets the image. Each branch passes true to f for its own set and
                    // false for the other set.
                    if (TextUtils.isEmpty(viewBean.dailyUpdate!!.image)) {
                        /**
                         * 没有图片时的显示布局
                         */
                        helper.h(R.id.tv_title2, viewBean.dailyUpdate!!.title)
                        helper.h(R.id.tv_desc2, viewBean.dailyUpdate!!.description)
                        helper.f(R.id.tv_title2, true)
                        helper.f(R.id.tv_desc2, true)
                        helper.f(R.id.tv_title, false)
                        helper.f(R.id.iv_img, false)
                        helper.f(R.id.tv_desc, false)
                    } else {
                        helper.h(R.id.tv_title, viewBean.dailyUpdate!!.title)
                        helper.h(R.id.tv_desc, viewBean.dailyUpdate!!.description)
                        GlideUtil.displayImage(mContext, viewBean.dailyUpdate!!.image, helper.c(R.id.iv_img) as ImageView, R.drawable.icon_pic_default)
                        helper.f(R.id.tv_title2, false)
                        helper.f(R.id.tv_desc2, false)
                        helper.f(R.id.tv_title, true)
                        helper.f(R.id.iv_img, true)
                        helper.f(R.id.tv_desc, true)
                    }
                }
            }
            12 -> {
                helper.a(R.id.ctl_rerent_recommend)
                helper.h(R.id.tv_date, SteyDateUtil.formatTimeMonDay(viewBean.dailyUpdate?.date))
                helper.h(R.id.tv_des, viewBean.dailyUpdate?.description)
            }
            13 -> {
                helper.a(R.id.ctl_upcoming_clean)
                helper.h(R.id.tv_date, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_des, viewBean.dailyUpdate?.description)
            }
            14 -> {
                helper.h(R.id.tv_top, viewBean.dailyUpdate?.title)
                helper.h(R.id.tv_unit, viewBean.dailyUpdate?.unit)
                helper.h(R.id.tv_date, viewBean.dailyUpdate?.description)
                if (viewBean.dailyUpdate?.meCold == null || viewBean.dailyUpdate?.meHot == null || viewBean.dailyUpdate?.averageCold == null || viewBean.dailyUpdate?.averageHot == null) {
                    return
                }
                // These four values serve as bar weights for my cold, my hot, average cold and
                // average hot. They stay 0 unless one of the branches below assigns them.
                var meRodRateFlag = 0f
                var meIceRateFlag = 0f
                var avgRodRateFlag = 0f
                var avgIceRateFlag = 0f
                val avgCold = viewBean.dailyUpdate!!.averageCold!!.toDouble() //平均冷水
                val avgHot = viewBean.dailyUpdate!!.averageHot!!.toDouble() //平均热水
                val meCold = viewBean.dailyUpdate!!.meCold!!.toDouble()
                val meHot = viewBean.dailyUpdate!!.meHot!!.toDouble()
                // A flag is true when its value is at least each of the other three, so ties make
                // several flags true. The else-if chain below then takes the first true flag in
                // the order meCold, meHot, avgCold, avgHot.
                val isMeColdMax = if (meCold >= avgCold && meCold >= avgHot && meCold >= meHot) true else false
                val isMeHotMax = if (meHot >= avgCold && meHot >= avgHot && meHot >= meCold) true else false
                val isAvgHotMax = if (avgHot >= avgCold && avgHot >= meCold && avgHot >= meHot) true else false
                val isAvgColdMax = if (avgCold >= avgHot && avgCold >= meCold && avgCold >= meHot) true else false
                val workWidth: Int = ScreenUtil.dip2px(mContext, 35f) // 具体图表的宽度
                // The largest value gets weight 1, and each of the other three gets its ratio to
                // that value, floored at 0.4. Example: meCold 8, meHot 2, avgCold 4, avgHot 1 give
                // meIce 1, meRod max(0.4, 0.25) = 0.4, avgIce 0.5 and avgRod 0.4. When the largest
                // value is 0, no branch runs, so every bar gets weight 0 and every spacer 1.
                if (isMeColdMax && meCold != 0.0) {
                    meRodRateFlag = 0.4.coerceAtLeast(meHot / meCold).toFloat()
                    avgIceRateFlag = 0.4.coerceAtLeast(avgCold / meCold).toFloat()
                    avgRodRateFlag = 0.4.coerceAtLeast(avgHot / meCold).toFloat()
                    meIceRateFlag = 1f
                } else if (isMeHotMax && meHot != 0.0) {
                    meIceRateFlag = 0.4.coerceAtLeast(meCold / meHot).toFloat()
                    avgIceRateFlag = 0.4.coerceAtLeast(avgCold / meHot).toFloat()
                    avgRodRateFlag = 0.4.coerceAtLeast(avgHot / meHot).toFloat()
                    meRodRateFlag = 1f
                } else if (isAvgColdMax && avgCold != 0.0) {
                    avgRodRateFlag = 0.4.coerceAtLeast(avgHot / avgCold).toFloat()
                    meIceRateFlag = 0.4.coerceAtLeast(meCold / avgCold).toFloat()
                    meRodRateFlag = 0.4.coerceAtLeast(meHot / avgCold).toFloat()
                    avgIceRateFlag = 1f
                } else if (isAvgHotMax && avgHot != 0.0) {
                    avgIceRateFlag = 0.4.coerceAtLeast(avgCold / avgHot).toFloat()
                    meIceRateFlag = 0.4.coerceAtLeast(meCold / avgHot).toFloat()
                    meRodRateFlag = 0.4.coerceAtLeast(meHot / avgHot).toFloat()
                    avgRodRateFlag = 1f
                }

                /**
                 * 这块显示的是冷水跟热水的数据
                 *
                 * avg：通常是分子，
                 * me通常是分母
                 */
                val lpMeIce1: LayoutParams = LayoutParams(workWidth, 0, meIceRateFlag)
                // The Ice params go to the cold views and the Rod params to the hot views. Each
                // spacer gets 1 minus its bar's weight, so the pair always sums to 1.
                val lpMeRod1: LayoutParams = LayoutParams(workWidth, 0, meRodRateFlag)
                val lpMeIce2: LayoutParams = LayoutParams(workWidth, 0, 1 - meIceRateFlag)
                val lpMeRod2: LayoutParams = LayoutParams(workWidth, 0, 1 - meRodRateFlag)
                val lpAvgIce1: LayoutParams = LayoutParams(workWidth, 0, avgIceRateFlag)
                val lpAvgRod1: LayoutParams = LayoutParams(workWidth, 0, avgRodRateFlag)
                val lpAvgIce2: LayoutParams = LayoutParams(workWidth, 0, 1 - avgIceRateFlag)
                val lpAvgRod2: LayoutParams = LayoutParams(workWidth, 0, 1 - avgRodRateFlag)
                helper.c<View>(R.id.space_me_cold).setLayoutParams(lpMeIce2)
                helper.c<View>(R.id.space_me_hot).setLayoutParams(lpMeRod2)
                helper.c<View>(R.id.space_average_cold).setLayoutParams(lpAvgIce2)
                helper.c<View>(R.id.space_average_hot).setLayoutParams(lpAvgRod2)
                helper.c<View>(R.id.ll_me_cold_in).setLayoutParams(lpMeIce1)
                helper.c<View>(R.id.ll_me_hot_in).setLayoutParams(lpMeRod1)
                helper.c<View>(R.id.ll_average_cold_in).setLayoutParams(lpAvgIce1)
                helper.c<View>(R.id.ll_average_hot_in).setLayoutParams(lpAvgRod1)
                helper.h(R.id.tv_me_cold_num, meCold.toString())
                helper.h(R.id.tv_me_hot_num, meHot.toString())
                helper.h(R.id.tv_average_cold_num, avgCold.toString())
                helper.h(R.id.tv_average_hot_num, avgHot.toString())
                helper.c<View>(R.id.ll_me_cold_in).setBackgroundResource(R.drawable.corner_6_42)
                helper.c<View>(R.id.ll_me_hot_in).setBackgroundResource(R.drawable.corner_6_ffb)
                helper.c<View>(R.id.ll_average_cold_in).setBackgroundResource(R.drawable.corner_6_42)
                helper.c<View>(R.id.ll_average_hot_in).setBackgroundResource(R.drawable.corner_6_ffb)
            }
            15 -> if (viewBean.dailyUpdate != null) {
                GlideUtil.displayImage(mContext, viewBean.dailyUpdate!!.image, helper.c(R.id.iv_img) as ImageView)
                helper.h(R.id.tv_city, viewBean.dailyUpdate!!.title)
                helper.h(R.id.tv_outdoor, viewBean.dailyUpdate!!.description)
                helper.h(R.id.tv_temperature, viewBean.dailyUpdate!!.temperature)
                helper.h(R.id.tv_aqi, viewBean.dailyUpdate!!.aqi)
                // aqi stays -1 unless the text is non-empty and all digits, and -1 leads to no
                // color call at all. Otherwise values below 100 use color_86, 100 to 199 use
                // color_e8 and 200 or more use color_ff9. For example, 150 picks color_e8.
                var aqi: Int = -1
                if (!TextUtils.isEmpty(viewBean.dailyUpdate!!.aqi) && TextUtils.isDigitsOnly(viewBean.dailyUpdate!!.aqi)) {
                    aqi = viewBean.dailyUpdate!!.aqi!!.toInt()
                }
                if (aqi != -1 && aqi < 100) {
                    helper.i(R.id.tv_aqi, ContextCompat.getColor(mContext, R.color.color_86))
                } else if (aqi != -1 && aqi < 200) {
                    helper.i(R.id.tv_aqi, ContextCompat.getColor(mContext, R.color.color_e8))
                } else if (aqi != -1) {
                    helper.i(R.id.tv_aqi, ContextCompat.getColor(mContext, R.color.color_ff9))
                }
            }
            // The first type-16 bind builds the space adapter from communitySpaceBean's spaceList,
            // or from null, and configures the banner found in this holder. Both are then cached
            // in fields. Later binds only notify the cached adapter and post a refresh runnable,
            // so the adapter keeps the list object it was built with.
            16 -> if (communitySpaceAdapter == null) {
                communitySpaceAdapter = CommunitySpaceAdapter(if (viewBean.communitySpaceBean != null) viewBean.communitySpaceBean!!.spaceList else null)
                banner = helper.c(R.id.banner_community) as Banner<ListSpaceResponse.Space, CommunitySpaceAdapter>?
                banner?.setAdapter(communitySpaceAdapter)
                banner?.setIndicator(helper.c(R.id.community_indicator) as Indicator?, false)
                banner?.setIndicatorWidth(BannerUtils.dp2px(18f), BannerUtils.dp2px(40f))
                banner?.setIndicatorSpace(BannerUtils.dp2px(4f))
                banner?.setIndicatorHeight(BannerUtils.dp2px(4f))
                banner?.setIndicatorGravity(1)
                banner?.setIndicatorNormalColorRes(R.color.color_cf)
                banner?.setIndicatorSelectedColorRes(R.color.text_6d)
                banner?.setIndicatorRadius(BannerUtils.dp2px(2f))
                banner?.isAutoLoop(false)
                banner?.setBannerGalleryEffect(20, 20, 20, 0.7f)
                // The page listener receives the communitySpaceBean of this first bind, and the
                // banner click listener receives this outer adapter.
                banner?.addOnPageChangeListener(LaundryPageListener(viewBean.communitySpaceBean))
                banner?.setOnBannerListener(CommunitySpaceBannerListener(this))
            } else {
                communitySpaceAdapter?.notifyDataSetChanged()
                banner?.post(CommunitySpaceRefreshRunnable(this, 0))
            }
            17 -> {
                // Unlike type 16, each bind creates a new OtherProperAdapter from projectList and
                // configures the banner again. A null otherPropBean leaves the banner as it was.
                val otherPropBean: HomeViewBean.OtherPropBean? = viewBean.otherPropBean
                if (otherPropBean != null) {
                    val bannerProper = helper.c(R.id.banner_proper) as Banner<BkProjectListEntity.Project, OtherProperAdapter>
                    val otherProperAdapter = OtherProperAdapter(otherPropBean.projectList)
                    bannerProper.setAdapter(otherProperAdapter)
                    bannerProper.removeIndicator()
                    bannerProper.isAutoLoop(false)
                    bannerProper.setBannerGalleryEffect(30, 30, 20, 1f)

                    // 设置监听
                    bannerProper.addOnPageChangeListener(LoginDispatcher(13))
                    bannerProper.setOnBannerListener(BannerClickListener(otherPropBean, this) as OnBannerListener<BkProjectListEntity.Project>)
                }
            }
        }
    }

    /**
     * An empty payload list runs the full bind through convert. Any payload skips convert instead.
     * The first payload is cast to String for logging, so a non-String payload throws
     * ClassCastException. The cached community adapter is then notified and a runnable built with
     * 1 is posted, whatever position was asked for. Before the first type-16 bind both fields are
     * null, and these calls do nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            AppLogger.d("onBindViewHolder: " + (payloads[0] as String))
            communitySpaceAdapter?.notifyDataSetChanged()
            banner?.post(CommunitySpaceRefreshRunnable(this, 1))
        }
    }

    /**
     * Declared inner because onBindView builds a click listener from the enclosing
     * HomeCardAdapter. Each page shows one space: its picture, name and location, a 3-column
     * facility grid and an optional row of avatar resource ids that ends with the head count.
     */
    inner class CommunitySpaceAdapter(list: List<ListSpaceResponse.Space>?) : BannerAdapter<ListSpaceResponse.Space, CommunitySpaceAdapter.RoomViewHolder>(list) {
        inner class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var topView: View? = null
            var image: ImageFilterView? = null
            var name: TextView? = null
            var location: TextView? = null
            var noOneText: TextView? = null
            var deviceRecycler: RecyclerView? = null
            var mapRecycler: RecyclerView? = null
        }

        /**
         * Looks up each child view once per holder so onBindView can reuse them. The layout must
         * contain every one of them, since onBindView dereferences these fields with !!.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
            val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_space, parent, false)
            val holder: RoomViewHolder = RoomViewHolder(view)
            holder.topView = view.findViewById(R.id.view_top)
            holder.image = (view.findViewById(R.id.iv_img)) as ImageFilterView?
            holder.name = view.findViewById(R.id.tv_name) as TextView?
            holder.noOneText = view.findViewById(R.id.tv_no_one) as TextView?
            holder.location = view.findViewById(R.id.tv_location) as TextView?
            holder.deviceRecycler = view.findViewById(R.id.rcv_device) as RecyclerView?
            holder.mapRecycler = view.findViewById(R.id.rcv_map) as RecyclerView?
            return holder
        }

        override fun onBindView(holder: RoomViewHolder, data: ListSpaceResponse.Space, position: Int, pageSize: Int) {
            // A code equal to Laundry, ignoring case, uses laundryFacilities in full. Any other
            // space uses facilities cut to the first 6. Example: 9 facilities keep items 0 to 5,
            // while null stays null.
            val roomExtend: List<ListSpaceResponse.Facility>?
            if ("Laundry".equals(data.code, ignoreCase = true)) {
                roomExtend = data.laundryFacilities
            } else {
                roomExtend = if (data.facilities != null && data.facilities!!.size > 6) {
                    data.facilities!!.subList(0, 6)
                } else {
                    data.facilities
                }
            }
            val itemView: View = holder.itemView
            val deviceRecycler: RecyclerView? = holder.deviceRecycler
            val noOneText: TextView? = holder.noOneText
            val mapRecycler: RecyclerView? = holder.mapRecycler
            GlideUtil.displayImage(itemView.getContext(), data.picture, holder.image, R.drawable.icon_pic_default)
            holder.location!!.text = data.location
            holder.name!!.text = data.name
            // A new facility adapter and a new 3-column manager are built on every page bind. Type
            // 1 uses the laundry head layout and type 2 the device layout.
            val adapter: SpaceFacilitiesAdapter = SpaceFacilitiesAdapter(0, roomExtend)
            adapter.addItemType(1, R.layout.item_space_laundry_head)
            adapter.addItemType(2, R.layout.item_room_device)
            val manager: GridLayoutManager = GridLayoutManager(holder.itemView.getContext(), 3)
            deviceRecycler!!.setLayoutManager(manager)
            adapter.bindToRecyclerView(deviceRecycler)
            holder.topView!!.setOnClickListener(com.google.android.material.snackbar.a_2(8, this@HomeCardAdapter, data))

            //设置子项的尺寸
            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // Items marked isHead take all 3 spans and fill a row of their own. Every other
                // item, or a null item, takes 1. Example: one head then 4 devices lay out as a
                // full row, then 3 devices, then 1.
                override fun getSpanSize(position: Int): Int {
                    val item: ListSpaceResponse.Facility? = adapter.getItem(position)
                    return if (item != null && item.isHead) manager.getSpanCount() else 1
                }
            })
            adapter.setNewData(roomExtend)
            // There are three cases. People counting on with a positive count fills the avatar
            // row. Counting on with exactly 0 shows tv_no_one and hides the row. Counting off or a
            // null count hides both.
            if (data.isShowPeopleCount && data.peopleCount != null && data.peopleCount!! > 0) {
                mapRecycler!!.setVisibility(View.VISIBLE)
                noOneText!!.visibility = View.GONE
                val mapAdapter: BaseQuickAdapter<Int, BaseViewHolder> = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_space_photo, null) {
                    override fun convert(helper: BaseViewHolder, item: Int) {
                        // Relies on the list built below ending with peopleCount. The last
                        // position is treated as the count and passed to tv_num as text, while
                        // earlier positions are image resource ids passed to img.
                        if (helper.getLayoutPosition() == itemCount - 1) { // 最后一个
                            helper.h(R.id.tv_num, item.toString())
                            helper.f(R.id.img, false)
                            helper.f(R.id.tv_num, true)
                        } else {
                            helper.g(R.id.img, item)
                            helper.f(R.id.img, true)
                            helper.f(R.id.tv_num, false)
                        }
                    }
                }
                mapRecycler.setLayoutManager(LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false))
                mapAdapter.bindToRecyclerView(mapRecycler)
                var list: MutableList<Int>? = null
                if (data.peopleCount != 0) {
                    list = ArrayList()
                    list.add(R.mipmap.avatar01)
                    list.add(R.mipmap.avatar02)
                    list.add(R.mipmap.avatar03)
                    list.add(R.mipmap.avatar04)
                    list.add(R.mipmap.avatar05)
                    list.add(R.mipmap.avatar06)
                    list.add(R.mipmap.avatar07)
                    list.add(R.mipmap.avatar08)
                    list.add(R.mipmap.avatar09)
                    list.add(R.mipmap.avatar10)
                    list.add(R.mipmap.avatar11)
                    list.add(R.mipmap.avatar12)
                    list.add(R.mipmap.avatar13)
                    list.add(R.mipmap.avatar14)
                    list.add(R.mipmap.avatar15)
                    list.add(R.mipmap.avatar16)
                    // Shuffling the 16 ids gives a random set on each bind. Then min(peopleCount,
                    // 6) ids are kept, and the count is appended through the subList view, right
                    // after them. Example: 3 people give 3 ids plus 3, four items in all; 10
                    // people give 6 ids plus 10.
                    Collections.shuffle(list)
                    list = list.subList(0, data.peopleCount!!.coerceAtMost(6))
                    list.add(data.peopleCount!!)
                }
                mapAdapter.setNewData(list)
            } else if (data.isShowPeopleCount && data.peopleCount != null && data.peopleCount == 0) {
                mapRecycler!!.setVisibility(View.GONE)
                noOneText!!.visibility = View.VISIBLE
            } else {
                mapRecycler!!.visibility = View.GONE
                noOneText!!.visibility = View.GONE
            }
        }
    }

    /**
     * Each page shows one project's name and first picture. It needs nothing from the outer
     * adapter, so it is a nested class rather than an inner one.
     */
    class OtherProperAdapter(list: List<BkProjectListEntity.Project>?) : BannerAdapter<BkProjectListEntity.Project, OtherProperAdapter.ProjectViewHolder>(list) {
        inner class ProjectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var image: ImageFilterView? = null
            var name: TextView? = null
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
            val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_proper, parent, false)
            val holder: ProjectViewHolder = ProjectViewHolder(view)
            holder.image = (view.findViewById(R.id.iv_img)) as ImageFilterView?
            holder.name = view.findViewById(R.id.tv_name) as TextView?
            return holder
        }

        /**
         * data must be non-null here because it is dereferenced with !!. url stays an empty string
         * when pictureUrls is null or has no entries; otherwise only the first URL is used.
         */
        override fun onBindView(holder: ProjectViewHolder, data: BkProjectListEntity.Project?, position: Int, pageSize: Int) {
            holder.name!!.setText(data!!.name)
            val list: List<String>? = data.pictureUrls
            var url: String = ""
            if (list != null && !list.isEmpty()) {
                url = list[0]
            }
            GlideUtil.displayImage(holder.itemView.getContext(), url, holder.image, R.drawable.icon_pic_default)
        }
    }

    /**
     * Acts only when the item's layout params come from a StaggeredGridLayoutManager. In that case
     * types 16 and 17 are set to span all columns, and every other type is set to a single column.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        //处理瀑布流item跨列显示的问题
        if (holder.itemView.getLayoutParams() is StaggeredGridLayoutManager.LayoutParams) {
            // The view type is looked up from the holder's layout position at the moment it is
            // attached.
            val type: Int = getItemViewType(holder.getLayoutPosition())
            val lp: StaggeredGridLayoutManager.LayoutParams = holder.itemView.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams
            lp.isFullSpan = type == 16 || type == 17
        }
    }

    companion object {
        /**
         * Converts milliseconds to mm:ss, drops leftover milliseconds and pads each part below 10
         * with a zero. Minutes are not folded into hours: 125500 ms gives 02:05 and 3700000 ms
         * gives 61:40.
         */
        @JvmStatic
        fun formatCountDown(remainTime: Long): String {
            var remainTime: Long = remainTime
            remainTime /= 1000 // 将毫秒整除1000转为秒
            var mm: Long = 0
            mm = remainTime / 60
            remainTime %= 60
            val sss: StringBuilder = StringBuilder()
            sss.append(if (mm < 10) "0" + mm else mm)
            sss.append(":")
            sss.append(if (remainTime < 10) "0$remainTime" else remainTime)
            return sss.toString()
        }
    }

    /**
     * Maps view types 1 to 17 to their layouts. The branches in convert and the full-span check in
     * onViewAttachedToWindow rely on these same numbers. The countdown helper is built last, from
     * this adapter and the RecyclerView passed to the constructor.
     */
    init {
        addItemType(1, R.layout.item_home_card_event)
        addItemType(15, R.layout.item_home_card_aqi)
        addItemType(11, R.layout.item_home_card_market) // 市场数据
        addItemType(2, R.layout.item_home_card_complete_your_profile)
        addItemType(3, R.layout.item_home_card_contract_extend)
        addItemType(4, R.layout.item_home_card_electricity_usage)
        addItemType(5, R.layout.item_home_card_esg_entry_claim_score)
        addItemType(6, R.layout.item_home_card_esg_entry_standard)
        addItemType(7, R.layout.item_home_card_express_checkout)
        addItemType(8, R.layout.item_home_card_rerent)
        addItemType(9, R.layout.item_home_card_new_steyer)
        addItemType(10, R.layout.item_home_card_hotel_extend_stay)
        addItemType(12, R.layout.item_home_card_rerent_recommend)
        addItemType(13, R.layout.item_home_card_upcoming_clean)
        addItemType(14, R.layout.item_home_card_water_usage)
        addItemType(17, R.layout.layout_home_other_prop)
        addItemType(16, R.layout.layout_home_community_space)
        ScreenUtil.dip2px(context, 10f)
        ScreenUtil.dip2px(context, 20f)
        ScreenUtil.getWindowWidth(context)
        countDownHelper = RvCountDownHelper(this, rv) //有需要进行倒计时的事件
        this.context = context
    }
}
