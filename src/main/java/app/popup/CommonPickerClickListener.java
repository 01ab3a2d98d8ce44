/*
 * Click handler for a CommonPickerPopup chosen by the stored action code: case 0 only dismisses,
 * while any other value first calls getCurrentItem on popup.g and then dismisses.
 */
package app.popup;

import android.view.View;

import com.lxj.xpopupext.popup.CommonPickerPopup;

public final class CommonPickerClickListener implements View.OnClickListener {
    public final int action;
    public final CommonPickerPopup popup;

    public CommonPickerClickListener(CommonPickerPopup popup, int requestCode) {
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
                popup.g.getCurrentItem();
                this.popup.dismiss();
                break;
        }
    }
}
