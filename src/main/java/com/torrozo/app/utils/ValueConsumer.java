/*
 * A java.util.function.Consumer whose behavior is chosen by consumerType. Type 0 appends each
 * ListItem to the ArrayList held as target, and any other type passes target as a Context and the
 * value as an Integer to u3_2.a.
 */
package com.torrozo.app.utils;

import android.content.Context;

import com.geetest.gtc4.u3_2;

import item.ListItem;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ValueConsumer implements Consumer {
    public final int consumerType;
    public final Object target;

    public ValueConsumer(Object obj, int i) {
        this.consumerType = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.consumerType) {
            case 0:
                ((ArrayList) this.target).add((ListItem) obj);
                return;
            default:
                u3_2.a((Context) this.target, (Integer) obj);
                return;
        }
    }
}
