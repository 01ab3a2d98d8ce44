/*
 * Contract for keyframed values: list keyframes, report staticness, build an animation.
 */
package animation;

import java.util.List;

import keyframe.KeyframeAnimation;

public interface AnimatableValue
{
    List getKeyframes();

    KeyframeAnimation createAnimatable();

    boolean isStatic();
}
