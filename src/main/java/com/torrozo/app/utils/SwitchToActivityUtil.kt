/*
 * Turns the app's navigation targets into intents and starts them. Each function builds an Intent
 * for a native screen, the dialer, system settings or a web view, and launches it from the
 * caller's context. The web-view targets read the token, reservations and language from
 * SessionAccessor and put them in the page's query string. navToHomePage can first report
 * onboarding completion and only launches the home screen once that request succeeds. The object
 * keeps no state of its own, and any function can be called on its own at any time.
 */
package com.torrozo.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.measurement.internal.TextUtil
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.SessionAccessor
import com.torrozo.app.HomeActivity
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.activity.HotelDetailActivity
import com.torrozo.app.activity.ProfileActivity
import com.torrozo.app.activity.SteySupportActivity
import com.torrozo.app.activity.WebViewActivity
import com.torrozo.app.activity.WebViewGameActivity
import com.torrozo.app.entity.BkPreviewRequest
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.widget.ProfileWarnPop
import logging.AppLogger
import app.api.ApiClient

object SwitchToActivityUtil {

    /**
     * Does nothing when the url is null or empty or there is no context, so callers can pass
     * unchecked values.
     */
    fun navToWebViewActivity(mContext: Context?, url: String?) {
        if (!TextUtils.isEmpty(url) && mContext != null) {
            mContext.startActivity(
                Intent(mContext, WebViewActivity::class.java).putExtra(
                    "url", url
                )
            )
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. When
     * phone is null or empty, the Hint_Phone string resource is dialled instead.
     */
    fun navToCallPhone(activity: FragmentActivity, phone: String?) {
        var phone = phone
        if (TextUtils.isEmpty(phone)) phone = activity.getString(
            R.string.Hint_Phone
        )
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK lets the dialer run in its own task, separate from the app's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops every activity in the current task, so Back from
     * home cannot return to the screen that called this.
     */
    fun navToHomePage(context: Context?, isOnboardingComplete: Boolean) {
        val intent = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // When onboarding is complete, the home screen opens only after the report request
        // succeeds. The failure callback is empty, so on failure the user stays where they are.
        if (isOnboardingComplete) {
            val params = HashMap<String, String>()
            if (!TextUtils.isEmpty("")) {
                params["socialMode"] = ""
            }
            // 上报引导完成，请求成功后再跳转首页
            ApiClient(20).post(
                "https://gateway.brand.example" + "/api/app" + "/brand/onboarding/complete-onboarding",
                { context?.startActivity(intent) },
                { },
                DefaultEntity::class.java,
                TextUtil.toJson(params),
                true,
                true
            )
        } else {
            context?.startActivity(intent)
        }
    }

    // Failure result of the complete-onboarding request: like navToHomePage's own error callback,
    // it acts on nothing.
    @JvmStatic
    fun handleHomeEntity(entity: DefaultEntity?) {
    }

    /**
     * The context must be non-null, because the !! on the status-bar height throws otherwise. The
     * page path comes from url and is joined after the host, with the token, promoCode and top bar
     * height added as query parameters.
     */
    fun navToAppNewPage(context: Context?, url: String?, promoCode: String?) {
        val dpr = context?.let { UiUtils.getStatusBarHeight(it) }!!.toFloat() / context.resources.displayMetrics.density
        // 加0.5f是为了四舍五入
        val top_bar_height = (dpr + 0.5f).toInt()
        var redirectPage: String
        // 是否是中文环境
        if (LocalManageUtil.isAppZh(context)) {
            redirectPage =
                "https://embedded.brand.example/zh-CN" + url + "?token=" + SessionAccessor.dexToken +
                    "&promoCode=" + promoCode + "&top_bar_height=" + top_bar_height
        } else {
            redirectPage =
                "https://embedded.brand.example" + url + "?token=" + SessionAccessor.dexToken +
                    "&promoCode=" + promoCode + "&top_bar_height=" + top_bar_height
        }
        // Outside release builds, eruda=true is added to the query. The ampersand is safe here
        // because every branch above already ends in a query string.
        if (!PackageUtil.isRelease()) {
            redirectPage = redirectPage + "&eruda=true"
        }
        // Only the part before '?' is logged, so the token and other query values stay out of the
        // log.
        AppLogger.d("navToAppNewPage: ${redirectPage.substringBefore("?")}")
        // isWelcomeOffer marks this launch as different from the referral and game pages, which
        // send only url and showTitle.
        context.startActivity(
            Intent(context, WebViewGameActivity::class.java)
                .putExtra("url", redirectPage)
                .putExtra("showTitle", false)
                .putExtra("isWelcomeOffer", true)
        )
    }

    /**
     * Uses the same status-bar and language handling as navToAppNewPage, but with a fixed referral
     * path and no promo code. The context must be non-null for the same !! reason.
     */
    fun navToReferralPage(context: Context?) {
        val dpr = context?.let { UiUtils.getStatusBarHeight(it) }!!.toFloat() / context.resources.displayMetrics.density
        // 加0.5f是为了四舍五入
        val top_bar_height = (dpr + 0.5f).toInt()
        var redirectPage: String
        // 是否是中文环境
        if (LocalManageUtil.isAppZh(context)) {
            redirectPage =
                "https://embedded.brand.example/zh-CN/wallet/referral?token=" + SessionAccessor.dexToken +
                    "&top_bar_height=" + top_bar_height
        } else {
            redirectPage =
                "https://embedded.brand.example/wallet/referral?token=" + SessionAccessor.dexToken +
                    "&top_bar_height=" + top_bar_height
        }
        if (!PackageUtil.isRelease()) {
            redirectPage = redirectPage + "&eruda=true"
        }
        AppLogger.d("navToAppNewPage: ${redirectPage.substringBefore("?")}")
        context.startActivity(
            Intent(context, WebViewGameActivity::class.java)
                .putExtra("url", redirectPage)
                .putExtra("showTitle", false)
        )
    }

    fun navToEsgPage(context: Context?) {
        // Read before the URL is built and sent as tenant=true or tenant=false. It is true as soon
        // as there is at least one tenant reservation.
        val hasTenantReservation = SessionAccessor.tenantReservations.isNotEmpty()
        val dpr = context?.let { UiUtils.getStatusBarHeight(it) }!!.toFloat() / context.resources.displayMetrics.density
        // 加0.5f是为了四舍五入
        val top_bar_height = (dpr + 0.5f).toInt()
        var redirectPage: String
        if (LocalManageUtil.isAppZh(context)) {
            redirectPage = "https://embedded.brand.example/zh-CN/game?token=${SessionAccessor.dexToken}&top_bar_height=$top_bar_height&tenant=$hasTenantReservation"
        } else {
            redirectPage = "https://embedded.brand.example/game?token=${SessionAccessor.dexToken}&top_bar_height=$top_bar_height&tenant=$hasTenantReservation"
        }
        if (!PackageUtil.isRelease()) {
            redirectPage = redirectPage + "&eruda=true"
        }
        context.startActivity(
            Intent(context, WebViewGameActivity::class.java)
                .putExtra("url", redirectPage)
                .putExtra("showTitle", false)
        )
    }

    /**
     * Opens a profile only when userId is non-empty and not made up of digits alone. Ids such as
     * "12345" are silently ignored, and so is a null context.
     */
    fun navToProfileActivity(userId: String?, mContext: Context?) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isDigitsOnly(userId)) {
            if (mContext == null) return
            // The user's own profile always opens. Another user's profile opens only when
            // canViewOtherProfiles is set.
            if (userId == SessionAccessor.userId) {
                val intent = Intent(mContext, ProfileActivity::class.java)
                intent.putExtra("userId", userId)
                mContext.startActivity(intent)
            } else {
                if (SessionAccessor.canViewOtherProfiles) {
                    val intent = Intent(mContext, ProfileActivity::class.java)
                    intent.putExtra("userId", userId)
                    mContext.startActivity(intent)
                } else {
                    val popupInfo = PopupInfo()
                    // The warning popup can't be closed with Back or by tapping outside it, so the
                    // user has to deal with it through its own controls.
                    popupInfo.isDismissOnBackPressed = false
                    popupInfo.isDismissOnTouchOutside = false
                    val profileWarnPop = ProfileWarnPop(mContext)
                    profileWarnPop.popupInfo = popupInfo
                    profileWarnPop.show()
                }
            }
        }
    }

    /**
     * The page language comes from the application instance's language, not from mContext, so the
     * url is built even when mContext is null and no page opens.
     */
    fun navToBenefitActivity(mContext: Context?) {
        val dataBean = SessionAccessor.userInfo?.user
        val residentType = dataBean?.userResidentTag
        val PARAMS = "?residentType=" + residentType + "&isStaff=" + SessionAccessor.isStaff()
        var reservationUrl =
            if ("zh" == LocalManageUtil.getAppLanguage(MainClass.instance)) "https://www.brand.example/zh-CN/app/my-benefit" + PARAMS else "https://www.brand.example/en-US/app/my-benefit" + PARAMS
        if (mContext != null) {
            mContext.startActivity(
                Intent(
                    mContext, WebViewActivity::class.java
                ).putExtra(
                    "url", reservationUrl
                ).putExtra(
                    "type", "Benefit"
                )
            )
        }
    }

    /**
     * Picks a reservation number by type and builds the ESG index URL only when that number is
     * non-empty. From home, it is the tenant reservation matching currentProjectId. For
     * Stey_Index, it is currentReservation. Any other type uses the first tenant reservation.
     */
    fun navToSteyIndexActivity(mContext: Context?, type: String, tab: String?) {
        val isFromHome = type == "Stey_Index_From_Home"
        var esgIndexUrl: String? = null
        var reservationNumber: String? = null
        var reservationName: String? = null
        if (isFromHome) {
            val reservationsTemp = SessionAccessor.tenantReservations
            val currentReservationTemp = SessionAccessor.currentProjectId
            for (bean in reservationsTemp) {
                // The third component of each reservation is compared with currentProjectId, and
                // the fifth component of the matching one is taken as the reservation number. The
                // loop stops at the first match.
                val reservationTemp: String? = bean.component3()
                if (reservationTemp == currentReservationTemp) {
                    reservationNumber = bean.component5()
                    if (!TextUtils.isEmpty(reservationNumber)) {
                        esgIndexUrl = if ("zh" == LocalManageUtil.getAppLanguage(MainClass.instance)) "https://embedded.brand.example/zh-CN/esgindex" else "https://embedded.brand.example/en-US/esgindex"
                    }
                    if (mContext != null) {
                        reservationName = mContext.getString(R.string.ESGIndex_Title)
                    }
                    break
                }
            }
        } else if ("Stey_Index" == type) {
            val reservation = SessionAccessor.currentReservation
            if (!TextUtils.isEmpty(reservation?.reservationNumber)) {
                reservationNumber = reservation?.reservationNumber
                esgIndexUrl = if ("zh" == LocalManageUtil.getAppLanguage(MainClass.instance)) "https://embedded.brand.example/zh-CN/esgindex" else "https://embedded.brand.example/en-US/esgindex"
                if (mContext != null) {
                    reservationName = mContext.getString(R.string.ESGIndex_Title)
                }
            }
        } else {
            val reservations = SessionAccessor.tenantReservations
            val reservation: ReservationEntity.Reservation? =
                if (reservations.isNotEmpty()) reservations[0] else null
            if (!TextUtils.isEmpty(reservation?.reservationNumber)) {
                reservationNumber = reservation?.reservationNumber
                esgIndexUrl = if ("zh" == LocalManageUtil.getAppLanguage(MainClass.instance)) "https://embedded.brand.example/zh-CN/esgindex" else "https://embedded.brand.example/en-US/esgindex"
                // With more than one tenant reservation, the page title is the first reservation's
                // spaceName. With exactly one, it is the generic ESGIndex_Title string.
                if (reservations.size > 1) {
                    if (reservation != null) {
                        reservationName = reservation.spaceName
                    }
                } else {
                    if (mContext != null) {
                        reservationName = mContext.getString(R.string.ESGIndex_Title)
                    }
                }
            }
        }
        // In every branch the url is set only when the reservation number is non-empty, so this
        // condition holds whenever a url exists and the url always has its '?' query before tab is
        // added.
        if (!TextUtils.isEmpty(reservationNumber) && !TextUtils.isEmpty(
                esgIndexUrl
            )
        ) esgIndexUrl = esgIndexUrl + "?reservationNumber=" + reservationNumber + "&token=" + SessionAccessor.dexToken
        if (!TextUtils.isEmpty(tab) && !TextUtils.isEmpty(esgIndexUrl)) {
            esgIndexUrl = esgIndexUrl + "&tab=" + tab
        }
        AppLogger.d("navToSteyIndexActivity: ${esgIndexUrl?.substringBefore("?")}")
        // No url means no qualifying reservation was found. Only the Me and Wallet entry points
        // show a tenant-only toast; other types return silently. For example, Stey_Index_From_Me
        // with an empty tenant list shows Me_OnlyTenantLimitToast.
        if (TextUtils.isEmpty(esgIndexUrl)) {
            if ("Stey_Index_From_Me" == type) {
                Toaster.show(if (mContext != null) mContext.getString(R.string.Me_OnlyTenantLimitToast) else null)
            } else if ("Stey_Index_From_Wallet" == type) {
                Toaster.show(if (mContext != null) mContext.getString(R.string.SteyWallet_OnlyTenantToast) else null)
            }
        } else {
            if (mContext != null) {
                mContext.startActivity(
                    Intent(
                        mContext, WebViewActivity::class.java
                    ).putExtra(
                        "url", esgIndexUrl
                    ).putExtra(
                        "type", type
                    ).putExtra(
                        "name", reservationName
                    )
                )
            }
        }
    }

    fun navToHotelDetailPage(
        context: Context?,
        roomCriteria: BkPreviewRequest.RoomCriteria?,
        projectId: String?,
        roomTypeId: String,
        checkInOn: String?,
        checkOutOn: String?,
        promoCode: String?,
        isExclusive: Boolean,
        from: String?,
    ) {
        var checkInOn = checkInOn
        var checkOutOn = checkOutOn
        // If either date is missing, both are replaced so the pair stays consistent. A given
        // check-in with a missing check-out becomes today to tomorrow, and the given check-in is
        // dropped.
        if (TextUtils.isEmpty(checkInOn) || TextUtils.isEmpty(checkOutOn)) {
            checkInOn = SteyDateUtil.getTodayYMD()
            checkOutOn = SteyDateUtil.getNextDayYMD()
        }
        // roomCriteria is put as an extra, so its type has to be one an Intent can carry. A null
        // context opens nothing.
        if (context != null) {
            context.startActivity(
                Intent(
                    context,
                    HotelDetailActivity::class.java
                ).putExtra(
                    "from", from
                ).putExtra(
                    "projectId", projectId
                ).putExtra(
                    "roomTypeId", roomTypeId
                ).putExtra(
                    "checkInOn", checkInOn
                ).putExtra(
                    "checkOutOn", checkOutOn
                ).putExtra(
                    "promoCode", promoCode
                ).putExtra(
                    "roomCriteria", roomCriteria
                ).putExtra(
                    "isExclusive", isExclusive
                )
            )
        }
    }

    fun navToChatPage(
        context: Context?,
        conversationId: String,
        responderAccountId: String,
        isToUser: Boolean,
        displayName: String?,
        projectId: String?,
        avatar: String?,
        title: String?
    ) {
        // The current conversation id is recorded even when context is null and no screen opens.
        SessionAccessor.currentConversationId = conversationId
        val conversationMessages = SessionAccessor.conversationMessages
        var isOnline = false
        // Online status comes only from the cached message response for this conversation. With no
        // cache entry, or any presence other than "online", the chat opens as offline.
        if (conversationMessages.containsKey(conversationId)) {
            val messageResponse = conversationMessages.get(conversationId)
            if ("online" == messageResponse?.responderAccountInfo?.presenceStatus) {
                isOnline = true
            }
        }
        val intent = Intent(context, SteySupportActivity::class.java)
            .putExtra("responderAccountId", responderAccountId)
            .putExtra("isToUser", isToUser)
            .putExtra("isOnline", isOnline)
        // Optional values that are empty are left out instead of sent as empty strings, so the
        // chat screen sees them as absent.
        if (!TextUtils.isEmpty(displayName)) intent.putExtra(
            "displayName",
            displayName
        )
        if (!TextUtils.isEmpty(projectId)) intent.putExtra(
            "projectId",
            projectId
        )
        if (!TextUtils.isEmpty(avatar)) intent.putExtra(
            "avatar",
            avatar
        )
        if (!TextUtils.isEmpty(title)) intent.putExtra("title", title)
        if (context != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Opens the system's app-details settings page for this app's own package, where the user can
     * change permissions. The "package" scheme URI is what selects the app.
     */
    fun navToSystemSettingPage(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

}
