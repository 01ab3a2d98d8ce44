/*
 * Global layout listener that sets a TextView's text after layout. With ellipsize true, the full
 * text is set as is. Otherwise the text is cut to fit about four lines, less room for a suffix.
 * When the text was cut, the suffix is appended, coloured with colorRes and underlined.
 */
package app.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class TruncatedTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final boolean ellipsize;
    public final TextView textView;
    public final String text;
    public final Context context;
    public final String suffix;
    public final int colorRes;

    public TruncatedTextLayoutListener(boolean ellipsize, TextView textView, String text, String suffix, Context context, int colorRes) {
        this.ellipsize = ellipsize;
        this.textView = textView;
        this.text = text;
        this.suffix = suffix;
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public void onGlobalLayout() {
        if (ellipsize) {
            textView.setText(text);
        } else {
            int paddingLeft = textView.getPaddingLeft();
            int paddingRight = textView.getPaddingRight();
            // The width is only known after layout, which is why this work runs from a layout
            // callback.
            int availableWidth = textView.getWidth() - paddingLeft - paddingRight;
            TextPaint textPaint = textView.getPaint();
            // The room for the suffix is estimated, not measured: 4 characters at a 40 px text
            // size reserve 160 px, so a 1000 px content width gives a budget of 1000*4-160 = 3840
            // px.
            float suffixLength = suffix.length() * textView.getTextSize();
            // room for four lines, minus the width reserved for the suffix
            CharSequence ellipsized = TextUtils.ellipsize(
                text,
                textPaint,
                availableWidth * 4 - suffixLength,
                TextUtils.TruncateAt.END
            );

            // ellipsize returns a shorter sequence only when the text did not fit, so a shorter
            // result means the text was cut.
            if (ellipsized.length() < (text != null ? text.length() : 0)) {
                String finalText = ellipsized + suffix;
                SpannableStringBuilder spannable = new SpannableStringBuilder(finalText);

                // Both spans cover just the suffix, which sits at the end of finalText.
                spannable.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(colorRes)),
                    finalText.length() - suffix.length(),
                    finalText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );

                spannable.setSpan(
                    new UnderlineSpan(),
                    finalText.length() - suffix.length(),
                    finalText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                textView.setText(spannable);
            } else {
                textView.setText(text);
            }
        }
        // This runs on both paths, so the listener fires once and later layouts keep whatever text
        // was set.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
