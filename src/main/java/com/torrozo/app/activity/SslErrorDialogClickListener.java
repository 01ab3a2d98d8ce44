/*
 * Answers a pending WebView SSL error when a dialog button is clicked. Kinds 0, 2, 4 and 6 call
 * proceed on the handler, and every other kind calls cancel. The clicked button index is ignored,
 * so the kind alone decides the answer.
 */
package com.torrozo.app.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Handler for the single SSL error this listener was created for; each click calls exactly one
     * of its methods.
     */
    public final SslErrorHandler handler;

    public SslErrorDialogClickListener(SslErrorHandler sslErrorHandler, int i) {
        this.kind = i;
        this.handler = sslErrorHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.handler.proceed();
                return;
            case 1:
                this.handler.cancel();
                return;
            case 2:
                this.handler.proceed();
                return;
            case 3:
                this.handler.cancel();
                return;
            case 4:
                this.handler.proceed();
                return;
            case 5:
                this.handler.cancel();
                return;
            case 6:
                this.handler.proceed();
                return;
            default:
                this.handler.cancel();
                return;
        }
    }
}
