/*
 * Shows a centred popup with the rerent rules. It fetches the daily service fee for the
 * reservation and writes it into the benefits line. Its single button either leads to rerent or
 * closes the popup. onCreate starts the fee request, binds the views, logs a view event, and sets
 * the button text and tip visibility from isPrimaryOccupant; onButtonClick reads the same flag
 * later, so the label and the action match. Analytics events go out only in a release build when
 * SessionState.firstInstall is false, and a null isPrimaryOccupant behaves like false throughout.
 */
package com.torrozo.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiClient
import com.google.android.gms.measurement.internal.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.MyRerentActivity
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.RerentServiceFeeResponse
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.PackageUtil

@SuppressLint("ViewConstructor")
class RerentRulesPop(
    var ctx: Context,
    private val isPrimaryOccupant: Boolean?,
    private val reservationId: String?,
    private val projectId: String?
) : CenterPopupView(ctx) {

    private lateinit var tvConfirm: TextView
    private lateinit var ivTip: ImageView
    private lateinit var tvTip: TextView
    private lateinit var tvBenefits: TextView

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_rerent_rules
    }

    override fun onCreate() {
        super.onCreate()
        // 从后台获取Rerent Fee
        loadFee()

        tvConfirm = findViewById(R.id.tv_confirm)
        ivTip = findViewById(R.id.iv_tip)
        tvTip = findViewById(R.id.tv_tip)
        tvBenefits = findViewById(R.id.tv_benefits)

        val isRelease = PackageUtil.isRelease()
        val isFirstInstall = SessionState.firstInstall
        val params = Bundle().apply {
            putString("flow", "rerent")
            putString("page", "rules_of_rerent")
            putString("event", "view")
        }
        // Same guard as in onButtonClick: no event on a first install or in a non-release build.
        if (!isFirstInstall && isRelease) {
            val analytics: FirebaseAnalytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
            analytics.logEvent("rules_of_rrnt_pg_vw", params)
        }

        // Only an explicit true hides the tip and shows the go label; false and null show the tip
        // and a close label.
        if (isPrimaryOccupant == true) {
            ivTip.visibility = View.GONE
            tvTip.visibility = View.GONE
            tvConfirm.text = ctx.getString(R.string.Home_RerentRulesPop_GoBtn)
        } else {
            ivTip.visibility = View.VISIBLE
            tvTip.visibility = View.VISIBLE
            tvConfirm.text = ctx.getString(R.string.Button_Close)
        }

        // Delegating to the companion means the branch taken is decided by the same
        // isPrimaryOccupant value that chose the label above.
        tvConfirm.setOnClickListener { onButtonClick(this, it) }
    }

    private fun loadFee() {
        // onFeeLoaded is passed as the result callback and onSuccess as the second one; onSuccess
        // ignores its argument, so if that callback runs, the benefits text keeps its layout
        // default.
        val client = ApiClient(20)
        client.getContractDailyServiceFee(
            reservationId, projectId,
            this::onFeeLoaded,
            this::onSuccess
        )
    }

    private fun onSuccess(entity: DefaultEntity) {
    }

    private fun onFeeLoaded(entity: RerentServiceFeeResponse) {
        // A missing data or amount is formatted as 0.0, so the line shows a zero amount rather
        // than failing; projectId is handed to the formatter along with the amount.
        tvBenefits.text = String.format(
            ctx.getString(R.string.Rerent_RerentRules_BenefitsTip),
            NumberUtil.formatMoneyWithoutZero(entity.data?.amount?.toDouble() ?: 0.0, projectId)
        )
    }

    companion object {
        /** The button, as the popup wires it: opens rerent for the primary occupant, else closes. */
        @JvmStatic
        fun onButtonClick(pop: RerentRulesPop, view: View?) = with(pop) {
            val isRelease = PackageUtil.isRelease()
            val isFirstInstall = SessionState.firstInstall
            // A primary occupant logs the go-button click and is sent to MyRerentActivity with the
            // same reservationId and projectId used for the fee request; this branch leaves the
            // popup open.
            if (isPrimaryOccupant == true) {
                val params = Bundle().apply {
                    putString("flow", "rerent")
                    putString("page", "rules_of_rerent")
                    putString("event", "click")
                    putString("element", "go_to_rerent_button")
                    putString("project_id", projectId)
                }
                if (!isFirstInstall && isRelease) {
                    val analytics: FirebaseAnalytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
                    analytics.logEvent("rules_of_rrnt_pg_go_to_rrnt_btn_clk", params)
                }

                ctx.startActivity(
                    Intent(ctx, MyRerentActivity::class.java)
                        .putExtra("reservationId", reservationId)
                        .putExtra("projectId", projectId)
                )
            } else {
                // Everyone else logs a close-button click and the popup is dismissed without
                // navigating anywhere.
                val params = Bundle().apply {
                    putString("flow", "rerent")
                    putString("page", "rules_of_rerent")
                    putString("event", "click")
                    putString("element", "close_button")
                    putString("project_id", projectId)
                }
                if (!isFirstInstall && isRelease) {
                    val analytics: FirebaseAnalytics = CommonUtil.analytics()
                    CommonUtil.putUserIdAndTime(params, "user_id", "update_time")
                    analytics.logEvent("rules_of_rrnt_pg_close_btn_clk", params)
                }

                dismiss()
            }
        }

        /**
         * Lets code outside the class deliver a fee response into the private onFeeLoaded.
         */
        @JvmStatic
        fun onServiceFeeLoaded(pop: RerentRulesPop, entity: RerentServiceFeeResponse) = pop.onFeeLoaded(entity)

        /** The fee request's failure: nothing happens, as onSuccess does. */
        @JvmStatic
        fun onServiceFeeError(entity: DefaultEntity) {
        }
    }
}
