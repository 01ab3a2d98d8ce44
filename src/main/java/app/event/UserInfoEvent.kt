package app.event

import com.torrozo.app.entity.MyAccountResponse

/**
 * Posted after the account was updated, with the new account data.
 */
class UserInfoEvent(val data: MyAccountResponse.Data?)
