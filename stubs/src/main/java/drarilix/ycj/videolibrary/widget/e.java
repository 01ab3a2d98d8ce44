// Stand-in for a queue holder the app's DispatchTask drains (obfuscated name e; library not served by the registry): pending items, their context holder and the scheduled send task.
package drarilix.ycj.videolibrary.widget;

import java.util.ArrayList;

public class e {

    /** Pending items (an ArrayList). */
    public Object b_3 = new ArrayList<Object>();
    /** Scheduled send task (a ScheduledFuture), or null. */
    public Object c;
    /** Context holder. */
    public Object e;
}
