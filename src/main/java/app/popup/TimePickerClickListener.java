/*
 * Click handler bound to a TimePickerPopup; whichever action code it was built with, zero or not,
 * a click dismisses the popup.
 */
package app.popup;

import android.view.View;

import com.lxj.xpopupext.popup.TimePickerPopup;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int action;
    public final TimePickerPopup popup;

    /**
     * The request code is kept as action and read on each click.
     */
    public TimePickerClickListener(TimePickerPopup timePickerPopup, int requestCode) {
        this.action = requestCode;
        this.popup = timePickerPopup;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                this.popup.dismiss();
                break;
            default:
                this.popup.dismiss();
                break;
        }
    }
}
