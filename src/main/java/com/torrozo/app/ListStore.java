/*
 * Holds one untyped, process-wide list shared through the static field items.
 */
package com.torrozo.app;

import java.util.ArrayList;

public abstract class ListStore {
    public static final ArrayList items = new ArrayList();
}
