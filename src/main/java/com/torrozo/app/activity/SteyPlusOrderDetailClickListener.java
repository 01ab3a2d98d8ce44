/*
 * Handles the buttons on SteyPlusOrderDetailActivity: copying text, showing or hiding a section,
 * leaving the screen with an EventBus event, and opening a chat with the service IM account. Chat
 * needs the IM account held in SessionState. The conversation id is built from the user id and
 * that account id, in an order that does not depend on which was listed first.
 */
package com.torrozo.app.activity;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import app.event.MessageHolder;

import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.chat.GetServiceImAccountResponse;
import com.torrozo.app.utils.CopyUtil;
import com.torrozo.app.utils.ImageTools;
import com.torrozo.app.utils.SwitchToActivityUtil;

public final class SteyPlusOrderDetailClickListener implements View.OnClickListener {
    public final int type;
    public final SteyPlusOrderDetailActivity activity;

    public SteyPlusOrderDetailClickListener(SteyPlusOrderDetailActivity steyPlusOrderDetailActivity, int i) {
        this.type = i;
        this.activity = steyPlusOrderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SteyPlusOrderDetailActivity steyPlusOrderDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = SteyPlusOrderDetailActivity.defaultCode;
                // Types 0 and 1 do the same thing: the text of binding view j, read at click time,
                // is passed to CopyUtil.copyText.
                CopyUtil.INSTANCE.copyText(steyPlusOrderDetailActivity, steyPlusOrderDetailActivity.getBinding().j.getText().toString());
                return;
            case 1:
                int i2 = SteyPlusOrderDetailActivity.defaultCode;
                CopyUtil.INSTANCE.copyText(steyPlusOrderDetailActivity, steyPlusOrderDetailActivity.getBinding().j.getText().toString());
                return;
            case 2:
                int i3 = SteyPlusOrderDetailActivity.defaultCode;
                // 0 and 8 are View.VISIBLE and View.GONE. A visible view is hidden and the arrow
                // rotated with false; any other state, including INVISIBLE, makes the view visible
                // and rotates the arrow with true.
                if (steyPlusOrderDetailActivity.getBinding().r.getVisibility() == 0) {
                    ImageTools.rotateArrow(steyPlusOrderDetailActivity.getBinding().c, false);
                    steyPlusOrderDetailActivity.getBinding().r.setVisibility(8);
                    return;
                }
                ImageTools.rotateArrow(steyPlusOrderDetailActivity.getBinding().c, true);
                steyPlusOrderDetailActivity.getBinding().r.setVisibility(0);
                return;
            case 3:
                int i4 = SteyPlusOrderDetailActivity.defaultCode;
                // The MessageHolder event is posted before finish, while the activity is still
                // live; it is a fresh instance with no data set here.
                EventBus.getDefault().post(new MessageHolder());
                steyPlusOrderDetailActivity.finish();
                return;
            default:
                int i5 = SteyPlusOrderDetailActivity.defaultCode;
                SessionAccessor accessor = SessionState.accessor;
                GetServiceImAccountResponse.Data data = SessionState.imAccount;
                String imAccountId = data != null ? data.getImAccountId() : null;
                // Without an IM account id, the click does nothing.
                if (imAccountId != null) {
                    String userId = SessionAccessor.getUserId();
                    GetServiceImAccountResponse.Data data2 = SessionState.imAccount;
                    // The two ids are sorted with the given comparator and joined with an
                    // underscore. The order therefore depends only on the ids' values, not on the
                    // order they were listed in.
                    String conversationId = android.text.TextUtils.join("_", kotlin.collections.CollectionsKt.sortedWith((Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{userId, data2 != null ? data2.getImAccountId() : null}), new com.google.gson.internal.c_2(16)));
                    SwitchToActivityUtil instance = SwitchToActivityUtil.INSTANCE;
                    String projectId = SessionAccessor.getProjectId2();
                    GetServiceImAccountResponse.Data data3 = SessionState.imAccount;
                    String displayName = data3 != null ? data3.getDisplayName() : null;
                    // The boolean and the two null arguments are fixed values. The project id
                    // comes from SessionAccessor and the display name from the same IM account.
                    instance.navToChatPage(steyPlusOrderDetailActivity, conversationId, imAccountId, false, null, projectId, null, displayName);
                    return;
                }
                return;
        }
    }
}
