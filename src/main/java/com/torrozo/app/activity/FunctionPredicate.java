/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate: test passes the event to the function
 * and unboxes its result as the answer. The action code only picks which screen's constant is
 * read; every branch returns the same result.
 */
package com.torrozo.app.activity;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public final int action;

    public final Function1 function;
    public FunctionPredicate(int action, Function1 function) {
        this.action = action;
        this.function = function;
    }


    @Override
    public final boolean test(Object event) {
        switch (action) {
            case 0: {
                int defaultType = MessageCenterActivity.DEFAULT_TYPE;
                // The function must return a non-null Boolean; a null result throws
                // NullPointerException on unboxing and any other type throws ClassCastException.
                return (Boolean) function.invoke(event);
            }
            case 1: {
                int defaultValue = ProfileActivity.defaultValue;
                return (Boolean) function.invoke(event);
            }
            default: {
                int requestCountPlaceholder = SteySupportActivity.REQUEST_COUNT_PLACEHOLDER;
                return (Boolean) function.invoke(event);
            }
        }
    }
}
