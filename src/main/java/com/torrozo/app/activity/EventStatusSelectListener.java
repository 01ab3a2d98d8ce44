/*
 * Turns a choice in the event status dialog into a filter for MyEventActivity. The type says which
 * list the dialog showed: six statuses for type 0 and four for any other type. The clicked
 * position is mapped to a status key. Each match stores the position in selectedFilterIndex and
 * posts an EventFilter with that key and the activity's current tabPosition on the default
 * EventBus, so subscribers can refilter the tab that is open.
 */
package com.torrozo.app.activity;

import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;
import app.event.EventFilter;
import com.torrozo.app.widget.SelectDialog;

public final class EventStatusSelectListener implements SelectDialog.SelectDialogListener {
    public final int type;
    public final MyEventActivity activity;

    public EventStatusSelectListener(MyEventActivity myEventActivity, int i) {
        this.type = i;
        this.activity = myEventActivity;
    }

    @Override // com.torrozo.app.widget.SelectDialog.SelectDialogListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MyEventActivity myEventActivity = this.activity;
        switch (this.type) {
            case 0:
                // Full status list: all, pending, upcoming, ongoing, ended, canceled
                switch (i) {
                    case 0:
                        // selectedFilterIndex holds the dialog position, not an index into one
                        // shared status list: in this list position 2 means upcoming.
                        myEventActivity.selectedFilterIndex = 0;
                        // The third EventFilter argument is 0 in every branch of this listener.
                        EventBus.getDefault().post(new EventFilter("all", myEventActivity.tabPosition, 0));
                        break;
                    case 1:
                        myEventActivity.selectedFilterIndex = 1;
                        EventBus.getDefault().post(new EventFilter("pending", myEventActivity.tabPosition, 0));
                        break;
                    case 2:
                        myEventActivity.selectedFilterIndex = 2;
                        EventBus.getDefault().post(new EventFilter("upcoming", myEventActivity.tabPosition, 0));
                        break;
                    case 3:
                        myEventActivity.selectedFilterIndex = 3;
                        EventBus.getDefault().post(new EventFilter("ongoing", myEventActivity.tabPosition, 0));
                        break;
                    case 4:
                        myEventActivity.selectedFilterIndex = 4;
                        EventBus.getDefault().post(new EventFilter("ended", myEventActivity.tabPosition, 0));
                        break;
                    case 5:
                        myEventActivity.selectedFilterIndex = 5;
                        EventBus.getDefault().post(new EventFilter("canceled", myEventActivity.tabPosition, 0));
                        break;
                    // Positions outside 0 to 5 change nothing and post no event.
                    default:
                        break;
                }
                return;
            default:
                // Short status list: all, upcoming, ongoing, ended
                switch (i) {
                    case 0:
                        // The same index means a different status in each list: here 1 is
                        // upcoming, while in the full list 1 is pending, so selectedFilterIndex
                        // only has meaning together with the list type.
                        myEventActivity.selectedFilterIndex = 0;
                        EventBus.getDefault().post(new EventFilter("all", myEventActivity.tabPosition, 0));
                        break;
                    case 1:
                        myEventActivity.selectedFilterIndex = 1;
                        EventBus.getDefault().post(new EventFilter("upcoming", myEventActivity.tabPosition, 0));
                        break;
                    case 2:
                        myEventActivity.selectedFilterIndex = 2;
                        EventBus.getDefault().post(new EventFilter("ongoing", myEventActivity.tabPosition, 0));
                        break;
                    case 3:
                        myEventActivity.selectedFilterIndex = 3;
                        EventBus.getDefault().post(new EventFilter("ended", myEventActivity.tabPosition, 0));
                        break;
                    // Positions past 3 change nothing and post no event.
                    default:
                        break;
                }
                return;
        }
    }
}
