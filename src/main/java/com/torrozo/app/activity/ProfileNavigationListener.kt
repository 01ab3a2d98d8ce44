/*
 * Answers the privacy popup for ProfileActivity: agreeing opens the chat page with targetAccountId
 * and the profile's user id, text and label, while disagreeing does nothing.
 */
package com.torrozo.app.activity

import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.PrivacyC2CPop

class ProfileNavigationListener(
    private val profileActivity: ProfileActivity,
    private val targetAccountId: String
) :
    PrivacyC2CPop.OnClickListener {
    override fun agree() {
        SwitchToActivityUtil.navToChatPage(
            profileActivity,
            targetAccountId,
            profileActivity.userId,
            true,
            profileActivity.text,
            null,
            profileActivity.label,
            profileActivity.text
        )
    }

    override fun disagree() {
    }

}
