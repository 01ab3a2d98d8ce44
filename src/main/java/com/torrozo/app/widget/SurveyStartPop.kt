/*
 * Shows a centered popup that displays a survey's reward points and offers cancel or confirm. Both
 * click handlers are companion functions that take the popup and run against its private members.
 * Cancel reloads session state, flags the matching survey as closed in the shared survey list, and
 * saves that whole list as JSON in preferences. Confirm sends a start request, then dismisses the
 * popup and opens the survey web page.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.WebViewSurveyActivity
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.OngoingSurveyResponse
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.SharedPreferencesUtil
import app.api.ApiClient

open class SurveyStartPop(private val ctx: Context, private val data: OngoingSurveyResponse.OnGoingSurvey) : CenterPopupView(ctx) {
    private lateinit var tv_cancel: TextView
    private lateinit var tv_score: TextView
    private lateinit var ctl_confirm: ConstraintLayout

    override fun getImplLayoutId(): Int {
        return R.layout.pop_survey_start
    }

    override fun onCreate() {
        super.onCreate()
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_score = findViewById(R.id.tv_score)
        ctl_confirm = findViewById(R.id.ctl_confirm)
        // The reward point string is shown directly here and is also passed to the web page
        // activity on confirm.
        tv_score.text = data.surveyReward.point
        tv_cancel.setOnClickListener { onCancelClick(this, it) }
        ctl_confirm.setOnClickListener { onConfirmClick(this, it) }
    }

    private fun postStart() {
        // Both result callbacks are empty, so the response and any failure are ignored. The
        // request carries only the current project id and this survey's id.
        ApiClient(20).request(
                "https://gateway.example" + "/api/app" + "/brand/survey/start-survey-user",
                ::onStartSurveyResult, ::onPostStartFailed,
                DefaultEntity::class.java,
                mapOf(
                        "projectId" to SessionState.getProjectId(),
                        "surveyId" to data.surveyId,
                ),
                true, true
        )
    }


    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun onPostStartFailed(entity: DefaultEntity?) {
        }

        @JvmStatic
        fun onStartSurveyResult(entity: DefaultEntity?) {
        }

        /** Cancel, as the popup wires it: marks the survey closed and saves the list. */
        @JvmStatic
        fun onCancelClick(pop: SurveyStartPop, view: View?) = with(pop) {
            // Restores session state first, so the list edited below reflects what was saved
            // before.
            SessionState.accessor.restore()
            val surveyId = data.surveyId
            SessionState.surveyShares?.let { list ->
                list.forEach {
                    // Every entry with this survey id is flagged, including duplicates.
                    if (surveyId == it.surveyId) {
                        it.haveClose = true
                    }
                }
                // The whole list is saved under "surveyData". When surveyShares is null, nothing
                // is saved, but the popup is still dismissed.
                SharedPreferencesUtil.getInstance().put("surveyData", GsonUtil.create().toJson(SessionState.surveyShares))
            }
            dismiss()
        }

        /** Confirm, as the popup wires it: starts the survey and opens its page. */
        @JvmStatic
        fun onConfirmClick(pop: SurveyStartPop, view: View?) = with(pop) {
            // The start request is fired without waiting for it, so the survey page opens whether
            // or not the request succeeds.
            postStart()
            dismiss()
            ctx.startActivity(
                    Intent(ctx, WebViewSurveyActivity::class.java)
                            .putExtra("url", data.thirdPartyUrl)
                            .putExtra("surveyId", data.surveyId)
                            .putExtra("point", data.surveyReward.point)
            )
        }
    }
}
