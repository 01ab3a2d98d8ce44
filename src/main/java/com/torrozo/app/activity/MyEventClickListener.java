/*
 * Handles clicks on the my-events screen. Mode 0 closes it, mode 1 opens CreateEventActivity, and
 * any other mode shows the status filter dialog. The dialog always gets the activity's
 * filterLabels, and only the EventStatusSelectListener mode depends on the current tab.
 */
package com.torrozo.app.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public final class MyEventClickListener implements View.OnClickListener {
    public final int mode;
    public final MyEventActivity activity;

    public MyEventClickListener(MyEventActivity myEventActivity, int i) {
        this.mode = i;
        this.activity = myEventActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MyEventActivity myEventActivity = this.activity;
        switch (i) {
            case 0: {
                int code = MyEventActivity.DEFAULT_VALUE;
                myEventActivity.finish();
                return;
            }
            case 1: {
                int code = MyEventActivity.DEFAULT_VALUE;
                myEventActivity.startActivity(new Intent(myEventActivity, CreateEventActivity.class));
                return;
            }
            default: {
                int tabPosition = myEventActivity.tabPosition;
                ArrayList filterLabels = myEventActivity.filterLabels;
                // Tab 0 uses listener mode 0 and every other tab shares mode 1, so any added tab
                // would get mode 1's handling.
                if (tabPosition == 0) {
                    myEventActivity.showSelectDialog(new EventStatusSelectListener(myEventActivity, 0), filterLabels);
                } else {
                    myEventActivity.showSelectDialog(new EventStatusSelectListener(myEventActivity, 1), filterLabels);
                }
                return;
            }
        }
    }
}
