/*
 * Keyframe factory whose animation is always a DimensionAnimation over value cast to List; type
 * affects only toString.
 */
package animation;

import androidx.annotation.NonNull;

import java.util.List;

import keyframe.DimensionAnimation;
import keyframe.KeyframeAnimation;

public final class SingleKeyframeFactory extends BasePlayer
{
    public SingleKeyframeFactory(Object value, int type) {
        super(value, type);
    }

    @NonNull
    @Override
    public final KeyframeAnimation createAnimatable() {
        return new DimensionAnimation((List) value);
    }
}
