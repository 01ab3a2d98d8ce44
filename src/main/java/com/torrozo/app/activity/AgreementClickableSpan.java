/*
 * Clickable span for an agreement title in the login screen's text. It draws the link in a given
 * color with a bold font and no underline. A tap opens WebViewActivity on the agreement's URL,
 * with its title as the page name.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torrozo.app.entity.UserAgreementEntity;
import com.torrozo.app.utils.FontCustom;

public final class AgreementClickableSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final UserAgreementEntity.UserAgreement agreement;
    public final int color;

    public AgreementClickableSpan(LoginActivity loginActivity, UserAgreementEntity.UserAgreement userAgreement, int color) {
        this.activity = loginActivity;
        this.agreement = userAgreement;
        this.color = color;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UserAgreementEntity.UserAgreement userAgreement = this.agreement;
        // The keys "url" and "name" form the contract with the receiving screen, so both sides
        // must change together.
        intent.putExtra("url", userAgreement.getUrl());
        intent.putExtra("name", userAgreement.getTitle());
        this.activity.startActivity(intent);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // The text layout calls this whenever it draws the span. Because super is not called, the
        // default link color and underline are dropped, and only the stored color, the bold font
        // and no underline apply.
        textPaint.setColor(this.color);
        textPaint.setTypeface(FontCustom.setFontBold(this.activity));
        textPaint.setUnderlineText(false);
    }
}
