/*
 * Sends a click to onQuitClick or onCancelClick, static handlers on SurveyQuitPop, for the popup
 * held here, chosen by the action code fixed at construction.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class SurveyQuitClickListener implements View.OnClickListener {
    public final int action;
    public final SurveyQuitPop pop;

    public SurveyQuitClickListener(SurveyQuitPop surveyQuitPop, int i) {
        this.action = i;
        this.pop = surveyQuitPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SurveyQuitPop.onQuitClick(this.pop, view);
                return;
            // Any code other than 0 cancels.
            default:
                SurveyQuitPop.onCancelClick(this.pop, view);
                return;
        }
    }
}
