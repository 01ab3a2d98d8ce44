/*
 * A keyframe value backed by an ArrayList. Its animation kind depends on the first keyframe: a
 * static first keyframe gives a VariantAnimation in mode 1, and any other first keyframe gives a
 * PathAnimation.
 */
package animation;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import frame.KeyframeItem;
import keyframe.KeyframeAnimation;
import keyframe.PathAnimation;
import keyframe.VariantAnimation;

public final class KeyframeList implements AnimatableValue
{
    public final ArrayList keyframes;

    @NonNull
    @Override
    public KeyframeAnimation createAnimatable()
    {
        // Needs at least one keyframe: on an empty list, get(0) throws IndexOutOfBoundsException.
        if (((KeyframeItem) keyframes.get(0)).isStatic())
        {
            return new VariantAnimation(keyframes, 1);
        }

        return new PathAnimation(keyframes);
    }

    @NonNull
    @Override
    public List getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic()
    {
        // Unlike BasePlayer.isStatic, an empty list counts as not static here.
        return keyframes.size() == 1 && ((KeyframeItem) keyframes.get(0)).isStatic();
    }

    public KeyframeList(ArrayList keyframes) {
        this.keyframes = keyframes;
    }

    public KeyframeList() {
        // Starts empty with capacity 2, so isStatic is false until keyframes are added.
        this(new ArrayList(2));
    }
}
