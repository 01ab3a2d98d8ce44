/*
 * Maps a click to one of four static IotACPop handlers, passing the popup it holds and the clicked
 * view. Actions 0, 1 and 2 select the first, second and third handlers. Any other value, for
 * example 3 or 7, selects onFourthButtonClick.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class IotACClickListener implements View.OnClickListener {

    public final int action;
    public final IotACPop popup;

    public IotACClickListener(IotACPop p, int action) {
        this.action = action;
        this.popup = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                IotACPop.onFirstButtonClick(popup, v);
                break;
            case 1:
                IotACPop.onSecondButtonClick(popup, v);
                break;
            case 2:
                IotACPop.onThirdButtonClick(popup, v);
                break;
            default:
                IotACPop.onFourthButtonClick(popup, v);
                break;
        }
    }
}
