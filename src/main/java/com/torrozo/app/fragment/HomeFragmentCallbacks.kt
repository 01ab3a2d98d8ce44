/*
 * Handles the home screen's network results and tap events through one class, with the integer
 * mode picking which branch runs for each instance. Request results go through onData and onError:
 * they cast the value to the response type for that mode, store it in fields on HomeFragment and
 * start the next load. For example, the daily updates result leads to a space list load, the space
 * list result starts a people-count request handled by modes 10 and 11, and that ends in a laundry
 * status load or a card list refresh. The branches share state through HomeFragment fields such as
 * communitySpaces, otherPropList, dailyUpdates and hasUnreadMessages, so a later step reads what
 * an earlier one stored. Banner clicks and feed-card child clicks are sorted by banner type or
 * view id; they open activities, show popups or post an event. On release builds that are not on
 * first install, some of them also log a Firebase Analytics event first.
 */
package com.torrozo.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.BookingDetailActivity
import com.torrozo.app.activity.ContractActivity
import com.torrozo.app.activity.EventDetailActivity
import com.torrozo.app.activity.ExploreActivity
import com.torrozo.app.activity.HotelExtendDetailActivity
import com.torrozo.app.activity.HotelListActivity
import com.torrozo.app.activity.InvoiceActivity
import com.torrozo.app.activity.MyRerentActivity
import com.torrozo.app.activity.MyRoomCleaningActivity
import com.torrozo.app.databinding.FragmentHomeBinding
import com.torrozo.app.entity.BkProjectListEntity
import com.torrozo.app.entity.GetNotificationUnReadCountResponse
import com.torrozo.app.entity.HomeViewBean
import com.torrozo.app.entity.ListBannerResponse
import com.torrozo.app.entity.ListDailyUpdateResponse
import com.torrozo.app.entity.ListSpaceResponse
import com.torrozo.app.entity.PasscodeEntity
import com.torrozo.app.entity.PeopleCountResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CheckOutPop
import com.torrozo.app.widget.MarketingPop
import com.torrozo.app.widget.ProfileWarnPop
import com.torrozo.app.widget.RerentRulesPop
import com.torrozo.app.widget.StartRerentPop
import com.youth.banner.listener.OnBannerListener
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.ToCommunityEvent
import http.HttpRequest
import callback.DataCallback
import callback.ErrorCallback

// Shared callback for the home screen; mode selects which request or click source is handled.
class HomeFragmentCallbacks(
    val fragment: HomeFragment,
    val mode: Int,
) : DataCallback<Any>, ErrorCallback<Any>, OnBannerListener<Any>, OnItemChildClickListener {
    /**
     * Each branch casts value to one response type, so whoever creates this object must pair the
     * mode with the matching request. A mode not listed here falls to the else branch, which
     * expects a ListDailyUpdateResponse, and any other type makes the cast throw
     * ClassCastException.
     */
    override fun onData(value: Any?) {
        when (mode) {
            0 -> {
                val entity: PasscodeEntity = value as PasscodeEntity
                // When data is null, showPasscode falls back to false, so a response without data
                // hides the passcode icon instead of showing it.
                val showPasscode: Boolean = entity.data?.showPasscode ?: false
                val passcode: String? = entity.data?.passcode
                val roomCodes = entity.data?.roomCodes
                (fragment.binding as FragmentHomeBinding).ivPasscode.apply {
                    visibility = if (showPasscode) View.VISIBLE else View.GONE
                    setOnClickListener(
                        PasscodeClickListener(
                            this,
                            fragment,
                            passcode,
                            roomCodes,
                            0
                        )
                    )
                }
                // The badge is refreshed whether or not the icon is shown; the mode 1 failure path
                // makes the same call after hiding the icon.
                fragment.updateUnreadBadge()
            }

            3 -> {
                val response: GetNotificationUnReadCountResponse =
                    value as GetNotificationUnReadCountResponse
                // A message counts as unread when any of the three counters is above zero. For
                // example, counts of 0, 2 and 0 set the flag to true, while all zeros (or
                // negatives) set it to false.
                fragment.hasUnreadMessages = !(response.data.serviceNotification <= 0
                        && response.data.community <= 0
                        && response.data.contractAndBilling <= 0)
                val task = fragment.delayedTask
                val handler: Handler = fragment.mainHandler
                fragment.updateUnreadBadge()
                // Pending runs of the task are removed before scheduling again, so only one poll
                // stays queued; without this each response would add another timer. The delay 1000
                // * 60L * 30 is 1,800,000 ms, and the L suffix makes the product a Long.
                handler.removeCallbacks(task)
                // poll the unread count again in 30 minutes
                handler.postDelayed(task, 1000 * 60L * 30)
            }

            2 -> {
                val response: ListBannerResponse = value as ListBannerResponse
                // The project image comes from the session's current project, not from the banner
                // response, and R.drawable.icon_pic_default2 is passed along as the default
                // drawable.
                GlideUtil.displayImage(
                    fragment.activity,
                    SessionAccessor.getCurrentProject()?.picture,
                    (fragment.binding as FragmentHomeBinding).ivProject,
                    R.drawable.icon_pic_default2
                )
                val adapter = fragment.bannerAdapter
                // When the fragment has no banner adapter yet, the banner list from this response
                // is dropped and is not kept for later.
                if (null != adapter) {
                    adapter.setDatas(response.data?.banners)
                }
            }

            6 -> {
                val response: ListSpaceResponse = value as ListSpaceResponse
                // The space list is stored before the people-count request starts, because modes
                // 10 and 11 read communitySpaces when that request finishes.
                fragment.communitySpaces = response.data?.spaces
                val apiClient: ApiClient = ApiClient(20)
                val projectId: String = SessionAccessor.getProjectId()
                val url: String = "https://gateway.example" + "/api/app" +
                        "/service/space/get-people-count/" + projectId
                val request: HttpRequest = HttpRequest(url)
                // The headers built by the new ApiClient are copied onto the request before it is
                // sent.
                request.headers.put(apiClient.headers as HttpHeaders)
                // Success goes to a new instance with mode 10 and failure to one with mode 11.
                // Both carry the same fragment, so they see the communitySpaces stored above.
                apiClient.request(
                    request,
                    HomeFragmentCallbacks(fragment, 10),
                    HomeFragmentCallbacks(fragment, 11),
                    PeopleCountResponse::class.java,
                    true
                )
            }

            8 -> {
                // A missing data block leaves otherPropList null; the card list is redrawn either
                // way.
                fragment.otherPropList = (value as BkProjectListEntity).data?.projects
                fragment.refreshCardList()
            }

            10 -> {
                (value as PeopleCountResponse).data?.reloadData(fragment.communitySpaces)

                val list: List<ListSpaceResponse.Space>? = fragment.communitySpaces
                // The scan stops at the first space whose code equals "Laundry", ignoring case.
                // For example, a code of "LAUNDRY" at index 2 calls loadLaundryStatus(spaceId, 2,
                // true) and returns, which skips refreshCardList here. Only a null, empty or
                // laundry-free list refreshes the cards directly.
                if (null != list && list.isNotEmpty()) {
                    for (i in list.indices) {
                        val space: ListSpaceResponse.Space = list[i]
                        if ("Laundry".equals(space.code, ignoreCase = true)) {
                            fragment.loadLaundryStatus(list[i].spaceId, i, true)
                            return
                        }
                    }
                }
                fragment.refreshCardList()
            }

            else -> {
                // This branch handles the daily updates result: it dismisses whatever
                // UiUtils.cancel closes and makes the content area visible before storing the
                // data.
                val response: ListDailyUpdateResponse = value as ListDailyUpdateResponse
                UiUtils.cancel()
                (fragment.binding as FragmentHomeBinding).contentLayout.visibility = View.VISIBLE
                fragment.dailyUpdates = response.data?.dailyUpdates
                // The session accessor is refreshed before isEligible is read; the result picks
                // between loading highlight spaces and loading available spaces.
                SessionState.accessor.refresh()
                if (SessionState.isEligible()) {
                    fragment.loadHighlightSpaces()
                } else {
                    fragment.loadAvailableSpaces()
                }
            }
        }
    }

    /**
     * The error value is never read; only the mode decides what to do. Most branches clear the
     * related fragment field and then carry on with the same next step as success, so the screen
     * keeps loading.
     */
    override fun onError(error: Any?) {
        when (mode) {
            1 -> {
                (fragment.binding as FragmentHomeBinding).ivPasscode.visibility = View.GONE
                fragment.updateUnreadBadge()
            }

            7 -> {
                // The space list is cleared so refreshCardList does not draw spaces left from an
                // earlier load.
                fragment.communitySpaces = null
                fragment.refreshCardList()
            }

            9 -> {
                fragment.otherPropList = null
                fragment.refreshCardList()
            }

            11 -> {
                // When the people-count request fails, this runs the same laundry scan as mode 10
                // on the stored space list, without calling reloadData first.
                val list: List<ListSpaceResponse.Space>? = fragment.communitySpaces
                if (null != list && list.isNotEmpty()) {
                    for (i in list.indices) {
                        val space: ListSpaceResponse.Space = list[i]
                        if ("Laundry".equals(space.code, ignoreCase = true)) {
                            fragment.loadLaundryStatus(list[i].spaceId, i, true)
                            return
                        }
                    }
                }
                fragment.refreshCardList()
            }

            else -> {
                (fragment.binding as FragmentHomeBinding).contentLayout.visibility = View.VISIBLE
                // After a failed daily updates load, the list is set to null and the same space
                // loading as on success runs, so the space cards still appear.
                fragment.dailyUpdates = null
                SessionState.accessor.refresh()
                if (SessionState.isEligible()) {
                    fragment.loadHighlightSpaces()
                } else {
                    fragment.loadAvailableSpaces()
                }
            }
        }
    }

    /**
     * Sorts on the banner's _type string; a type that matches none of the cases does nothing.
     */
    override fun OnBannerClick(data: Any, position: Int) {
        val banner: ListBannerResponse.BannerBean = data as ListBannerResponse.BannerBean
        // The event is logged only when not on first install and on a release build, and always
        // before the navigation, so the click is recorded even if the next screen fails to open.
        if ("book_now" == banner._type) {
            val isRelease: Boolean = PackageUtil.isRelease()
            val params: Bundle =
                CommonUtil.bundleOf("flow", "booking", "page", "home")
            params.putString("event", "click")
            params.putString("element", "book_now_banner")
            if (!SessionState.FIRST_INSTALL && isRelease) {
                val analytics: FirebaseAnalytics = CommonUtil.analytics()
                // Adds the user id and a time value to params under the keys "user_id" and
                // "update_time" before logging.
                CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
                analytics.logEvent("hm_pg_bk_now_bnr_clk", params)
            }
            fragment.startActivity(
                Intent(
                    fragment.activity,
                    HotelListActivity::class.java
                )
            )
        } else if ("upcoming_stay" == banner._type) {
            // The banner's reservationId is passed on as it is and may be null.
            fragment.startActivity(
                Intent(
                    fragment.activity,
                    BookingDetailActivity::class.java
                )
                    .putExtra("reservationId", banner.reservationId)
            )
        } else if ("explore" == banner._type) {
            // Explore opens only when the profile is complete; otherwise a ProfileWarnPop is shown
            // instead.
            if (SessionState.isProfileComplete) {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        ExploreActivity::class.java
                    )
                )
            } else {
                val popupInfo: PopupInfo = PopupInfo()
                val popupView: BasePopupView =
                    ProfileWarnPop(fragment.context)
                popupView.popupInfo = popupInfo
                popupView.show()
            }
        } else if ("invoice_reminder" == banner._type || "invoice_24_hours" == banner._type || "invoice_overdue" == banner._type) {
            fragment.startActivity(
                Intent(
                    fragment.activity,
                    InvoiceActivity::class.java
                )
            )
        } else if ("join_community" == banner._type) {
            // No activity starts here; the click only posts a ToCommunityEvent on the default
            // EventBus, for its subscribers to handle.
            EventBus.getDefault().post(ToCommunityEvent())
        } else if ("new_guest_discount" == banner._type) {
            val isRelease: Boolean = PackageUtil.isRelease()
            val params: Bundle =
                CommonUtil.bundleOf("flow", "booking", "page", "home")
            params.putString("event", "click")
            params.putString("element", "welcome_offer_banner")
            if (!SessionState.FIRST_INSTALL && isRelease) {
                val analytics: FirebaseAnalytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
                analytics.logEvent("hm_pg_wlcm_ofr_bnr_clk", params)
            }
            // The banner's url and promoCode are handed to SwitchToActivityUtil, which picks the
            // screen to open.
            SwitchToActivityUtil.navToAppNewPage(
                fragment.context,
                banner.url,
                banner.promoCode
            )
        } else if ("rerent_recommendation" == banner._type) {
            val isRelease: Boolean = PackageUtil.isRelease()
            val projectId: String? = SessionAccessor.getProjectId()
            // For analytics, a null isPrimaryOccupant counts as false; the popups below get the
            // raw nullable value.
            val isPrimaryOccupant: Boolean = banner.isPrimaryOccupant ?: false
            val params: Bundle =
                CommonUtil.bundleOf("flow", "rerent", "page", "home")
            params.putString("event", "click")
            params.putString("element", "rerent_banner")
            params.putBoolean("is_primary", isPrimaryOccupant)
            params.putString("project_id", projectId)
            if (!SessionState.FIRST_INSTALL && isRelease) {
                val analytics: FirebaseAnalytics = CommonUtil.analytics()
                CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
                analytics.logEvent("hm_pg_rrnt_bnr_clk", params)
            }
            // Only a banner with both isRerentInitiatorBefore and isPrimaryOccupant set to true
            // opens MyRerentActivity. Every other mix, including null flags, shows RerentRulesPop;
            // for example, true and null ends in the popup.
            if (true == banner.isRerentInitiatorBefore) {
                if (true == banner.isPrimaryOccupant) {
                    fragment.startActivity(
                        Intent(fragment.context, MyRerentActivity::class.java)
                            .putExtra("reservationId", banner.reservationId)
                            .putExtra("projectId", banner.projectId)
                    )
                } else {
                    // The popup needs a non-null context; if the fragment is detached, the click
                    // is ignored with no feedback.
                    val context: Context? = fragment.context
                    if (null != context) {
                        val popupInfo: PopupInfo = PopupInfo()
                        val popupView: BasePopupView =
                            RerentRulesPop(
                                context,
                                banner.isPrimaryOccupant,
                                banner.reservationId,
                                banner.projectId
                            )
                        popupView.popupInfo = popupInfo
                        popupView.show()
                    }
                }
            } else {
                val context: Context? = fragment.context
                if (null != context) {
                    val popupInfo: PopupInfo = PopupInfo()
                    val popupView: BasePopupView =
                        RerentRulesPop(
                            context,
                            banner.isPrimaryOccupant,
                            banner.reservationId,
                            banner.projectId
                        )
                    popupView.popupInfo = popupInfo
                    popupView.show()
                }
            }
        }
    }

    /**
     * Looks up the feed item at the clicked position and ignores the click if that item is null.
     * Then it sorts on the id of the child view that was tapped.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: HomeViewBean? = adapter.getItem(position) as HomeViewBean?
        if (null != item) {
            // Values read from item.dailyUpdate may be null and are passed into the intent extras
            // as they are.
            if (view.getId() == R.id.ctl_event) {
                fragment.startActivity(
                    Intent(fragment.getActivity(), EventDetailActivity::class.java)
                        .putExtra("id", item.dailyUpdate?.eventId)
                )
            } else if (view.getId() == R.id.ctl_market) {
                val activity: FragmentActivity? = fragment.getActivity()
                // The marketing popup is built only while the fragment has an activity; its title,
                // description and image come from the daily update.
                if (null != activity) {
                    val popupInfo: PopupInfo = PopupInfo()
                    popupInfo.a = false
                    popupInfo.b = false
                    val header: String? = item.dailyUpdate?.title
                    val content: String? = item.dailyUpdate?.description
                    val imageUrl: String? = item.dailyUpdate?.image
                    val popupView: BasePopupView =
                        MarketingPop(activity, header, content, imageUrl)
                    popupView.popupInfo = popupInfo
                    popupView.show()
                }
            } else if (view.getId() == R.id.ctl_new_steyer) {
                // Opens the profile of the userId on the daily update, using the fragment's
                // activity.
                SwitchToActivityUtil.navToProfileActivity(item.dailyUpdate?.userId, fragment.getActivity())
            } else if (view.getId() == R.id.ctl_contract_extend) {
                fragment.startActivity(
                    Intent(fragment.getActivity(), ContractActivity::class.java)
                )
            } else if (view.getId() == R.id.ctl_esg_entry_claim || view.getId() == R.id.ctl_esg_entry_standard) {
                // Both ESG card ids lead to the same ESG page.
                SwitchToActivityUtil.navToEsgPage(fragment.getActivity())
            } else if (view.getId() == R.id.ctl_upcoming_clean) {
                // The project id comes from the session, while the reservation id comes from the
                // tapped feed item.
                fragment.startActivity(
                    Intent(fragment.getActivity(), MyRoomCleaningActivity::class.java)
                        .putExtra("projectId", SessionAccessor.getProjectId())
                        .putExtra("reservationId", item.dailyUpdate?.reservationId)
                )
            } else if (view.getId() == R.id.ctl_hotel_extend_stay) {
                fragment.startActivity(
                    Intent(fragment.getActivity(), HotelExtendDetailActivity::class.java)
                        .putExtra("promoCode", item.dailyUpdate?.promoCode)
                        .putExtra("reservationId", item.dailyUpdate?.reservationId)
                )
            } else if (view.getId() == R.id.ctl_complete_profile) {
                val popupInfo: PopupInfo = PopupInfo()
                val popupView: BasePopupView = ProfileWarnPop(fragment.context)
                popupView.popupInfo = popupInfo
                popupView.show()
            } else if (view.getId() == R.id.ctl_invoice) {
                fragment.startActivity(
                    Intent(fragment.getActivity(), InvoiceActivity::class.java)
                )
            } else if (view.getId() == R.id.ctl_express_checkout) {
                val popupInfo: PopupInfo = PopupInfo()
                popupInfo.a = false
                popupInfo.b = false
                // The checkout popup gets the reservation from the feed item and the project from
                // the session.
                val popupView: BasePopupView = CheckOutPop(
                    fragment.getActivity(),
                    item.dailyUpdate?.reservationId,
                    SessionAccessor.getProjectId()
                )
                popupView.popupInfo = popupInfo
                popupView.show()
            } else if (view.getId() == R.id.ctl_rerent) {
                // Follows the same analytics gate as the banner clicks: logged only on release
                // builds that are not on first install, before the popup opens.
                val isRelease: Boolean = PackageUtil.isRelease()
                val projectId: String? = SessionAccessor.getProjectId()
                val params: Bundle =
                    CommonUtil.bundleOf("flow", "rerent", "page", "home")
                params.putString("event", "click")
                params.putString("element", "start_rerent_feed_card")
                params.putString("project_id", projectId)
                if (!SessionState.FIRST_INSTALL && isRelease) {
                    val analytics: FirebaseAnalytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
                    analytics.logEvent("hm_pg_start_rrnt_feed_crd_clk", params)
                }
                val popupInfo: PopupInfo = PopupInfo()
                popupInfo.a = false
                popupInfo.b = false
                // The reservation and rerent ids come from the daily update, the project id from
                // the session, and "home" is the final argument.
                val popupView: BasePopupView = StartRerentPop(
                    fragment.getActivity(),
                    "",
                    "",
                    item.dailyUpdate?.reservationId,
                    item.dailyUpdate?.reservationRerentId, SessionAccessor.getProjectId(), "home"
                )
                popupView.popupInfo = popupInfo
                popupView.show()
            } else if (view.getId() == R.id.ctl_rerent_recommend) {
                // Unlike the start-rerent card, this card shows no popup and goes straight to
                // MyRerentActivity after the optional analytics event.
                val isRelease: Boolean = PackageUtil.isRelease()
                val projectId: String? = SessionAccessor.getProjectId()
                val params: Bundle =
                    CommonUtil.bundleOf("flow", "rerent", "page", "home")
                params.putString("event", "click")
                params.putString("element", "high_probability_of_rerent_feed_card")
                params.putString("project_id", projectId)
                if (!SessionState.FIRST_INSTALL && isRelease) {
                    val analytics: FirebaseAnalytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
                    analytics.logEvent("hm_pg_high_prob_rrnt_feed_crd_clk", params)
                }
                fragment.startActivity(
                    Intent(
                        fragment.getActivity(),
                        MyRerentActivity::class.java
                    )
                        .putExtra("reservationId", item.dailyUpdate?.reservationId)
                        .putExtra("projectId", SessionAccessor.getProjectId())
                )
            }
        }
    }
}
