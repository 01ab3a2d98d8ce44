/*
 * Receives payment results from the WeChat OpenSDK. initViews creates the IWXAPI with the app ID
 * from SessionAccessor and passes it the launching intent, and onNewIntent does the same for later
 * intents; the SDK then calls onResp. The shared SessionState.payPending flag decides whether a
 * response closes the screen.
 */
package com.torrozo.app.dev.wxapi;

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

public class WXPayEntryActivity extends BaseVBActivity<ActivityPayResultBinding> implements IWXAPIEventHandler  {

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
        SessionAccessor accessor = SessionState.INSTANCE;
        wxApi = WXAPIFactory.createWXAPI(this, SessionAccessor.getWechatAppId());
        wxApi.handleIntent(this.getIntent(), this);
    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent instead of the one that launched the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    /**
     * 处理付款结果
     */
    @Override
    public final void onResp(BaseResp resp) {
        SessionAccessor accessor = SessionState.INSTANCE;
        // Only a pending payment closes the screen. The flag is cleared first, so a response that
        // arrives later leaves the activity open.
        if (SessionState.payPending) {
           SessionState.payPending = false;
          finish();
        }
    }
}
