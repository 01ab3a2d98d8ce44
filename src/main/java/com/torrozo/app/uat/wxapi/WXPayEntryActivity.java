/*
 * Receives WeChat payment callbacks as an activity: the launch intent and any later intent are
 * passed to the SDK, which calls onReq or onResp on this same object. onReq does nothing, and a
 * response closes the screen only when some other code has set the shared
 * SessionState.finishOnWxResp flag before the payment returned.
 */
package com.torrozo.app.uat.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.databinding.ActivityPayResultBinding;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseVBActivity<ActivityPayResultBinding> implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public final void initData() {

    }

    @Override
    public final ViewBinding createBinding() {
        return ActivityPayResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // initViews must run before onNewIntent, because onNewIntent reuses this field; it is
        // built from the app id that SessionAccessor supplies.
        wxApi = WXAPIFactory.createWXAPI(this, SessionAccessor.getWechatAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() in step with the intent that the SDK is
        // parsing.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // 仅在标记置位时关闭页面，并重置标记
        if (!SessionState.finishOnWxResp) {
            return;
        }
        // Clearing the flag before finishing means a later response will not close another
        // instance unless the flag is set again.
        SessionState.finishOnWxResp = false;
        finish();
    }
}
