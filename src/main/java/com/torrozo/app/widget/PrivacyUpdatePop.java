/*
 * Shows an updated list of user agreements and asks the user to accept them again. Each row opens
 * its agreement in WebViewActivity. Agreeing closes the popup and sends the id and version of
 * every listed agreement to the server through ApiClient. Declining closes it and logs the user
 * out. agreementData must be non-null, because both onCreate and agreement() read from it without
 * a check.
 */
package com.torrozo.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.WebViewActivity;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.UserAgreementEntity;
import com.torrozo.app.entity.UserAgreementRequest;
import com.torrozo.app.utils.LogoutUtil;
import app.api.ApiClient;
import callback.DataCallback;
import callback.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public class PrivacyUpdatePop extends CenterPopupView {
    TextView btn_agree, btn_cancel;
    RecyclerView rcv;
    Context context;
    private final UserAgreementEntity.Data agreementData;

    public PrivacyUpdatePop(@NonNull Context context, UserAgreementEntity.Data agreementData) {
        super(context);
        this.context = context;
        this.agreementData = agreementData;
    }

    // Copies each agreement's id and version, in list order, into the request. An empty list sends
    // a request with no entries.
    private void agreement() {
        List<UserAgreementRequest.UserAgreement> arrayList = new ArrayList<>();
        for (UserAgreementEntity.UserAgreement x : agreementData.getUserAgreements()) {
            arrayList.add(new UserAgreementRequest.UserAgreement(x.getUserAgreementId(), x.getVersion()));
        }

        UserAgreementRequest request = new UserAgreementRequest(arrayList);
        // Both callbacks are empty, so neither success nor error changes anything. dismiss() has
        // already been called before this request starts.
        new ApiClient(20).agreeUserAgreement(request, new DataCallback<DefaultEntity>() {
            @Override
            public void onData(DefaultEntity result) {

            }
        }, new ErrorCallback<DefaultEntity>() {
            @Override
            public void onError(DefaultEntity result) {

            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_privacy_update;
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
        BaseQuickAdapter<UserAgreementEntity.UserAgreement, BaseViewHolder> mAdapter = new BaseQuickAdapter<UserAgreementEntity.UserAgreement, BaseViewHolder>(R.layout.item_agreement, null) {
            @Override
            public void convert(BaseViewHolder helper, UserAgreementEntity.UserAgreement item) {
                helper.setText(R.id.tv_agreement, item.getTitle());
            }
        };
        // The adapter is attached to the list before its data is set below.
        mAdapter.bindToRecyclerView(rcv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAgreementEntity.UserAgreement item = (UserAgreementEntity.UserAgreement) adapter.getData().get(position);
                Intent intent = new Intent(context, WebViewActivity.class);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", item.getUrl());
                intent.putExtra("name", item.getTitle());
                context.startActivity(intent);
            }
        });

        mAdapter.setNewData(agreementData.getUserAgreements());
        btn_cancel.setOnClickListener(this::onLogout);
        btn_agree.setOnClickListener(this::onAgree);
    }

    void onLogout(View view) {
        // Cancel is more than a close: after dismissing, it ends the session through
        // LogoutUtil.logout(true).
        dismiss();
        LogoutUtil.logout(true);
    }

    void onAgree(View view) {
        // Dismisses before the request, so the popup closes at once and does not wait for the
        // server.
        dismiss();
        agreement();
    }


}
