/*
 * Handles clicks on UpdateLoginMethodActivity, choosing one action by the type given at
 * construction.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View

// Click handlers of UpdateLoginMethodActivity, selected by `type`.
class UpdateLoginMethodClickListener(
    val activity: UpdateLoginMethodActivity,
    val type: Int
) : View.OnClickListener {
    @Override
    override fun onClick(v: View?) {
        val b: UpdateLoginMethodClickListener = this
        when (b.type) {
            0 -> {
                // A true result from antiShake.check ignores the click. Otherwise the country list
                // opens with the displayed nation code, trimmed.
                if (!b.activity.antiShake.check()) {
                    val nationcode: String = b.activity.binding.tvNationCode.getText()
                        .toString().trim()
                    b.activity.startActivity(
                        Intent(b.activity, CountryListActivity::class.java)
                            .putExtra("nationcode", nationcode)
                    )
                }
            }

            1 -> {
                // Types 1 and 2 act the same; any other type closes the activity.
                b.activity.sendVerificationCode()
            }

            2 -> {
                b.activity.sendVerificationCode()
            }

            else -> {
                b.activity.finish()
            }
        }
    }
}
