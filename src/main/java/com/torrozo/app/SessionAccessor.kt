/*
 * Gives read and write access to the session values kept as fields on SessionState's companion,
 * through the SessionAccessor companion that SessionState.accessor also points to. The setters
 * first assign the field in memory and then store a value through SharedPreferencesUtil under a
 * fixed key: setPushToken stores the raw token, and the others store GsonUtil.create().f of the
 * value. SessionState's restore reads those keys back. The getters store nothing and derive each
 * value from several sources with fallbacks, such as the chosen project, then the default one,
 * then the first. Most members at the end repeat another getter under a second name.
 */
package com.torrozo.app

import android.text.TextUtils
import com.torrozo.app.chat.MessageResponse
import com.torrozo.app.entity.AppInfoResponse
import com.torrozo.app.entity.GetProfileResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.ModuleResourceResponse
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.entity.SurveyShareBean
import com.torrozo.app.entity.UserAgreementEntity
import com.torrozo.app.entity.UserInfoResponse
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.SharedPreferencesUtil
import java.util.concurrent.ConcurrentHashMap

// The companion is itself a SessionAccessor, so SessionState.accessor serves both kinds of callers
open class SessionAccessor {
    /**
     * Apart from the two pendingPaymentCheck flags, every value read or written here lives in
     * SessionState's companion fields.
     */
    companion object : SessionAccessor() {
            // Returns the stored nation code without a leading "+"
            @JvmStatic
            fun getNationCode(): String? {
                val nationCode = SessionState.nationCode
                // Strips a leading '+' only when something follows it: '+852' gives '852', while
                // '+' alone, '852' and null come back unchanged.
                return if (!TextUtils.isEmpty(nationCode) && nationCode!!.length > 1 && nationCode.startsWith("+")) {
                    nationCode.substring(1)
                } else {
                    nationCode
                }
            }

            // ---- Setters persisting to SharedPreferences ----

            @JvmStatic
            fun setProfile(profile: GetProfileResponse.Data?) {
                // The field is set before anything is stored, so if storing throws, the new value
                // is still visible for this run and the exception is only printed; setMeProfile,
                // setAppInfo, setModuleResource and setUserInfo follow the same order.
                try {
                    SessionState.profile = profile
                    val profileJson = GsonUtil.create().f(profile)
                    SharedPreferencesUtil.getInstance().put("profile", profileJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun setMeProfile(meProfile: MeProfileResponse.Data?) {
                try {
                    SessionState.meProfile = meProfile
                    val meProfileJson = GsonUtil.create().f(meProfile)
                    SharedPreferencesUtil.getInstance().put("meProfile", meProfileJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun setAppInfo(appInfo: AppInfoResponse.Data?) {
                try {
                    SessionState.appInfo = appInfo
                    val appInfoJson = GsonUtil.create().f(appInfo)
                    SharedPreferencesUtil.getInstance().put("appInfoData", appInfoJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun setModuleResource(moduleResource: ModuleResourceResponse.Data?) {
                try {
                    SessionState.moduleResource = moduleResource
                    val moduleResourceJson = GsonUtil.create().f(moduleResource)
                    SharedPreferencesUtil.getInstance().put("moduleResource", moduleResourceJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun setPushToken(token: String?) {
                // Stored exactly as given, with no conversion; logout passes an empty string here.
                SessionState.pushToken = token
                SharedPreferencesUtil.getInstance().put("pushToken", token)
            }

            @JvmStatic
            fun setUserInfo(data: UserInfoResponse.Data?) {
                try {
                    SessionState.userInfo = data
                    // The community permission lets the resident create events (Community add menu, My events).
                    SessionState.showCreateMenu = data?.permissions?.contains("community") == true
                    // canCreateEvent always mirrors showCreateMenu, so a null data, or one without
                    // the 'community' permission, turns both off.
                    SessionState.canCreateEvent = SessionState.showCreateMenu
                    val userInfoJson = GsonUtil.create().f(data)
                    SharedPreferencesUtil.getInstance().put("userInfoData", userInfoJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun isNonGuest(): Boolean {
                // Staff are never counted as non-guests, even when their user tag is 'non_guest';
                // a null userInfo or user gives false.
                return "non_guest" == SessionState.userInfo?.user?.userResidentTag && !isStaff()
            }

            @JvmStatic
            fun isStaff(): Boolean {
                // Either profile object can mark the user as staff; if both are null the result is
                // false.
                return SessionState.meProfile?.isStaff == true || SessionState.profile?.isStaff == true
            }

            @JvmStatic
            fun getCurrentProject(): UserInfoResponse.Project? {
                // Falls back in order: the project chosen explicitly, then the first project
                // flagged isDefault, then the first project of all, and null when userInfo has
                // none; with no choice made and projects [A, B(default)], B is returned.
                return SessionState.currentProject
                    ?: SessionState.userInfo?.getAllProjects()?.firstOrNull { it.isDefault }
                    ?: SessionState.userInfo?.getAllProjects()?.firstOrNull()
            }

            @JvmStatic
            fun getProjectId2(): String {
                // Gives an empty string when no project resolves or its projectId is null;
                // getProjectId and all the projectId properties route here.
                return getCurrentProject()?.projectId ?: ""
            }

            @JvmStatic
            fun getTenantProjectId(): String? {
                // Builds the whole tenant list only to read its head: the first tenant
                // reservation's projectId, or null when there is none.
                val tenantReservations = getTenantReservations()
                return if (tenantReservations.isNotEmpty()) {
                    tenantReservations[0].projectId
                } else {
                    null
                }
            }

            @JvmStatic
            fun getAllProjects(): List<UserInfoResponse.Project> {
                return SessionState.userInfo?.getAllProjects() ?: listOf()
            }

            @JvmStatic
            fun getProjectCode(): String {
                return getCurrentProject()?.code ?: ""
            }

            @JvmStatic
            fun getTenantReservations(): ArrayList<ReservationEntity.Reservation> {
                val tenantReservations = ArrayList<ReservationEntity.Reservation>()
                // Returns a fresh list on each call, so changes to it do not reach
                // SessionState.reservations; a null reservations list gives an empty result.
                SessionState.reservations?.forEach {
                    if ("tenant" == it.typeC) {
                        tenantReservations.add(it)
                    }
                }
                return tenantReservations
            }

            @JvmStatic
            fun getSpaceId(): String {
                // Comes only from the current reservation, not from the reservation list; empty
                // when none is set.
                return SessionState.currentReservation?.spaceId ?: ""
            }

            @JvmStatic
            fun getDisplayName(): String {
                // The branch is picked by which object exists, not by whether its name is filled:
                // when meProfile is present with a null displayName, the result is '' even if
                // profile has a name.
                return when {
                    SessionState.meProfile != null -> SessionState.meProfile?.displayName ?: ""
                    SessionState.profile != null -> SessionState.profile?.displayName ?: ""
                    else -> SessionState.userInfo?.user?.displayName ?: ""
                }
            }

            @JvmStatic
            fun getFirstName(): String? {
                // Prefers profile over meProfile, the opposite order to getDisplayName; as there,
                // an object that is present with a null name yields null without falling back.
                return when {
                    SessionState.profile != null -> SessionState.profile?.firstName
                    SessionState.meProfile != null -> SessionState.meProfile?.firstName
                    else -> SessionState.userInfo?.user?.firstName
                }
            }

            @JvmStatic
            fun getLastName(): String? {
                // Uses the same order as getFirstName, so the first and last name always come from
                // the same object.
                return when {
                    SessionState.profile != null -> SessionState.profile?.lastName
                    SessionState.meProfile != null -> SessionState.meProfile?.lastName
                    else -> SessionState.userInfo?.user?.lastName
                }
            }

            @JvmStatic
            fun getAvatar(): String {
                // A stored avatar wins whenever it is non-empty; otherwise the userInfo avatarUrl
                // is used, and then ''.
                return if (!TextUtils.isEmpty(SessionState.avatar)) SessionState.avatar!! else SessionState.userInfo?.user?.avatarUrl ?: ""
            }

            @JvmStatic
            fun getUserNumber(): String {
                // The value restored from the 'userNumber' key wins when it is non-empty; the
                // userInfo number is only the fallback.
                return if (!TextUtils.isEmpty(SessionState.userNumber)) {
                    SessionState.userNumber!!
                } else {
                    SessionState.userInfo?.user?.userNumber ?: ""
                }
            }

            @JvmStatic
            fun getUserId(): String {
                // Same pattern with userUuid, which is restored from the 'userUUID' key.
                return if (!TextUtils.isEmpty(SessionState.userUuid)) {
                    SessionState.userUuid!!
                } else {
                    SessionState.userInfo?.user?.userId ?: ""
                }
            }

            @JvmStatic
            fun getWechatAppId(): String? {
                // Null as soon as any link in the chain is missing.
                return SessionState.appInfo?.connect?.wechat?.app?.appId
            }

            // ---- The same values under the names other callers read them by ----

            // Makes sure the stored session has been read back (as getInstance does)
            @JvmStatic
            fun syncState(): SessionState = getInstance()

            @JvmStatic
            fun restore(): SessionState = getInstance()

            @JvmStatic
            fun refresh(): SessionState = getInstance()

            // A payment-status check is owed when the service payment page comes back
            var pendingPaymentCheck = false
            var pendingPaymentCheckAlt = false

            // The current project's id (the survey shares and community calls key on it)
            @JvmStatic
            fun getProjectId(): String = getProjectId2()

            val projectId: String
                @JvmName("projectIdValue") get() = getProjectId2()
            val projectId2: String
                @JvmName("projectId2Value") get() = getProjectId2()
            val nationCode: String?
                @JvmName("nationCodeValue") get() = getNationCode()
            /**
             * There is no getCurrentProjectId or getActiveProjectId function, so these two keep
             * their default getter names.
             */
            val currentProjectId: String
                get() = getProjectId2()
            val activeProjectId: String
                get() = getProjectId2()
            val userId: String
                @JvmName("userIdValue") get() = getUserId()
            val spaceId: String
                @JvmName("spaceIdValue") get() = getSpaceId()
            val avatar: String
                @JvmName("avatarValue") get() = getAvatar()
            val userNumber: String
                @JvmName("userNumberValue") get() = getUserNumber()
            val displayName: String
                @JvmName("displayNameValue") get() = getDisplayName()
            val wechatAppId: String?
                @JvmName("wechatAppIdValue") get() = getWechatAppId()
            val projectCode: String
                @JvmName("projectCodeValue") get() = getProjectCode()
            val tenantReservations: ArrayList<ReservationEntity.Reservation>
                @JvmName("tenantReservationsValue") get() = getTenantReservations()
            /**
             * dexToken and the properties after it read SessionState fields directly, with no
             * fallback; analyticsDisabled is firstInstall and canViewOtherProfiles is
             * isProfileComplete under other names.
             */
            val dexToken: String?
                get() = SessionState.dexToken
            val analyticsDisabled: Boolean
                get() = SessionState.firstInstall
            val surveyShareList: MutableList<SurveyShareBean>?
                get() = SessionState.surveyShares
            val userInfo: UserInfoResponse.Data?
                get() = SessionState.userInfo
            val userData: UserInfoResponse.Data?
                get() = SessionState.userInfo
            var userAgreement: UserAgreementEntity.Data?
                get() = SessionState.userAgreement
                set(value) {
                    SessionState.userAgreement = value
                }
            val currentReservation: ReservationEntity.Reservation?
                get() = SessionState.currentReservation
            var currentConversationId: String?
                get() = SessionState.currentConversationId
                set(value) {
                    SessionState.currentConversationId = value
                }
            /**
             * Returns the same map object as SessionState.conversationMap, so entries put through
             * this view land in the shared map.
             */
            val conversationMessages: ConcurrentHashMap<String, MessageResponse>
                get() = SessionState.conversationMap
            val canViewOtherProfiles: Boolean
                get() = SessionState.isProfileComplete
        }

    // Lazily creates the shared SessionState with double-checked locking
    fun getInstance(): SessionState {
        // Checks once without the lock and again inside it, so two racing threads still create
        // only one SessionState; instance being @Volatile lets the unlocked read see that object.
        // The lock is the receiver, which for calls through SessionState.getInstance is always
        // this companion.
        return SessionState.instance ?: synchronized(this) {
            SessionState.instance ?: SessionState().also { SessionState.instance = it }
        }
    }
}
