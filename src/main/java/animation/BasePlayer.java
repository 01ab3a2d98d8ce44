/*
 * Base for keyframe factories that also act as player controls. It stores an untyped value plus a
 * type code, and treats value as the keyframe list for getKeyframes, isStatic and the type-0
 * toString. It computes neighbouring window indices from the current PlaybackTimeline, window
 * index and repeat mode, all obtained through the PlayerControl methods. Subclasses supply
 * createAnimatable.
 */
package animation;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import frame.KeyframeItem;
import player.PlaybackTimeline;
import player.PlaybackWindow;
import player.PlayerControl;

public abstract class BasePlayer implements AnimatableValue, PlayerControl
{
    /**
     * Must hold a List for getKeyframes and isStatic, since both cast it without a check.
     */
    public final Object value;
    /**
     * Selects the toString form: 0 lists the values, and any other code uses Object.toString.
     */
    public final int type;

    @Override
    public List getKeyframes() {
        return (List)value;
    }

    @NonNull
    @Override
    public String toString() {
        switch (type) {
            // Type 0 prints "values=[a, b]" for a non-empty list and an empty string for an empty
            // one.
            case 0: {
                StringBuilder sb = new StringBuilder();
                List values = (List) value;

                if (!values.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(values.toArray()));
                }

                return sb.toString();
            }
            default: return super.toString();
        }
    }

    @Override
    public boolean isStatic() {
        List values = (List) value;
        // The && binds before the ||, so this is true for an empty list or for exactly one
        // keyframe that is itself static.
        return values.isEmpty() || values.size() == 1 && ((KeyframeItem) values.get(0)).isStatic();
    }

    /**
     * Returns -1 for an empty timeline. Otherwise it passes the remapped repeat mode to the
     * timeline's own nextWindowIndex.
     */
    public int getNextWindowIndex() {
        PlaybackTimeline current = currentTimeline();

        if (current.isEmpty()) return -1;
        else {
            int currentIndex = currentWindowIndex();
            int rawRepeatMode = getRepeatMode();
            // Repeat mode 1 is handled like mode 0
            int repeatMode;
            if (rawRepeatMode == 1) repeatMode = 0;
            else  repeatMode = rawRepeatMode;

            shuffleModeEnabled();

            return current.nextWindowIndex(currentIndex, repeatMode);
        }
    }

    public int getPreviousWindowIndex() {
        PlaybackTimeline current = currentTimeline();

        if (current.isEmpty()) return -1;
        else {
            int currentIndex = currentWindowIndex();
            int rawRepeatMode = getRepeatMode();
            // Repeat mode 1 is handled like mode 0
            int repeatMode;
            if (rawRepeatMode == 1) repeatMode = 0;
            else repeatMode = rawRepeatMode;

            shuffleModeEnabled();

            int previousIndex;
            // Mode 0 stops at the start: index 0 is the first window, so the result there is -1.
            // Mode 2 wraps: with three windows and current 0, the result is windowCount() - 1 = 2;
            // otherwise it is current - 1. Any mode other than 0, 1 or 2 throws
            // IllegalStateException.
            if (repeatMode != 0) {
                if (repeatMode != 1) if (repeatMode != 2)  throw new IllegalStateException();
                else if (currentIndex == current.firstWindowIndex()) {
                    if (current.isEmpty()) previousIndex = -1;
                    else previousIndex = current.windowCount() - 1;
                }
                else previousIndex = currentIndex - 1;
                else previousIndex = currentIndex;
            } else previousIndex = currentIndex != current.firstWindowIndex() ? currentIndex - 1 : -1;

            return previousIndex;
        }
    }

    public BasePlayer() {
        // Type 1 makes toString fall back to Object.toString.
        this(new PlaybackWindow(), 1);
    }

    public BasePlayer(Object value, int type) {
        this.type = type;
        this.value = value;
    }
}
