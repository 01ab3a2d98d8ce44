/*
 * Sends events and user properties to Firebase Analytics, but only in release builds. trackEvent
 * skips everything while the session is a first install, stamps the bundle with the user id and
 * time through CommonUtil, and then logs it. reportUserProperties reads shared SessionState to set
 * the user id, profile-based properties and three project codes. The home code comes from the
 * accessor, the order code from the user's current project, and the smart code from matching the
 * current reservation's project id against all projects.
 */
package app.analytics

import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.MainClass
import com.torrozo.app.SessionState
import com.torrozo.app.utils.PackageUtil

abstract class FirebaseAnalyticsTracker {

    /**
     * Read once when the tracker is built, so both methods use the build type captured at
     * construction.
     */
    val releaseBuild = PackageUtil.isRelease()

    fun trackEvent(eventName: String, data: Bundle?) {
        if (SessionState.isFirstInstall) {
            return
        }
        if (releaseBuild) {
            val instance = MainClass.instance
            val firebase = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(data, "user_id", "update_time")
            firebase.logEvent(eventName, data)
        }
    }

    fun reportUserProperties() {
        if (!releaseBuild) {
            return
        }
        val instance = MainClass.instance
        val firebase = CommonUtil.analytics()

        //Init userId
        val userId = SessionState.accessor.getUserId()
        if (!TextUtils.isEmpty(userId)) {
            firebase.setUserId(userId)
        }

        val profile = SessionState.meProfile
        if (profile != null) {
            firebase.setUserProperty("stey_user", profile.displayName + "," + profile.residentStatus)
            firebase.setUserProperty("resident_type", profile.residentStatus)
        }

        //Init HomeProjectCode, OrderProjectCode and CurrentProjectCode
        val homeProjectCode = SessionState.accessor.getProjectCode()
        val userInfo = SessionState.userInfo
        val currentProject = userInfo?.getAllProjects()?.find {
            it.isCurrent
        }
        val orderProjectCode = currentProject?.code ?: ""

        val currentReservation = SessionState.currentReservation
        val allProjects = SessionState.accessor.getAllProjects()
        val currentSmartProjectCode = currentReservation?.let {
            val currentProjectId = it.projectId
            // Example: a reservation with projectId 7 picks the first project whose projectId is
            // 7. No match, or no reservation, leaves the code null, and the emptiness check below
            // then skips it.
            allProjects.find { currentProjectId == it.projectId }?.code
        }

        if (!TextUtils.isEmpty(homeProjectCode)) {
            firebase.setUserProperty("home_project_code", homeProjectCode)
        }
        if (!TextUtils.isEmpty(orderProjectCode)) {
            firebase.setUserProperty("order_project_code", orderProjectCode)
        }
        if (!TextUtils.isEmpty(currentSmartProjectCode)) {
            firebase.setUserProperty("smart_project_code", currentSmartProjectCode)
        }
        // Unlike the properties above, this one is set without an emptiness check, so an empty or
        // null id is passed through as it is.
        firebase.setUserProperty("stey_user_unique", userId)
    }
}
