// Stand-in for GeeTest OneLogin's AbstractOneLoginListener (library not served by the registry): the app's one-tap login callbacks.
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject json);

    public void onPrivacyClick(String name, String url) {
    }

    public void onLoginLoading() {
    }

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onLoginButtonClick() {
    }

    public void onPrivacyCheckBoxClick(boolean checked) {
    }
}
