/*
 * A clickable text span on the add-login-method screen that closes the screen when tapped, drawing
 * its text in the given colour with the app's regular font.
 */
package com.torrozo.app.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torrozo.app.utils.FontCustom;

public final class LoginMethodLinkSpan extends ClickableSpan {
    public final AddLoginMethodActivity activity;
    public final int color;

    public LoginMethodLinkSpan(AddLoginMethodActivity addLoginMethodActivity, int i) {
        this.activity = addLoginMethodActivity;
        this.color = i;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(this.color);
        paint.setTypeface(FontCustom.setFontRegular(this.activity));
        // Turns off the underline that ClickableSpan draws by default.
        paint.setUnderlineText(false);
    }
}
