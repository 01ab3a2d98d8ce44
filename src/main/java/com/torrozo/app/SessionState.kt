/*
 * Keeps the app-wide session as fields on SessionState's companion object. These fields are filled
 * from SharedPreferencesUtil once, when the class is first initialized, and are changed by the
 * login, logout and survey-share functions. Derived values such as the project id or display name
 * are forwarded to SessionAccessor, which reads these same fields back. Many members are second
 * names for a single field, so a write through any one of them is seen by all. Logout blanks the
 * stored keys first and then resets the in-memory state through clearSession.
 */
package com.torrozo.app

import android.text.TextUtils
import app.helpers.PushAppContext
import logging.AppLogger
import app.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.torrozo.app.chat.GetServiceImAccountResponse
import com.torrozo.app.chat.MessageResponse
import com.torrozo.app.entity.AppInfoResponse
import com.torrozo.app.entity.GetAppVersionResponse
import com.torrozo.app.entity.GetPrivacySettingResponse
import com.torrozo.app.entity.GetProfileResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.ModuleResourceResponse
import com.torrozo.app.entity.NationalityBean
import com.torrozo.app.entity.RedDotResponse
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.entity.SurveyShareBean
import com.torrozo.app.entity.UserAgreementEntity
import com.torrozo.app.entity.UserInfoResponse
import com.torrozo.app.utils.DeviceUtil
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.SharedPreferencesUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The object itself carries no fields; its existence, through instance, only records that
 * getInstance has run since start or since the last logout.
 */
class SessionState {
    companion object {
            @Volatile
            @JvmField
            var instance: SessionState? = null

            /**
             * The SessionAccessor companion; INSTANCE, sessionHolder and session below are this
             * same object.
             */
            @JvmField
            val accessor = SessionAccessor.Companion

            @JvmField
            val INSTANCE = accessor

            @JvmField
            var retainedFlag = false
            @JvmField
            var retainedOption = false
            @JvmField
            var appInfo: AppInfoResponse.Data? = null
            @JvmField
            var userInfo: UserInfoResponse.Data? = null
            @JvmField
            var pushToken: String? = null
            @JvmField
            var profile: GetProfileResponse.Data? = null
            @JvmField
            var meProfile: MeProfileResponse.Data? = null
            @JvmField
            var currentProject: UserInfoResponse.Project? = null
            @JvmField
            var currentCity: UserInfoResponse.City? = null
            @JvmField
            var latitude = 0.0
            @JvmField
            var longitude = 0.0
            @JvmField
            var retainedList: List<*>? = null
            @JvmField
            var retainedState = false
            @JvmField
            var retainedMarker = false
            @JvmField
            var moduleResource: ModuleResourceResponse.Data? = null

            @Volatile
            @JvmField
            var reservations: ArrayList<ReservationEntity.Reservation>? = null

            @Volatile
            @JvmField
            var currentReservation: ReservationEntity.Reservation? = null

            // The tenant reservations of the stored list; setting it stores the whole list
            var tenantReservations: ArrayList<ReservationEntity.Reservation>
                get() = SessionAccessor.getTenantReservations()
                set(value) {
                    // Because the getter filters, reading back after a set drops other types:
                    // setting [tenant A, non-tenant B] and then reading gives [A].
                    reservations = value
                }

            // Chat conversations by conversationId, and the one open on screen
            @JvmField
            val conversationMap = ConcurrentHashMap<String, MessageResponse>()
            @JvmField
            var currentConversationId: String? = null

            // The nationalities the profile pages pick from and name
            @JvmField
            var pendingList: List<NationalityBean>? = null

            // Set while a WeChat payment is out; the WeChat result page then closes on its answer
            @JvmField
            var payPending = false

            // Whether the user's community profile is complete (checked by the home screen)
            @JvmField
            var isProfileComplete = false

            // ---- The same state under the names other callers use ----
            @JvmField
            val sessionHolder = accessor
            @JvmField
            val session = accessor
            /**
             * Each of these three returns conversationMap itself, not a copy.
             */
            val conversations: ConcurrentHashMap<String, MessageResponse>
                get() = conversationMap
            val conversationCache: ConcurrentHashMap<String, MessageResponse>
                get() = conversationMap
            val messageCache: ConcurrentHashMap<String, MessageResponse>
                get() = conversationMap
            /**
             * A second name for currentConversationId.
             */
            var flagL: String?
                get() = currentConversationId
                set(value) {
                    currentConversationId = value
                }
            /**
             * Reads and writes dexToken, the same field that DEX_TOKEN and
             * SessionAccessor.dexToken reach.
             */
            var access_token: String?
                get() = dexToken
                set(value) {
                    dexToken = value
                }
            /**
             * All three read firstInstall, which the restore sets from the 'first_install' key.
             */
            val analyticsDisabled: Boolean
                get() = firstInstall
            val isAnalyticsDisabled: Boolean
                get() = firstInstall
            val isInvalid: Boolean
                get() = firstInstall
            var surveyShareList: MutableList<SurveyShareBean>?
                get() = surveyShares
                set(value) {
                    surveyShares = value
                }
            /**
             * Writes isProfileComplete, which SessionAccessor.canViewOtherProfiles also reads.
             */
            var profileCompleted: Boolean
                get() = isProfileComplete
                set(value) {
                    isProfileComplete = value
                }
            val profileInfoComplete: Boolean
                get() = isProfileComplete
            val reservation: ReservationEntity.Reservation?
                get() = currentReservation
            /**
             * accountMobile and loginUsername read the saved login account that the restore and
             * saveLoginCredentials fill.
             */
            val accountMobile: String?
                get() = mobile
            val loginUsername: String?
                get() = registerDisplayName
            val projectId: String
                @JvmName("projectIdValue") get() = SessionAccessor.getProjectId2()
            val projectId2: String
                @JvmName("projectId2Value") get() = SessionAccessor.getProjectId2()
            val spaceId: String
                @JvmName("spaceIdValue") get() = SessionAccessor.getSpaceId()
            val userId: String
                @JvmName("userIdValue") get() = SessionAccessor.getUserId()
            val displayName: String
                @JvmName("displayNameValue") get() = SessionAccessor.getDisplayName()
            val firstName: String?
                @JvmName("firstNameValue") get() = SessionAccessor.getFirstName()
            val lastName: String?
                @JvmName("lastNameValue") get() = SessionAccessor.getLastName()
            val allProjects: List<UserInfoResponse.Project>
                @JvmName("allProjectsValue") get() = SessionAccessor.getAllProjects()
            /**
             * This companion has no getTenantProjectId or getProjectCode function, so these two
             * keep their default getter names.
             */
            val tenantProjectId: String?
                get() = SessionAccessor.getTenantProjectId()
            val projectCode: String
                get() = SessionAccessor.getProjectCode()
            val isNonGuest: Boolean
                @JvmName("isNonGuestValue") get() = SessionAccessor.isNonGuest()

            // Chat: the newest sequence number seen per conversation
            @JvmField
            val latestSequenceNumbers = ConcurrentHashMap<String, Long>()

            // Flags that the screens set and read
            @JvmField
            var imConnected = false
            @JvmField
            var isKickedByOtherDevice = false
            @JvmField
            var kickedByOther = false
            @JvmField
            var reconnectDisabled = false
            @JvmField
            var reconnectSuspended = false
            @JvmField
            var isBackFromSpaceDetail = false
            @JvmField
            var spaceDetailClosed = false
            @JvmField
            var isHomeDestroyed = false
            @JvmField
            var isFlagR = false
            @JvmField
            var isFlagS = false
            @JvmField
            var hideMissingRed = false
            @JvmField
            var showCreateMenu = false
            @JvmField
            var canCreateEvent = false
            @JvmField
            var roomPhone: String? = null
            @JvmField
            var paramData: GetPrivacySettingResponse.Data? = null

            // Payment flows in flight (each payment page sets its own and clears it on return)
            @JvmField
            var wechatPayStarted = false
            @JvmField
            var wechatServicePayStarted = false
            @JvmField
            var webPayStarted = false
            @JvmField
            var asiapayPending = false
            @JvmField
            var asiapayStarted = false
            @JvmField
            var contractExtendPayStarted = false
            @JvmField
            var paymentResultPending = false
            @JvmField
            var isWxPay = false
            @JvmField
            var isWxPayPending = false
            @JvmField
            var isAsiapay = false

            @Volatile
            @JvmField
            var sessionVolatileFlag = false
            @JvmField
            var sessionFlag = false
            @JvmField
            var sessionOption = false
            @JvmField
            var sessionMarker = false
            @JvmField
            var userAgreement: UserAgreementEntity.Data? = null
            @JvmField
            var redDot: RedDotResponse.Data? = null
            @JvmField
            var imAccount: GetServiceImAccountResponse.Data? = null
            var serviceImAccount: GetServiceImAccountResponse.Data?
                get() = imAccount
                set(value) {
                    imAccount = value
                }
            @JvmField
            var appVersion: GetAppVersionResponse.Data? = null
            /**
             * Never null: it starts as Data(null), and clearSession puts back a fresh Data(null)
             * rather than null.
             */
            @JvmField
            var privacySetting = GetPrivacySettingResponse.Data(null)
            /**
             * Both caches are emptied by clearSession, which logout calls when an instance exists.
             */
            @JvmField
            val primaryCache = ConcurrentHashMap<Any, Any>()
            @JvmField
            val secondaryCache = ConcurrentHashMap<Any, Any>()
            /**
             * These defaults are assigned before the init block below, which then overwrites them
             * from storage.
             */
            @JvmField
            var userNumber: String? = ""
            @JvmField
            var avatar: String? = ""
            @JvmField
            var currentLabel: String? = ""
            @JvmField
            var userUuid: String? = ""
            /**
             * Defaults to false here, but the restore sets it to true whenever the 'first_install'
             * key is missing.
             */
            @JvmField
            var firstInstall = false
            var FIRST_INSTALL: Boolean
                get() = firstInstall
                set(value) {
                    firstInstall = value
                }
            val isFirstInstall: Boolean
                get() = firstInstall

            @Volatile
            @JvmField
            var dexToken: String? = null
            var DEX_TOKEN: String?
                get() = dexToken
                set(value) {
                    dexToken = value
                }
            @JvmField
            var mobile: String? = null
            @JvmField
            var nationCode: String? = null
            @JvmField
            var email: String? = null
            @JvmField
            var registerDisplayName: String? = null
            /**
             * Held only in memory: saveLoginCredentials sets it without storing it, and the
             * restore removes any stored copy.
             */
            @JvmField
            var loginPassword: String? = null
            /**
             * Restored from 'surveyData' and written back there by recordSurveyShare and
             * resetSurveyShares.
             */
            @JvmField
            var surveyShares: MutableList<SurveyShareBean>? = null

            // A WeChat or AsiaPay payment was started: the paying screen checks its status on resume.
            @JvmField
            var wechatPayPending = false
            @JvmField
            var asiaPayPending = false
            // Set with wechatPayPending: the WeChat result page closes itself on the next response.
            @JvmField
            var finishOnWxResp = false
            // Set when the space room detail screen is closed.
            @JvmField
            var spaceRoomDetailClosed = false

            /**
             * Runs once per process, when the SessionState class is first initialized. It sits
             * after every field so that their defaults are assigned first; placed above them,
             * later initializers such as userNumber = "" would overwrite the restored values. The
             * whole restore shares one try, so an exception at one key leaves every later key
             * unrestored: for example, a failure on profile leaves meProfile, appInfo and userInfo
             * null.
             */
            init {
                try {
                    AppLogger.d("initUserClass: ")

                    // Init first_install flag
                    SessionState.FIRST_INSTALL = SharedPreferencesUtil.getInstance().getBoolean("first_install", true)
                    // The value just read, which is true when the key is missing, is written back
                    // so the key exists from then on; this block never turns it false.
                    SharedPreferencesUtil.getInstance().put("first_install", SessionState.FIRST_INSTALL)

                    // Restore Dex token
                    SessionState.DEX_TOKEN = SharedPreferencesUtil.getInstance().getString("dex_token", "")

                    // Restore user number
                    SessionState.userNumber = SharedPreferencesUtil.getInstance().getString("userNumber", "")

                    // Restore user avatar
                    SessionState.avatar = SharedPreferencesUtil.getInstance().getString("avatar", "")
                    // Writing back the value just read keeps the key present; the same is done for
                    // userUUID below.
                    SharedPreferencesUtil.getInstance().put("avatar", SessionState.avatar)

                    // Restore user UUID
                    SessionState.userUuid = SharedPreferencesUtil.getInstance().getString("userUUID", "")
                    SharedPreferencesUtil.getInstance().put("userUUID", SessionState.userUuid)

                    // Restore saved login account
                    SessionState.mobile = SharedPreferencesUtil.getInstance().getString("USER_ACCOUNT_MOBILE")
                    SessionState.nationCode = SharedPreferencesUtil.getInstance().getString("NATIONCODE")
                    SessionState.email = SharedPreferencesUtil.getInstance().getString("EMAIL")
                    SessionState.registerDisplayName = SharedPreferencesUtil.getInstance().getString("LOGINUSERNAME")
                    // The password is kept for this run only; one an earlier version stored is removed.
                    SharedPreferencesUtil.getInstance().remove("LOGINPASSWORD")

                    // Restore pushToken
                    SessionAccessor.setPushToken(SharedPreferencesUtil.getInstance().getString("pushToken"))

                    // Restore profile
                    val profileJson = SharedPreferencesUtil.getInstance().getString("profile")
                    // Missing or empty text skips the object and leaves it null; an entry that
                    // logout blanked with '' is skipped the same way.
                    if (!TextUtils.isEmpty(profileJson)) {
                        val profile = GsonUtil.create().b(
                            GetProfileResponse.Data::class.java,
                            profileJson
                        ) as GetProfileResponse.Data
                        // The setter stores the same value again under 'profile'; meProfile,
                        // appInfo, userInfo and moduleResource below do likewise.
                        SessionAccessor.setProfile(profile)
                    }

                    // Restore meProfile
                    val meProfileJson = SharedPreferencesUtil.getInstance().getString("meProfile")
                    if (!TextUtils.isEmpty(meProfileJson)) {
                        val meProfile = GsonUtil.create().b(
                            MeProfileResponse.Data::class.java,
                            meProfileJson
                        ) as MeProfileResponse.Data
                        SessionAccessor.setMeProfile(meProfile)
                    }

                    // Restore appInfo
                    val appInfoJson = SharedPreferencesUtil.getInstance().getString("appInfoData")
                    if (!TextUtils.isEmpty(appInfoJson)) {
                        val appInfo = GsonUtil.create().b(
                            AppInfoResponse.Data::class.java,
                            appInfoJson
                        ) as AppInfoResponse.Data
                        SessionAccessor.setAppInfo(appInfo)
                    }

                    // Restore userInfoData
                    val userInfoJson = SharedPreferencesUtil.getInstance().getString("userInfoData")
                    if (!TextUtils.isEmpty(userInfoJson)) {
                        val userInfo = GsonUtil.create().b(
                            UserInfoResponse.Data::class.java,
                            userInfoJson
                        ) as UserInfoResponse.Data
                        // setUserInfo also recomputes showCreateMenu and canCreateEvent from the
                        // permissions, since those flags are not stored on their own.
                        SessionAccessor.setUserInfo(userInfo)
                    }

                    // Restore surveyData
                    val surveyJson = SharedPreferencesUtil.getInstance().getString("surveyData")
                    if (!TextUtils.isEmpty(surveyJson)) {
                        // Assigned directly, without a setter, so nothing is written back; the
                        // TypeToken carries the element type of the generic list.
                        SessionState.surveyShares = GsonUtil.create().c(
                            surveyJson,
                            object : TypeToken<MutableList<SurveyShareBean>>() {}.type
                        ) as MutableList<SurveyShareBean>
                    }

                    // Restore moduleResource
                    val moduleResourceJson = SharedPreferencesUtil.getInstance().getString("moduleResource")
                    if (!TextUtils.isEmpty(moduleResourceJson)) {
                        val moduleResource = GsonUtil.create().c(
                            moduleResourceJson,
                            object : TypeToken<ModuleResourceResponse.Data>() {}.type
                        ) as ModuleResourceResponse.Data
                        SessionAccessor.setModuleResource(moduleResource)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Lazily creates the shared SessionState, as SessionAccessor.getInstance does
            @JvmStatic
            fun getInstance(): SessionState = accessor.getInstance()

            // Makes sure the stored session has been read back (the same as getInstance)
            @JvmStatic
            fun init(): SessionState = getInstance()

            @JvmStatic
            fun syncState(): SessionState = getInstance()

            @JvmStatic
            fun getProjectId(): String = SessionAccessor.getProjectId2()

            @JvmStatic
            fun getProjectId2(): String = SessionAccessor.getProjectId2()

            @JvmStatic
            fun getUserId(): String = SessionAccessor.getUserId()

            @JvmStatic
            fun getAvatar(): String = SessionAccessor.getAvatar()

            @JvmStatic
            fun isNonGuest(): Boolean = SessionAccessor.isNonGuest()

            @JvmStatic
            fun getSpaceId(): String = SessionAccessor.getSpaceId()

            @JvmStatic
            fun getDisplayName(): String = SessionAccessor.getDisplayName()

            @JvmStatic
            fun getFirstName(): String? = SessionAccessor.getFirstName()

            @JvmStatic
            fun getLastName(): String? = SessionAccessor.getLastName()

            @JvmStatic
            fun getNationCode(): String? = SessionAccessor.getNationCode()

            @JvmStatic
            fun getWechatAppId(): String? = SessionAccessor.getWechatAppId()

            @JvmStatic
            fun getCurrentProject(): UserInfoResponse.Project? = SessionAccessor.getCurrentProject()

            @JvmStatic
            fun getAllProjects(): List<UserInfoResponse.Project> = SessionAccessor.getAllProjects()

            @JvmStatic
            fun setMeProfile(meProfile: MeProfileResponse.Data?) = SessionAccessor.setMeProfile(meProfile)

            @JvmStatic
            fun setModuleResources(moduleResource: ModuleResourceResponse.Data?) = SessionAccessor.setModuleResource(moduleResource)

            @JvmStatic
            fun saveLoginCredentials(mobile: String?, nationCode: String?, email: String?, userName: String?, password: String?) {
                // Each group is saved only when its key value is non-empty, so a later call with
                // only an email keeps the earlier mobile. The nation code is stored through
                // getNationCode, read after the field is set: '+852' stays '+852' in memory but is
                // stored as '852', and the next restore puts '852' into the field.
                if (!TextUtils.isEmpty(mobile)) {
                    SessionState.mobile = mobile
                    SessionState.nationCode = nationCode
                    SharedPreferencesUtil.getInstance().put("USER_ACCOUNT_MOBILE", mobile)
                    SharedPreferencesUtil.getInstance().put("NATIONCODE", SessionAccessor.getNationCode())
                }

                if (!TextUtils.isEmpty(email)) {
                    SessionState.email = email
                    SharedPreferencesUtil.getInstance().put("EMAIL", email)
                }

                if (!TextUtils.isEmpty(userName)) {
                    SessionState.registerDisplayName = userName
                    // The password is kept in memory only, and only when a user name is given.
                    SessionState.loginPassword = password
                    SharedPreferencesUtil.getInstance().put("LOGINUSERNAME", userName)
                }
            }

            @JvmStatic
            fun saveAccount(mobile: String?, countryCode: String?, email: String?) {
                // Unlike saveLoginCredentials, this writes only to memory, so the values are gone
                // once the process restarts.
                if (!TextUtils.isEmpty(mobile)) {
                    SessionState.mobile = mobile
                    SessionState.nationCode = countryCode
                }

                if (!TextUtils.isEmpty(email)) {
                    SessionState.email = email
                }

                val name = null
                if (!TextUtils.isEmpty(name)) {
                    SessionState.registerDisplayName = null
                    SessionState.loginPassword = null
                }
            }

            // Persists the red dots after one is cleared, as the setters persist their values.
            @JvmStatic
            fun save() {
                SharedPreferencesUtil.getInstance().put("redDot", GsonUtil.create().f(SessionState.redDot))
            }

            @JvmStatic
            fun clearSession() {
                // Resets only in-memory fields and touches no stored key; userInfo, the profiles
                // and the tokens are left for logout to clear.
                SessionState.reservations = null
                SessionState.privacySetting = GetPrivacySettingResponse.Data(null)
                SessionState.currentReservation = null
                SessionState.currentProject = null
                SessionState.sessionFlag = false
                SessionState.sessionOption = false
                SessionState.sessionMarker = false
                SessionState.userAgreement = null
                SessionState.redDot = null
                SessionState.sessionVolatileFlag = false
                // serviceImAccount writes imAccount.
                SessionState.serviceImAccount = null
                SessionState.appVersion = null
                SessionState.primaryCache.clear()
                SessionState.secondaryCache.clear()
            }

            @JvmStatic
            fun logout() {
                // The push unregister comes first, and only on Xiaomi devices past their first
                // install.
                if (DeviceUtil.isXiaoMi() && !SessionState.FIRST_INSTALL) {
                    PushAppContext.unregisterPush(AppUtils.getMainInstance())
                }

                // Each value is cleared in memory and its key set to '', so the restore on the
                // next start finds nothing to load.
                SessionState.DEX_TOKEN = ""
                SharedPreferencesUtil.getInstance().put("dex_token", "")

                SessionState.userNumber = ""
                SharedPreferencesUtil.getInstance().put("userNumber", "")

                SessionState.userUuid = ""
                SharedPreferencesUtil.getInstance().put("userUUID", "")
                SharedPreferencesUtil.getInstance().put("userUUID", "")

                SessionAccessor.setPushToken("")
                SharedPreferencesUtil.getInstance().put("pushToken", "")

                // The setter stores what f gives for null under the key; the put that follows
                // overwrites it with '', which the restore's empty check skips.
                SessionAccessor.setAppInfo(null)
                SharedPreferencesUtil.getInstance().put("appInfoData", "")

                // Passing null here also turns showCreateMenu and canCreateEvent off.
                SessionAccessor.setUserInfo(null)
                SharedPreferencesUtil.getInstance().put("userInfoData", "")

                SessionAccessor.setProfile(null)
                SharedPreferencesUtil.getInstance().put("profile", "")

                SessionAccessor.setMeProfile(null)
                SharedPreferencesUtil.getInstance().put("meProfile", "")

                SessionState.avatar = ""
                SharedPreferencesUtil.getInstance().put("avatar", "")
                SharedPreferencesUtil.getInstance().put("avatar", "")

                // clearSession runs only if getInstance was called in this process; the saved
                // login account (mobile, nation code, email and user name) is left in place.
                if (SessionState.instance != null) {
                    clearSession()
                }

                // The next getInstance builds a new object, but the companion's restore does not
                // run again, since it belongs to class initialization.
                SessionState.instance = null
            }

            @JvmStatic
            fun recordSurveyShare(surveyId: String, projectId: String) {
                // A null list is replaced by a new CopyOnWriteArrayList holding only this record,
                // built with 1 and false.
                if (SessionState.surveyShares == null) {
                    SessionState.surveyShares = CopyOnWriteArrayList()
                    val record1 = SurveyShareBean(surveyId, projectId, 1, false)
                    SessionState.surveyShares?.add(record1)
                } else {
                    var exists = false
                    // Every entry with this surveyId gets one more open, whatever its projectId,
                    // and a new record is added only when none matched. For example, with S1
                    // stored for project P1 at 2 opens, recording S1 for P9 gives S1 3 opens and
                    // no P9 entry.
                    SessionState.surveyShares?.forEach {
                        if (surveyId == it.surveyId) {
                            exists = true
                            it.openTimes = it.openTimes + 1
                        }
                    }

                    if (!exists) {
                        val record2 = SurveyShareBean(surveyId, projectId, 1, false)
                        SessionState.surveyShares!!.add(record2)
                    }
                }

                // The whole list is stored after every call, under the 'surveyData' key that the
                // restore reads.
                val surveyJson = GsonUtil.create().f(SessionState.surveyShares)
                SharedPreferencesUtil.getInstance().put("surveyData", surveyJson)
            }

            @JvmStatic
            fun getCityForReservation(reservation: ReservationEntity.Reservation): String {
                var city = ""
                val projects = SessionAccessor.getAllProjects()
                // Takes the first project with a matching projectId; no match, or a null city,
                // gives ''.
                val project = projects.firstOrNull { it.projectId == reservation.projectId }
                if (project != null) {
                    city = project.city ?: ""
                }
                return city
            }

            @JvmStatic
            fun isEligible(): Boolean {
                AppLogger.d("haveOrderOrIsStaff: ${SessionState.userInfo?.user?.userResidentTag},${SessionAccessor.isStaff()}")
                // True for either of the two guest tags or for staff; with a null userInfo, only
                // the staff check can make it true.
                return "apartment_guest" == SessionState.userInfo?.user?.userResidentTag ||
                        "hotel_guest" == SessionState.userInfo?.user?.userResidentTag ||
                        SessionAccessor.isStaff()
            }

            @JvmStatic
            fun resetSurveyShares(projectId: String) {
                val shares = SessionState.surveyShares
                // A null list stores nothing. Otherwise every entry of the project is set back to
                // 0 opens and haveClose false, and the full list is stored even when no entry
                // matched.
                if (shares != null) {
                    shares.forEach {
                        if (projectId == it.projectId) {
                            it.openTimes = 0
                            it.haveClose = false
                        }
                    }

                    val surveyJson = GsonUtil.create().f(SessionState.surveyShares)
                    SharedPreferencesUtil.getInstance().put("surveyData", surveyJson)
                }
            }
        }
}
