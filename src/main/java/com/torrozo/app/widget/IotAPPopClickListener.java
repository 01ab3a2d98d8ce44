/*
 * Turns clicks on the IotAPPop controls into calls on that popup's static handlers, one listener
 * per button, each built with its own action code: 0 dismissClick, 1 powerClick, 2 windMoonClick,
 * and 3 to 5 the three wind-speed handlers.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class IotAPPopClickListener implements View.OnClickListener {
    public final int action;
    public final IotAPPop pop;

    public IotAPPopClickListener(IotAPPop iotAPPop, int i) {
        this.action = i;
        this.pop = iotAPPop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                IotAPPop.dismissClick(this.pop, view);
                return;
            case 1:
                IotAPPop.powerClick(this.pop, view);
                return;
            case 2:
                IotAPPop.windMoonClick(this.pop, view);
                return;
            case 3:
                IotAPPop.windSpeed1Click(this.pop, view);
                return;
            case 4:
                IotAPPop.windSpeed2Click(this.pop, view);
                return;
            // Code 5 and any value not matched above reach windSpeed3Click.
            default:
                IotAPPop.windSpeed3Click(this.pop, view);
                return;
        }
    }
}
