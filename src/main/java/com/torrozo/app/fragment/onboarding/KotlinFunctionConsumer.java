/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be passed where a
 * subscription expects a Consumer. Every ordinal value forwards the emitted item to the same
 * function and ignores its return value.
 */
package com.torrozo.app.fragment.onboarding;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class KotlinFunctionConsumer implements Consumer {
    public final int ordinal;
    public final Function1 consumerFunction;

    public KotlinFunctionConsumer(int i, Function1 function1) {
        this.ordinal = i;
        this.consumerFunction = function1;
    }

    @Override
    public final void accept(Object o) {
        switch (this.ordinal) {
            case 0:
                this.consumerFunction.invoke(o);
                return;
            case 1:
                this.consumerFunction.invoke(o);
                return;
            default:
                this.consumerFunction.invoke(o);
                return;
        }
    }
}
