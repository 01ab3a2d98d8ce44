/*
 * Click handler that dismisses its CityPickerPopup; the stored action code selects a switch
 * branch, but case 0 and every other value both end in dismiss.
 */
package app.popup;

import android.view.View;

import com.lxj.xpopupext.popup.CityPickerPopup;

public final class CityPickerClickListener implements View.OnClickListener {
    public final int action;
    public final CityPickerPopup popup;

    public CityPickerClickListener(CityPickerPopup popup, int requestCode) {
        this.action = requestCode;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                popup.dismiss();
                break;
            default:
                this.popup.dismiss();
                break;
        }
    }
}
