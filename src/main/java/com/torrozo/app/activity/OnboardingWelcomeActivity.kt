/*
 * Shows the onboarding welcome screen, greeting the user by the displayName intent extra or by a
 * generic label when it is missing or empty. The binding keeps the name, start and tip text views
 * after checking that the guideline and both background images also exist. initData starts a
 * LanguageLoader, and taps on the start view are handled by ViewClickListener2.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityOnboardingWelcomeBinding

/**
 * Onboarding Welcome Page
 */
class OnboardingWelcomeActivity : BaseVBActivity<ActivityOnboardingWelcomeBinding>() {

    companion object {
        const val START_INDEX = 0
    }

    val nationalityFileName = "nationality.json"
    var displayName: String? = null
    val handler = com.blankj.utilcode.util.b(this, Looper.getMainLooper(), 1)

    override fun initData() {
        LanguageLoader(this, 2).start()
    }

    /**
     * Uses the same stepwise lookup: the guideline and both images are only checked for presence
     * and are not passed to the binding, and whichever view is missing first is named in the
     * exception.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_onboarding_welcome, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.guideline
        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
            id = R.id.iv_bg1
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.iv_bg2
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvName != null) {
                        id = R.id.tv_start
                        val tvStart = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvStart != null) {
                            id = R.id.tv_tip
                            val tvTip = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvTip != null) {
                                // The root is cast to ConstraintLayout, so any other root type
                                // throws ClassCastException.
                                return ActivityOnboardingWelcomeBinding(view as ConstraintLayout, tvName, tvStart,
                                    tvTip)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val name = intent.getStringExtra("displayName")
        binding.tvTip.text = getString(R.string.Onboarding_Welcome_Hint)
        binding.tvStart.setOnClickListener(ViewClickListener2(this, 16))
        // TextUtils.isEmpty treats null as empty, so a missing extra and an empty string both give
        // the generic label; otherwise the name fills the label's format placeholder.
        binding.tvName.text = if (TextUtils.isEmpty(name)) {
            getString(R.string.Onboarding_Welcome_HiSteyerLabel)
        } else {
            String.format(getString(R.string.Onboarding_Welcome_HiSomebodyLabel), name)
        }
    }
}
