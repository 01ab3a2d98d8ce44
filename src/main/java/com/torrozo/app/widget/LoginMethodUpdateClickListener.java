/*
 * Routes the two LoginMethodUpdatePop buttons through one listener: action code 0 submits the
 * contact update and any other code goes to dismissAndPostEvents, each a static handler given the
 * popup and the clicked view.
 */
package com.torrozo.app.widget;

import android.view.View;

public final class LoginMethodUpdateClickListener implements View.OnClickListener {
    public final int action;
    public final LoginMethodUpdatePop pop;

    public LoginMethodUpdateClickListener(LoginMethodUpdatePop loginMethodUpdatePop, int i) {
        this.action = i;
        this.pop = loginMethodUpdatePop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginMethodUpdatePop.submitContactUpdate(this.pop, view);
                return;
            default:
                LoginMethodUpdatePop.dismissAndPostEvents(this.pop, view);
                return;
        }
    }
}
