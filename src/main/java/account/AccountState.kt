// Login state of the current account: signed in (a token is held) and, among the signed-in, a guest resident.
package account

import android.text.TextUtils
import com.torrozo.app.SessionState

val isLoggedIn: Boolean
    get() = !TextUtils.isEmpty(SessionState.DEX_TOKEN)

val isGuest: Boolean
    get() = "apartment_guest" == SessionState.userInfo?.user?.userResidentTag ||
        "hotel_guest" == SessionState.userInfo?.user?.userResidentTag
