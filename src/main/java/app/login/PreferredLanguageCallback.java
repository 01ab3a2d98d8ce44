/*
 * When the preferred-language update succeeds, writes the language that was sent into the cached
 * UserInfoResponse's user and ignores the returned DefaultEntity.
 */
package app.login;

import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.UserInfoResponse;

import callback.DataCallback;

public final class PreferredLanguageCallback implements DataCallback {

    public final UserInfoResponse userInfo;
    public final String language;

    public PreferredLanguageCallback(UserInfoResponse userInfoResponse, String language) {
        this.userInfo = userInfoResponse;
        this.language = language;
    }

    @Override
    public final void onData(Object obj) {
        DefaultEntity defaultEntity = (DefaultEntity) obj;
        this.userInfo.getData().getUser().setPreferredLanguage(this.language);
    }
}
