// Stand-in for the video library's context helper (package base; library not served by the registry): finds the activity a view's context belongs to.
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {

    private ContextUtils() {
    }

    /** The activity behind the context, unwrapping ContextWrappers; throws when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The context is not in an activity");
    }
}
