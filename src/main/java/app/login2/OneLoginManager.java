package app.login2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.geetest.onelogin.OneLoginHelper;

import app.common.CollectionConstructor;
import logging.AppLogger;

/**
 * One-tap carrier login: init2 sets up the OneLogin SDK and pre-fetches a number token,
 * startOneLogin asks for the login token, whose result OneLoginListener handles on handler.
 */
public final class OneLoginManager {

    public final FragmentActivity activity;
    public final CollectionConstructor taskExecutor;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final OneLoginListener callback = new OneLoginListener(this);

    public OneLoginManager(FragmentActivity activity, CollectionConstructor taskExecutor) {
        this.activity = activity;
        this.taskExecutor = taskExecutor;
    }

    public static void init2(Context context) {
        AppLogger.tree.d("OneLogin init", new Object[0]);
        OneLoginHelper.with().init(context.getApplicationContext());
        OneLoginHelper.with().preGetToken();
    }

    public final void startOneLogin() {
        OneLoginHelper.with().requestToken(this.callback);
    }
}
