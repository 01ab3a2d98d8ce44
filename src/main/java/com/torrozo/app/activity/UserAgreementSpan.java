/*
 * Makes an agreement title in the settings text tappable. A tap opens WebViewActivity with the
 * agreement's url and title, and the text is drawn in the given color, in bold, without the
 * default underline.
 */
package com.torrozo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torrozo.app.entity.UserAgreementEntity;
import com.torrozo.app.utils.FontCustom;

public final class UserAgreementSpan extends ClickableSpan {
    public final SettingActivity activity;
    public final UserAgreementEntity.UserAgreement agreement;
    public final int color;

    public UserAgreementSpan(SettingActivity settingActivity, UserAgreementEntity.UserAgreement userAgreement, int i) {
        this.activity = settingActivity;
        this.agreement = userAgreement;
        this.color = i;
    }

    @Override
    public final void onClick(View widget) {
        Context context = this.activity;
        Intent intent = new Intent(context, WebViewActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(268435456);
        UserAgreementEntity.UserAgreement userAgreement = this.agreement;
        intent.putExtra("url", userAgreement.getUrl());
        intent.putExtra("name", userAgreement.getTitle());
        context.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
        // The bold typeface is fetched from the activity each time the draw state is updated.
        ds.setTypeface(FontCustom.setFontBold(this.activity));
        ds.setUnderlineText(false);
    }
}
