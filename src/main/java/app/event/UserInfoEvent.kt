package app.event

import com.torrozo.app.entity.MyAccountResponse

/**
 * Posted when the user's account details were updated, so the account page reloads.
 */
class UserInfoEvent(val accountData: MyAccountResponse.Data?)
