/*
 * Shows the list of user agreements for the user to accept, and each row opens that agreement's
 * page in WebViewActivity. Agreeing clears the first-install flag both in SessionState and in
 * shared preferences, and turns analytics collection on or off by build type. When a
 * LoginFlowController was given, it also schedules the next login step on that controller's
 * handler after 1500 ms. Declining closes the popup and hands the default EventBus to
 * CommonUtil.postClosePagesEvent.
 */
package com.torrozo.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.measurement.internal.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.activity.WebViewActivity;
import com.torrozo.app.entity.UserAgreementEntity;
import com.torrozo.app.utils.PackageUtil;
import com.torrozo.app.utils.SharedPreferencesUtil;
import org.greenrobot.eventbus.EventBus;
import app.login.LoginFlowController;
import app.login.PreLoginCheckTask;
import app.nav.DelayedNavigation;
import app.util.AppUtils;

@SuppressLint({"ViewConstructor"})
public class PrivacyTermsPop extends CenterPopupView {
    TextView btn_agree, btn_cancel;
    RecyclerView rcv;
    Context context;
    private final UserAgreementEntity.Data agreementData;
    private final LoginFlowController loginBus;
    // username and password only decide which login task is scheduled on agree; either may be null
    // or empty.
    private final String username;
    private final String password;


    public PrivacyTermsPop(@NonNull Context context, UserAgreementEntity.Data agreementData, LoginFlowController loginBus, String username, String password) {
        super(context);
        this.context = context;
        this.agreementData = agreementData;
        this.loginBus = loginBus;
        this.username = username;
        this.password = password;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_agreement;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        btn_agree = findViewById(R.id.btn_agree);
        btn_cancel = findViewById(R.id.btn_cancel);
        rcv = findViewById(R.id.rcv);

        rcv.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data, and rows are filled below only if agreementData is present. Each
        // row shows just the title.
        BaseQuickAdapter<UserAgreementEntity.UserAgreement, BaseViewHolder> mAdapter = new BaseQuickAdapter<UserAgreementEntity.UserAgreement, BaseViewHolder>(R.layout.item_agreement, null) {
            @Override
            public void convert(BaseViewHolder helper, UserAgreementEntity.UserAgreement item) {
                helper.setText(R.id.tv_agreement, item.getTitle());
            }
        };
        mAdapter.bindToRecyclerView(rcv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAgreementEntity.UserAgreement item = (UserAgreementEntity.UserAgreement) adapter.getData().get(position);
                Intent intent = new Intent(context, WebViewActivity.class);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", item.getUrl());
                intent.putExtra("name", item.getTitle());
                context.startActivity(intent);
            }
        });

        // A null agreementData leaves the list with no rows, but both buttons still work.
        if (agreementData != null) {
            mAdapter.setNewData(agreementData.getUserAgreements());
        }
        btn_cancel.setOnClickListener(this::onCancel);
        btn_agree.setOnClickListener(this::onAgree);
    }

    void onCancel(View view) {
        dismiss();
        CommonUtil.postClosePagesEvent(EventBus.getDefault());
    }

    void onAgree(View view) {
        dismiss();
        // Both the in-memory flag and the stored first_install key are set to false, so the value
        // holds now and after the app restarts.
        SessionState.firstInstall = false;

        SharedPreferencesUtil.getInstance().put("first_install", false);
        // Analytics are only collected in release builds
        boolean r = PackageUtil.isRelease();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp().getApplicationContext());
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(r);
        if (loginBus != null) {
            // TextUtils.isEmpty is true for null or empty strings, so both credentials must be
            // non-empty to schedule DelayedNavigation; otherwise PreLoginCheckTask runs. Either
            // task runs 1500 ms after the tap, and a null loginBus skips this step entirely.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                loginBus.handler.postDelayed(new DelayedNavigation(loginBus, username, 3, password), 1500L);
            } else {
                loginBus.handler.postDelayed(new PreLoginCheckTask(loginBus, 1), 1500L);
            }
        }


    }

}
