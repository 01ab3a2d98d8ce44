/*
 * Acts as MeFragment's data callback and as the item and child click listener for its adapters.
 * The category given at construction decides which response type onData casts its payload to: 0 is
 * the profile, 1 is occurrences, and anything else is login options. A payload of the wrong type,
 * or null, throws at the cast. onItemChildClick routes by the clicked child view's id. onItemClick
 * routes by the menu item's icon resource, and for booking, rerent and wallet it logs an analytics
 * event before opening a screen.
 */
package com.torrozo.app.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.measurement.internal.CommonUtil
import com.hjq.toast.Toaster
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.AddLoginMethodActivity
import com.torrozo.app.activity.HotelBookingActivity
import com.torrozo.app.activity.MyBuzzActivity
import com.torrozo.app.activity.MyEventActivity
import com.torrozo.app.activity.MyRerentActivity
import com.torrozo.app.activity.WalletActivity
import com.torrozo.app.entity.ListLoginOptionResponse
import com.torrozo.app.entity.MeOccurrencesResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.OccViewBean
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SwitchToActivityUtil

/**
 *  Callback data
 */
class MeFragmentListener(val fragment: MeFragment, val category: Int) : DataCallback<Any>,
    com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    //data callback
    override fun onData(data: Any?) {
        // Each instance handles only the one response type fixed by its category.
        when (category) {
            0 -> {
                var profile = data as MeProfileResponse
                // The profile is stored in session before the fragment refreshes, so
                // SessionAccessor already holds it while updateProfile runs.
                SessionAccessor.setMeProfile(profile.data)
                fragment.updateProfile(profile.data)
            }

            1 -> {
                var occ = data as MeOccurrencesResponse
                // The adapter always gets exactly two entries in this order: esg first, then
                // community, which is filled from the event field.
                var occBean = listOf(
                    OccViewBean("esg", occ.data.esg),
                    OccViewBean("community", occ.data.event)
                )
                fragment.occAdapter.setNewData(occBean)
            }

            else -> {
                var resp = data as ListLoginOptionResponse
                // A null data or loginOptions list becomes false through the elvis, so a response
                // with no options counts as having neither type.
                var hasMobile =
                    resp.data?.loginOptions?.any { it._type == "mobile" }
                        ?: false
                var hasEmail =
                    resp.data?.loginOptions?.any { it._type == "email" }
                        ?: false
                // The user is sent to add a login method only when neither a mobile nor an email
                // option exists. For example, a single option of some other type opens
                // AddLoginMethodActivity, while an email option alone does nothing.
                if (!hasMobile && !hasEmail) {
                    fragment.startActivity(
                        Intent(
                            fragment.context,
                            AddLoginMethodActivity::class.java
                        )
                    )
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the clicked view's id picks the target, not the position, and ids other than these
        // three are ignored.
        when (view.id) {
            R.id.ctl_esg -> {
                SwitchToActivityUtil.navToEsgPage(fragment.context)
            }

            R.id.ctl_event -> {
                fragment.startActivity(Intent(fragment.activity, MyEventActivity::class.java))
            }

            R.id.ctl_buzz -> {
                fragment.startActivity(Intent(fragment.activity, MyBuzzActivity::class.java))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a MenuViewBean. The icon resource picks the
        // action, and any icon other than the three below does nothing.
        val menuViewBean = adapter.data[position] as MenuViewBean
        //埋点推广相关处理
        if(menuViewBean.icon == R.mipmap.icon_me_tool_booking){
            val isRelease = PackageUtil.isRelease()
            val bundle = CommonUtil.bundleOf("flow", "booking", "page", "me").apply {
                putString("event", "click")
                putString("element", "booking_button")
            }
            // The event is logged only in release builds and when FIRST_INSTALL is false.
            // Navigation happens either way.
            if (!SessionState.FIRST_INSTALL && isRelease) {
                val analytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                analytics.logEvent("me_pg_bkg_btn_clk", bundle)
            }
            fragment.startActivity(Intent(fragment.context, HotelBookingActivity::class.java))
        }
        else if (menuViewBean.icon == R.mipmap.icon_me_tool_rerent) {
            val isRelease = PackageUtil.isRelease()
            //埋点推广相关处理
            val projectId = SessionAccessor.getTenantProjectId()
            // Only the first tenant reservation is read, and an empty list gives false.
            val isMobileTenant =
                SessionState.tenantReservations.getOrNull(0)?.isPrimaryTenant() ?: false
            val bundle = CommonUtil.bundleOf("flow", "rerent", "page", "me").apply {
                putString("event", "click")
                putString("element", "rerent_button")
                putString("project_id", projectId)
                putBoolean("is_primary", isMobileTenant)
            }
            if (!SessionState.FIRST_INSTALL && isRelease) {
                val analytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                analytics.logEvent("me_pg_rrnt_btn_clk", bundle)
            }
            val reservationId = SessionState.tenantReservations.getOrNull(0)?.reservationId
            // Both a reservation id and a tenant project id must be non-empty, or the only-tenant
            // toast is shown. When both are present, a first reservation that is not the primary
            // tenant gets the primary-limit toast and returns before navigating.
            if (!TextUtils.isEmpty(reservationId)
                && !TextUtils.isEmpty(SessionAccessor.getTenantProjectId())
            ) {
                if (!(SessionState.tenantReservations.getOrNull(0)?.isPrimaryTenant()
                        ?: false)
                ) {
                    Toaster.show(fragment.getString(R.string.Rerent_PrimaryTenantLimitToast))
                    return
                }
                // The extras re-read the reservation id and project id from session instead of
                // reusing the values checked above.
                fragment.startActivity(
                    Intent(fragment.context, MyRerentActivity::class.java)
                        .putExtra(
                            "reservationId",
                            SessionState.tenantReservations.getOrNull(0)?.reservationId
                        )
                        .putExtra("projectId", SessionAccessor.getTenantProjectId())
                )
            } else {
                Toaster.show(fragment.getString(R.string.Me_OnlyTenantLimitToast))
            }
        } else if (menuViewBean.icon == R.mipmap.icon_me_tool_wallet) {
            // Unlike rerent, the wallet opens with no reservation or project check. projectId goes
            // into the bundle even when it is null.
            val isRelease = PackageUtil.isRelease()
            val projectId = SessionAccessor.getTenantProjectId()
            //埋点推广相关处理
            val bundle = CommonUtil.bundleOf("page", "me", "event", "click").apply {
                putString("element", "wallet_button")
                putString("project_id", projectId)
            }
            if (!SessionState.FIRST_INSTALL && isRelease) {
                val analytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
                analytics.logEvent("me_pg_wlt_btn_clk", bundle)
            }
            fragment.startActivity(Intent(fragment.context, WalletActivity::class.java))
        }
    }
}
