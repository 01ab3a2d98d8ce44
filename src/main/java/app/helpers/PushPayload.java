/*
 * Mutable holder pairing a validity flag with an ib and a jm value.
 */
package app.helpers;

import com.xiaomi.push.ib;
import com.xiaomi.push.jm;

public final class PushPayload {
    public boolean valid;
    public ib actionType;
    public jm packet;
}
