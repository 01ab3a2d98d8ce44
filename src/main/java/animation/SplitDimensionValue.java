/*
 * Position value split into separate x and y keyframe factories. Its animation combines one
 * DimensionAnimation per axis into a SplitDimensionAnimation, and it is static only when both axes
 * are static.
 */
package animation;

import androidx.annotation.NonNull;

import java.util.List;

import keyframe.DimensionAnimation;
import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionAnimation;

public final class SplitDimensionValue implements AnimatableValue
{
    public final SingleKeyframeFactory xPath;
    public final SingleKeyframeFactory yPath;

    @NonNull
    @Override
    public final KeyframeAnimation createAnimatable() {
        // The x axis is built before the y axis. The casts hold because
        // SingleKeyframeFactory.createAnimatable always returns a DimensionAnimation.
        Object xAnimation = xPath.createAnimatable();
        Object yAnimation = yPath.createAnimatable();
        return (KeyframeAnimation) (new SplitDimensionAnimation((DimensionAnimation) xAnimation, (DimensionAnimation) yAnimation));
    }

    @NonNull
    @Override
    public final List getKeyframes() {
        // There is no single keyframe list, because the keyframes live in the two axis factories.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xPath.isStatic() && this.yPath.isStatic();
    }

    public SplitDimensionValue(
            @NonNull SingleKeyframeFactory xPath,
            @NonNull SingleKeyframeFactory yPath
    ) {
        this.xPath = xPath;
        this.yPath = yPath;
    }
}
