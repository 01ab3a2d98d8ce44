/*
 * Handles replies for the home screen's network requests and starts the next request from inside
 * the handler. A survey reply (type 0 or any unlisted type) updates SessionState and the survey
 * view on the activity, then starts a popup request whose handlers are new HomeCallback instances.
 * Popup, agreement and red-dot replies only write a field on HomeActivity and then call its show
 * method or change the badge. Each instance holds its activity and a fixed type, so a follow-up
 * request always gets freshly built callbacks rather than this one.
 */
package com.torrozo.app

import android.view.View
import androidx.constraintlayout.core.state.NoOpErrorCallback
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import callback.DataCallback
import callback.ErrorCallback
import com.torrozo.app.databinding.ActivityHomeBinding
import com.torrozo.app.entity.OngoingSurveyResponse
import com.torrozo.app.entity.PopupEntity
import com.torrozo.app.entity.RedDotResponse
import com.torrozo.app.entity.UserAgreementEntity
import app.event.EmptyHolder

// callbackType selects which response is handled and which request follows it
class HomeCallback : DataCallback<Any>, ErrorCallback<Any> {
    /**
     * Every branch writes fields or views on this activity, so it must still be usable whenever a
     * reply arrives.
     */
    val mActivity: HomeActivity
    /**
     * Both onData and onError read this. A type handled in one method but not the other falls into
     * that method's else branch; for example, type 4 passed to onData is treated as a survey reply
     * and its data cast to OngoingSurveyResponse.
     */
    val callbackType: Int

    constructor(activity: HomeActivity, callbackType: Int) {
        mActivity = activity
        this.callbackType = callbackType
    }

    /**
     * 0 and the fallback branch handle the survey reply and then request popups. 0 continues with
     * types 2 and NoOpErrorCallback(19), and the fallback with 3 and 4. Types 1, 2, 3 and 8 show the
     * popup through HomeActivity.showPopup, which picks the kind by the popup's type.
     */
    override fun onData(data: Any) {
        // Each branch casts data to the response class its type expects, so a mismatched type and
        // response throws ClassCastException.
        when (callbackType) {
            0 -> {
                val bean = data as OngoingSurveyResponse
                val ongoingSurvey = bean.data?.ongoingSurvey
                if (ongoingSurvey != null) {
                    SessionState.init()
                    // A survey records a share for the current projectId2, and no survey resets
                    // that project's shares. SessionState.init() precedes each call.
                    SessionState.recordSurveyShare(ongoingSurvey.surveyId, SessionState.projectId2)
                    mActivity.ongoingSurveyBean = ongoingSurvey
                    (mActivity.binding as ActivityHomeBinding).ivSurvey.setVisibility(
                        View.VISIBLE
                    )
                } else {
                    mActivity.ongoingSurveyBean = null
                    SessionState.init()
                    SessionState.resetSurveyShares(SessionState.projectId2)
                    (mActivity.binding as ActivityHomeBinding).ivSurvey.setVisibility(
                        View.GONE
                    )
                }
                // Only type 0 calls checkSurvey; the fallback branch below otherwise does the same
                // survey work without it.
                mActivity.checkSurvey()
                ApiClient(20).getPopup(HomeCallback(mActivity, 2), NoOpErrorCallback(19))
            }
            1 -> {
                val entity3 = data as PopupEntity
                // A reply with no data leaves popupEntity null, and showPopup runs either way.
                mActivity.popupEntity = if (entity3.data != null) entity3.data!!.popup else null
                mActivity.showPopup()
            }
            2 -> {
                val entity6 = data as PopupEntity
                mActivity.popupEntity = if (entity6.data != null) entity6.data!!.popup else null
                mActivity.showPopup()
            }
            3 -> {
                val entity2 = data as PopupEntity
                mActivity.popupEntity = if (entity2.data != null) entity2.data!!.popup else null
                mActivity.showPopup()
            }
            6 -> {
                val userData = data as UserAgreementEntity
                // bean is kept only when the agreements list is non-null and non-empty. An empty
                // list gives null, the same value a failed request leaves under type 7.
                mActivity.bean =
                    if (userData.data != null && userData.data.userAgreements != null && userData.data.userAgreements.isNotEmpty()) userData.data else null
                mActivity.showUserAgreement()
            }
            8 -> {
                val entity4 = data as PopupEntity
                mActivity.popupEntity = if (entity4.data != null) entity4.data!!.popup else null
                mActivity.showPopup()
            }
            9 -> {
                val bean1 = data as RedDotResponse
                // The whole data object, null included, is stored before the badge is decided.
                SessionState.redDot = bean1.data
                // Missing data counts as false and hides badge 4. The event is posted after
                // SessionState.redDot is updated.
                val show: Boolean = bean1.data?.me?.show ?: false
                if (show == true) {
                    (mActivity.binding as ActivityHomeBinding).bottomNavigationView.showBadge(
                        4
                    )
                } else {
                    (mActivity.binding as ActivityHomeBinding).bottomNavigationView.hideBadge(
                        4
                    )
                }
                EventBus.getDefault().post(EmptyHolder())
            }
            else -> {
                val bean = data as OngoingSurveyResponse
                val ongoingSurvey = bean.data?.ongoingSurvey
                if (ongoingSurvey != null) {
                    SessionState.init()
                    SessionState.recordSurveyShare(ongoingSurvey.surveyId, SessionState.projectId2)
                    mActivity.ongoingSurveyBean = ongoingSurvey
                    (mActivity.binding as ActivityHomeBinding).ivSurvey.setVisibility(View.VISIBLE)
                } else {
                    mActivity.ongoingSurveyBean = null
                    SessionState.init()
                    SessionState.resetSurveyShares(SessionState.projectId2)
                    (mActivity.binding as ActivityHomeBinding).ivSurvey.setVisibility(View.GONE)
                }
                // Unlike type 0, this follow-up popup request has a type 4 error handler, so a
                // failed popup request still reaches showPopup.
                ApiClient(20).getPopup(HomeCallback(mActivity, 3), HomeCallback(mActivity, 4))
            }
        }
    }

    /**
     * Type 4 is the error side of type 3 and still calls showPopup, with a null popup. A
     * failed survey request hides the survey view and still goes on to request popups.
     */
    override fun onError(data: Any) {
        // Only 4, 5 and 7 have their own branches; every other type, 0 included, falls to the
        // survey-failure handling in else.
        when (callbackType) {
            4 -> {
                mActivity.popupEntity = null
                mActivity.showPopup()
            }
            5 -> {
                mActivity.ongoingSurveyBean = null
                (mActivity.binding as ActivityHomeBinding).ivSurvey.setVisibility(View.GONE)
                // The popup error here goes to NoOpErrorCallback rather than to a HomeCallback, so
                // type 4's showPopup path is not used after this request.
                ApiClient(20).getPopup(HomeCallback(mActivity, 1), NoOpErrorCallback(19))
            }
            7 -> {
                // Clearing bean before showUserAgreement gives that method the same null it sees
                // for an empty agreement list.
                mActivity.bean = null
                mActivity.showUserAgreement()
            }
            else -> {
                mActivity.ongoingSurveyBean = null
                (mActivity.binding as ActivityHomeBinding).ivSurvey.setVisibility(View.GONE)
                ApiClient(20).getPopup(HomeCallback(mActivity, 3), HomeCallback(mActivity, 4))
            }
        }
    }
}
