/*
 * Registry with one static CopyOnWriteArrayList of listeners, shared by the whole class rather
 * than per instance.
 */
package util;

import java.util.concurrent.CopyOnWriteArrayList;

import registry.BaseRegistry;

public final class ListenerRegistry extends BaseRegistry
{
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
}
