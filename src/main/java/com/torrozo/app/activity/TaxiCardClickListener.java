/*
 * Click handler for the taxi card screen that holds one piece of text and a mode. Mode 0, and any
 * mode other than 1, copies the text through CopyUtil. Mode 1 turns the card into an enlarged
 * full-screen display of the text: it hides the surrounding controls, shows only the exit button
 * and switches the screen to landscape.
 */
package com.torrozo.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrozo.app.databinding.ActivityTaxiCardBinding;
import com.torrozo.app.utils.CopyUtil;

public final class TaxiCardClickListener implements View.OnClickListener {
    /**
     * 0 copies, 1 enlarges, and any other value also copies.
     */
    public final int mode;
    public final TaxiCardActivity activity;
    /**
     * In mode 1 this text replaces the address view's content.
     */
    public final String text;

    public TaxiCardClickListener(TaxiCardActivity taxiCardActivity, String str, int i) {
        this.mode = i;
        this.activity = taxiCardActivity;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TaxiCardActivity activity = this.activity;
                String text = this.text;
                int i = TaxiCardActivity.DEFAULT_VALUE;
                CopyUtil.INSTANCE.copyText(activity, text);
                return;
            case 1:
                TaxiCardActivity activity2 = this.activity;
                String it = this.text;
                int i2 = TaxiCardActivity.DEFAULT_VALUE;
                ((ActivityTaxiCardBinding) activity2.getBinding()).cardLayout.setBackgroundResource(0);
                TextView textView = ((ActivityTaxiCardBinding) activity2.getBinding()).tvAddress;
                textView.setText(it);
                // setTextSize(float) uses sp units, so both the address and its name render at
                // 40sp.
                textView.setTextSize(40.0f);
                // Clearing the listener stops taps on the enlarged address from running any click
                // action set earlier.
                textView.setOnClickListener(null);
                ((ActivityTaxiCardBinding) activity2.getBinding()).tvAddressName.setTextSize(40.0f);
                ((ActivityTaxiCardBinding) activity2.getBinding()).copyButton.setVisibility(8);
                ((ActivityTaxiCardBinding) activity2.getBinding()).enlargeButton.setVisibility(8);
                ((ActivityTaxiCardBinding) activity2.getBinding()).tvHint.setVisibility(8);
                ((ActivityTaxiCardBinding) activity2.getBinding()).titleBar.setVisibility(8);
                ((ActivityTaxiCardBinding) activity2.getBinding()).exitFullScreenButton.setVisibility(0);
                ((ActivityTaxiCardBinding) activity2.getBinding()).backButton.setVisibility(8);
                ((ActivityTaxiCardBinding) activity2.getBinding()).bottomLayout.setVisibility(8);
                // The top margin is zeroed only when the params support margins, and
                // setLayoutParams is called again so the change takes effect; other param types
                // leave the layout unchanged.
                ViewGroup.LayoutParams layoutParams = ((ActivityTaxiCardBinding) activity2.getBinding()).cardLayout.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                    ((ActivityTaxiCardBinding) activity2.getBinding()).cardLayout.setLayoutParams(layoutParams);
                }
                // Show the card in landscape
                activity2.setRequestedOrientation(0);
                return;
            default:
                // Behaves exactly like mode 0.
                TaxiCardActivity activity3 = this.activity;
                String text2 = this.text;
                int i3 = TaxiCardActivity.DEFAULT_VALUE;
                CopyUtil.INSTANCE.copyText(activity3, text2);
                return;
        }
    }
}
