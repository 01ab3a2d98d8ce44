// Stand-in for a library's event dispatch lambda (not reachable from the app's jobs): posted by
// ObjectHolder.postEvent; nothing in the app receives the message, so running it does nothing.
package dispatch;

import message.EventMessage;

public class DispatchRunnable implements Runnable {
    public final Object holder;
    public final EventMessage message;
    public final int mode;

    public DispatchRunnable(Object holder, EventMessage message, int mode) {
        this.holder = holder;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
