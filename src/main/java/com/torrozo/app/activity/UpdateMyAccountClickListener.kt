/*
 * Handles clicks on the account-editing screen, and the constructor's type chooses the action: 0
 * opens the country list with the current code from l, 1 submits the edit, and any other value
 * closes the screen. Submitting reads the trimmed texts of d and e and the checked state of b. It
 * then posts to the set-username or set-contact-methods endpoint, depending on the activity's
 * contactType, each time with MultiCallbackListener(17) and a DefaultEntity response type.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View
import app.api.ApiClient
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.SetContactMethodsRequest
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.UiUtils

class UpdateMyAccountClickListener(private val activity: UpdateMyAccountActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {//国家代码
                // The country list opens only when antiShake.check() returns false.
                if (!activity.antiShake.check()) {
                    activity.startActivity(
                        Intent(activity, CountryListActivity::class.java)
                            .putExtra("nationcode", activity.binding.l.text.toString().trim())
                    )
                }
            }

            1 -> {//提交
                // The progress is shown before the contactType branch is chosen.
                UiUtils.showProgress(activity)
                val firstName = com.google.android.gms.measurement.internal.CommonUtil.trimmedText(activity.binding.d)
                val lastName = com.google.android.gms.measurement.internal.CommonUtil.trimmedText(activity.binding.e)
                // When b is checked, the edited method becomes the preferred contact type.
                // Otherwise the existing preferred type from accountData is sent again, or null if
                // accountData is absent.
                val isSameWithPreferContact = activity.binding.b.isChecked

                when (activity.contactType) {
                    "name" -> {
                        // Both trimmed names go into the JSON body as firstName and lastName, with
                        // h_2 built from the activity, both names and 5.
                        ApiClient(20).postJson(
                            "https://gateway.booking.example" + "/api/app" + "/me/setting/my-account/set-username",
                            androidx.camera.core.processing.h_2(activity, firstName, 5, lastName),
                            MultiCallbackListener(17),
                            DefaultEntity::class.java,
                            com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                androidx.collection.a_2.s(
                                    "firstName", firstName,
                                    "lastName", lastName)),
                            true,
                            true
                        )
                    }

                    "mobile" -> {

                        // For mobile, the first Method slot carries countryCode and d's text and
                        // the email slot is null, and the result goes to UpdateAccountCallback
                        // type 1.
                        ApiClient(20).postJson(
                            "https://gateway.booking.example" + "/api/app" + "/me/setting/my-account/set-contact-methods",
                            UpdateAccountCallback(activity, 1),
                            MultiCallbackListener(17),
                            DefaultEntity::class.java,
                            GsonUtil.create().f(
                                SetContactMethodsRequest(
                                    SetContactMethodsRequest.Method(activity.countryCode, firstName, null),
                                    null,
                                    if (isSameWithPreferContact) "mobile" else activity.accountData?.preferredContactMethodType
                                )
                            ),
                            true,
                            true
                        )
                    }

                    "email" -> {
                        // The email branch fills only the second slot, with e's text as its third
                        // argument, and reports to UpdateAccountCallback type 0.
                        ApiClient(20).postJson(
                            "https://gateway.booking.example" + "/api/app" + "/me/setting/my-account/set-contact-methods",
                            UpdateAccountCallback(activity, 0),
                            MultiCallbackListener(17),
                            DefaultEntity::class.java,
                            GsonUtil.create().f(
                                SetContactMethodsRequest(
                                    null,
                                    SetContactMethodsRequest.Method(null, null, lastName),
                                    if (isSameWithPreferContact) "email" else activity.accountData?.preferredContactMethodType
                                )
                            ),
                            true,
                            true
                        )
                    }
                }
            }

            else -> {//返回
                // Any type other than 0 and 1 finishes the activity.
                activity.finish()
            }
        }
    }

}
