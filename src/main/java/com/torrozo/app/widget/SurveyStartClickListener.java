/*
 * Sends a click to onCancelClick or onConfirmClick, static handlers on SurveyStartPop, for the
 * popup held here, chosen by the action code fixed at construction.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class SurveyStartClickListener implements View.OnClickListener {
    public final int action;
    public final SurveyStartPop pop;

    public SurveyStartClickListener(SurveyStartPop surveyStartPop, int i) {
        this.action = i;
        this.pop = surveyStartPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SurveyStartPop.onCancelClick(this.pop, view);
                return;
            // Every code except 0 confirms.
            default:
                SurveyStartPop.onConfirmClick(this.pop, view);
                return;
        }
    }
}
