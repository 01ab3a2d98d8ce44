/*
 * Clickable text span for an agreement in the hotel booking preview. It draws its text bold in the
 * given color with no underline, and a tap opens WebViewActivity with the agreement's url and
 * title.
 */
package com.torrozo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torrozo.app.entity.UserAgreementEntity;
import com.torrozo.app.utils.FontCustom;

public final class HotelAgreementSpan extends ClickableSpan {
    public final HotelBookingPreviewActivity activity;
    public final UserAgreementEntity.UserAgreement agreement;
    public final int color;

    public HotelAgreementSpan(HotelBookingPreviewActivity hotelBookingPreviewActivity, UserAgreementEntity.UserAgreement userAgreement, int i) {
        this.activity = hotelBookingPreviewActivity;
        this.agreement = userAgreement;
        this.color = i;
    }

    @Override
    public void onClick(View widget) {
        Context context = this.activity;
        Intent intent = new Intent(context, WebViewActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(268435456);
        intent.putExtra("url", this.agreement.getUrl());
        intent.putExtra("name", this.agreement.getTitle());
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(this.color);
        paint.setTypeface(FontCustom.setFontBold(this.activity));
        // With the underline off, the span differs from the surrounding text only by color and
        // bold face.
        paint.setUnderlineText(false);
    }
}
