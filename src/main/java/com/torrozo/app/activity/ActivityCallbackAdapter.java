/*
 * Adapts one Kotlin Function1 to two RxJava 2 roles. As a Consumer it runs the callback and drops
 * the result. As a Function it returns the callback's result cast to List. The mode is fixed at
 * construction, and both methods switch on it. Every branch in each switch does the same thing, so
 * mode never changes the outcome.
 */
package com.torrozo.app.activity;

import java.util.List;

// Routes consumer and mapper calls to one Kotlin function; the mode tells which screen created it.
public final class ActivityCallbackAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public ActivityCallbackAdapter(int mode, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 1: {
                callback.invoke(value);
                return;
            }
            case 3: {
                callback.invoke(value);
                return;
            }
            case 5: {
                callback.invoke(value);
                return;
            }
            case 6: {
                callback.invoke(value);
                return;
            }
            case 9: {
                callback.invoke(value);
                return;
            }
            case 11: {
                callback.invoke(value);
                return;
            }
            default: {
                callback.invoke(value);
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        switch (mode) {
            case 0: {
                return (List) callback.invoke(value);
            }
            case 2: {
                return (List) callback.invoke(value);
            }
            case 4: {
                return (List) callback.invoke(value);
            }
            case 7: {
                return (List) callback.invoke(value);
            }
            case 8: {
                return (List) callback.invoke(value);
            }
            case 10: {
                return (List) callback.invoke(value);
            }
            default: {
                return (List) callback.invoke(value);
            }
        }
    }
}
