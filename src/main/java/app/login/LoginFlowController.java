/*
 * Drives the startup login flow and holds the state its helper callbacks share. fetchAppVersion
 * checks the network, then requests the app version with StartupCallback kinds 0 and 1, and
 * fetchAppInfo requests the app info with StartupCallback kind 2 and UserInfoCallback kind 1.
 * Those callbacks chain further requests and come back to this object for fetchAppInfo,
 * returnToSplash, the handler and the login helper. PreLoginCheckTask reads and updates retryCount
 * and loginHelper and reposts itself on the handler.
 */
package app.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.geetest.onelogin.OneLoginHelper;
import com.lzy.okgo.model.HttpHeaders;
import com.torrozo.app.SessionState;
import com.torrozo.app.MainClass;
import com.torrozo.app.activity.SplashActivity;
import com.torrozo.app.entity.AppInfoResponse;
import com.torrozo.app.entity.GetAppVersionResponse;
import com.torrozo.app.utils.NetworkUtil;

import app.api.ApiClient;
import app.common.CollectionConstructor;
import http.HttpRequest;
import logging.AppLogger;
import app.login2.OneLoginManager;

public final class LoginFlowController {

    public final FragmentActivity activity;
    public OneLoginManager loginHelper;
    /**
     * Bound to the main looper, so the PreLoginCheckTask retries and the delayed navigations
     * posted here run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CollectionConstructor taskExecutor = new CollectionConstructor(16);
    /**
     * Counts consecutive failed pre-fetch checks in PreLoginCheckTask; it is reset to 0 on success
     * and after the second failure.
     */
    public int retryCount;
    /**
     * Kind 0 selects the pre-fetch polling branch of PreLoginCheckTask.
     */
    public final PreLoginCheckTask pollTask = new PreLoginCheckTask(this, 0);

    public LoginFlowController(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.loginHelper = new OneLoginManager(fragmentActivity, this.taskExecutor);
    }

    public final void fetchAppInfo(String phone, String code) {
        ApiClient apiClient = new ApiClient(20);
        // Kind 2 stores the returned AppInfoResponse, then requests the user agreement list.
        StartupCallback startupCallback = new StartupCallback(this, phone, code, 2);
        UserInfoCallback callback = new UserInfoCallback(this, 1);
        String baseUrl = "https://gateway.example" + "/api/app";
        HttpRequest getRequest = new HttpRequest(baseUrl + "/application" + "/app-info");
        // Copies the client's headers onto this request before it is sent.
        HttpHeaders httpHeaders = (HttpHeaders) apiClient.target;
        getRequest.headers.put(httpHeaders);
        apiClient.sendRequest(getRequest, startupCallback, callback, AppInfoResponse.class, true);
    }

    public final void fetchAppVersion(String phone, String code) {
        if (NetworkUtil.isNetworkAvailableWithNoToast(MainClass.instance)) {
            AppLogger.tree.d("getAppVersion: ", new Object[0]);
            ApiClient apiClient = new ApiClient(20);
            StartupCallback startupCallback = new StartupCallback(this, phone, code, 0);
            // StartupCallback.onError ignores its kind, so an error reaching either instance falls
            // back to fetchAppInfo with the same phone and code.
            StartupCallback startupCallback2 = new StartupCallback(this, phone, code, 1);
            String baseUrl = "https://gateway.example" + "/api/app";
            HttpRequest getRequest = new HttpRequest(baseUrl + "/application" + "/get-app-version");
            HttpHeaders httpHeaders = (HttpHeaders) apiClient.target;
            getRequest.headers.put(httpHeaders);
            apiClient.sendRequest(getRequest, startupCallback, startupCallback2, GetAppVersionResponse.class, true);
            return;
        }
        // When there is no network, no request is sent and the user goes straight back to the
        // splash screen with this message as the error extra.
        returnToSplash("请检查网络连接");
    }

    public final void returnToSplash(String error) {
        // Stops the one-login loading indicator before the session token is cleared and the splash
        // screen is started.
        OneLoginHelper.with().stopLoading();
        SessionState.sessionHolder.syncState();
        // The token is nulled only after syncState has run on the session holder.
        SessionState.dexToken = null;
        Intent intent = new Intent(MainClass.instance, SplashActivity.class);
        intent.setFlags(268468224);
        intent.putExtra("error", error);
        MainClass.instance.startActivity(intent);
        // The auth screen is dismissed only after the splash activity has been started.
        OneLoginHelper.with().dismissAuthActivity();
        this.loginHelper.callback.getClass();
    }
}
