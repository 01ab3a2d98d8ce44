package audio;

import android.os.ConditionVariable;

/**
 * Owner of an AudioTrack released on a background thread: releaseCondition opens once the
 * track has been flushed and released.
 */
public class FragmentCallback {
    public final ConditionVariable releaseCondition = new ConditionVariable(true);
}
