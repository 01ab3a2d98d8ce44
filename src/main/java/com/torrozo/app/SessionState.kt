package com.torrozo.app

import android.text.TextUtils
import app.helpers.PushAppContext
import logging.AppLogger
import app.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.torrozo.app.chat.GetServiceImAccountResponse
import com.torrozo.app.entity.AppInfoResponse
import com.torrozo.app.entity.GetAppVersionResponse
import com.torrozo.app.entity.GetPrivacySettingResponse
import com.torrozo.app.entity.GetProfileResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.ModuleResourceResponse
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

class SessionState {
    companion object {
            @Volatile
            var instance: SessionState? = null

            val accessor = SessionAccessor()

            var retainedFlag = false
            var retainedOption = false
            var appInfo: AppInfoResponse.Data? = null
            var userInfo: UserInfoResponse.Data? = null
            var pushToken: String? = null
            var profile: GetProfileResponse.Data? = null
            var meProfile: MeProfileResponse.Data? = null
            var currentProject: UserInfoResponse.Project? = null
            var currentCity: UserInfoResponse.City? = null
            var latitude = 0.0
            var longitude = 0.0
            var retainedList: List<*>? = null
            var retainedState = false
            var retainedMarker = false
            var moduleResource: ModuleResourceResponse.Data? = null

            @Volatile
            var reservations: ArrayList<ReservationEntity.Reservation>? = null

            @Volatile
            var currentReservation: ReservationEntity.Reservation? = null

            @Volatile
            var sessionVolatileFlag = false
            var sessionFlag = false
            var sessionOption = false
            var sessionMarker = false
            var userAgreement: UserAgreementEntity.Data? = null
            var redDot: RedDotResponse.Data? = null
            var serviceImAccount: GetServiceImAccountResponse.Data? = null
            var appVersion: GetAppVersionResponse.Data? = null
            var privacySetting = GetPrivacySettingResponse.Data(null)
            val primaryCache = ConcurrentHashMap<Any, Any>()
            val secondaryCache = ConcurrentHashMap<Any, Any>()
            var userNumber: String? = ""
            var avatar: String? = ""
            var currentLabel: String? = ""
            var userUuid: String? = ""
            var FIRST_INSTALL = false

            @Volatile
            var DEX_TOKEN: String? = null
            var mobile: String? = null
            var nationCode: String? = null
            var email: String? = null
            var registerDisplayName: String? = null
            var loginPassword: String? = null
            var surveyShares: MutableList<SurveyShareBean>? = null

            // A WeChat or AsiaPay payment was started: the paying screen checks its status on resume.
            var wechatPayPending = false
            var asiaPayPending = false
            // Set with wechatPayPending: the WeChat result page closes itself on the next response.
            var finishOnWxResp = false
            // Set when the space room detail screen is closed.
            var spaceRoomDetailClosed = false

            init {
                try {
                    AppLogger.d("initUserClass: ")

                    // Init first_install flag
                    SessionState.FIRST_INSTALL = SharedPreferencesUtil.getInstance().getBoolean("first_install", true)
                    SharedPreferencesUtil.getInstance().put("first_install", SessionState.FIRST_INSTALL)

                    // Restore Dex token
                    SessionState.DEX_TOKEN = SharedPreferencesUtil.getInstance().getString("dex_token", "")

                    // Restore user number
                    SessionState.userNumber = SharedPreferencesUtil.getInstance().getString("userNumber", "")

                    // Restore user avatar
                    SessionState.avatar = SharedPreferencesUtil.getInstance().getString("avatar", "")
                    SharedPreferencesUtil.getInstance().put("avatar", SessionState.avatar)

                    // Restore user UUID
                    SessionState.userUuid = SharedPreferencesUtil.getInstance().getString("userUUID", "")
                    SharedPreferencesUtil.getInstance().put("userUUID", SessionState.userUuid)

                    // Restore saved login account
                    SessionState.mobile = SharedPreferencesUtil.getInstance().getString("USER_ACCOUNT_MOBILE")
                    SessionState.nationCode = SharedPreferencesUtil.getInstance().getString("NATIONCODE")
                    SessionState.email = SharedPreferencesUtil.getInstance().getString("EMAIL")
                    SessionState.registerDisplayName = SharedPreferencesUtil.getInstance().getString("LOGINUSERNAME")
                    SessionState.loginPassword = SharedPreferencesUtil.getInstance().getString("LOGINPASSWORD")

                    // Restore pushToken
                    SessionAccessor.setPushToken(SharedPreferencesUtil.getInstance().getString("pushToken"))

                    // Restore profile
                    val profileJson = SharedPreferencesUtil.getInstance().getString("profile")
                    if (!TextUtils.isEmpty(profileJson)) {
                        val profile = GsonUtil.create().b(
                            GetProfileResponse.Data::class.java,
                            profileJson
                        ) as GetProfileResponse.Data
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
                        SessionAccessor.setUserInfo(userInfo)
                    }

                    // Restore surveyData
                    val surveyJson = SharedPreferencesUtil.getInstance().getString("surveyData")
                    if (!TextUtils.isEmpty(surveyJson)) {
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

            fun saveLoginCredentials(mobile: String?, nationCode: String?, email: String?, userName: String?, password: String?) {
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
                    SessionState.loginPassword = password
                    SharedPreferencesUtil.getInstance().put("LOGINUSERNAME", userName)
                    SharedPreferencesUtil.getInstance().put("LOGINPASSWORD", password)
                }
            }

            fun saveAccount(mobile: String?, countryCode: String?, email: String?) {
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

            fun clearSession() {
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
                SessionState.serviceImAccount = null
                SessionState.appVersion = null
                SessionState.primaryCache.clear()
                SessionState.secondaryCache.clear()
            }

            fun logout() {
                if (DeviceUtil.isXiaoMi() && !SessionState.FIRST_INSTALL) {
                    PushAppContext.unregisterPush(AppUtils.getMainInstance())
                }

                SessionState.DEX_TOKEN = ""
                SharedPreferencesUtil.getInstance().put("dex_token", "")

                SessionState.userNumber = ""
                SharedPreferencesUtil.getInstance().put("userNumber", "")

                SessionState.userUuid = ""
                SharedPreferencesUtil.getInstance().put("userUUID", "")
                SharedPreferencesUtil.getInstance().put("userUUID", "")

                SessionAccessor.setPushToken("")
                SharedPreferencesUtil.getInstance().put("pushToken", "")

                SessionAccessor.setAppInfo(null)
                SharedPreferencesUtil.getInstance().put("appInfoData", "")

                SessionAccessor.setUserInfo(null)
                SharedPreferencesUtil.getInstance().put("userInfoData", "")

                SessionAccessor.setProfile(null)
                SharedPreferencesUtil.getInstance().put("profile", "")

                SessionAccessor.setMeProfile(null)
                SharedPreferencesUtil.getInstance().put("meProfile", "")

                SessionState.avatar = ""
                SharedPreferencesUtil.getInstance().put("avatar", "")
                SharedPreferencesUtil.getInstance().put("avatar", "")

                if (SessionState.instance != null) {
                    clearSession()
                }

                SessionState.instance = null
            }

            fun recordSurveyShare(surveyId: String, projectId: String) {
                if (SessionState.surveyShares == null) {
                    SessionState.surveyShares = CopyOnWriteArrayList()
                    val record1 = SurveyShareBean(surveyId, projectId, 1, false)
                    SessionState.surveyShares?.add(record1)
                } else {
                    var exists = false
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

                val surveyJson = GsonUtil.create().f(SessionState.surveyShares)
                SharedPreferencesUtil.getInstance().put("surveyData", surveyJson)
            }

            fun getCityForReservation(reservation: ReservationEntity.Reservation): String {
                var city = ""
                val projects = SessionAccessor.getAllProjects()
                val project = projects.firstOrNull { it.projectId == reservation.projectId }
                if (project != null) {
                    city = project.city ?: ""
                }
                return city
            }

            fun isEligible(): Boolean {
                AppLogger.d("haveOrderOrIsStaff: ${SessionState.userInfo?.user?.userResidentTag},${SessionAccessor.isStaff()}")
                return "apartment_guest" == SessionState.userInfo?.user?.userResidentTag ||
                        "hotel_guest" == SessionState.userInfo?.user?.userResidentTag ||
                        SessionAccessor.isStaff()
            }

            fun resetSurveyShares(projectId: String) {
                val shares = SessionState.surveyShares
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
