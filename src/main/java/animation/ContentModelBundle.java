/*
 * Groups the keyframe-backed parts of one content model: a keyframe list, a generic animatable
 * value, two list factories and five single-keyframe factories. It implements ContentFactory but
 * produces no draw content. The no-arg constructor leaves every part null, so code reading these
 * fields must allow for null.
 */
package animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.i_2;
import com.airbnb.lottie.w_2;

import content.DrawContent;
import contentmodel.ContentFactory;
import layer.DrawingLayer;

public final class ContentModelBundle implements ContentFactory
{
    public final KeyframeList keyframeList;
    public final AnimatableValue animatableValue;
    public final ListKeyframeFactory listFactory;
    public final SingleKeyframeFactory singleFactory;
    public final ListKeyframeFactory otherListFactory;
    public final SingleKeyframeFactory widthFactory;
    public final SingleKeyframeFactory heightFactory;
    public final SingleKeyframeFactory sizeFactory;
    public final SingleKeyframeFactory positionFactory;
    /**
     * Starts false; no code in this class sets or reads it.
     */
    public boolean dirty = false;

    /**
     * This factory builds nothing, so callers get null and must handle a missing DrawContent.
     */
    @Nullable
    @Override
    public final DrawContent createContent(@NonNull w_2 lottieDrawable, @NonNull i_2 baseLayer, @NonNull DrawingLayer content) {
        return null;
    }

    public ContentModelBundle(
            KeyframeList keyframeList,
            AnimatableValue animatableValue,
            ListKeyframeFactory listFactory,
            SingleKeyframeFactory singleFactory,
            ListKeyframeFactory otherListFactory,
            SingleKeyframeFactory widthFactory,
            SingleKeyframeFactory heightFactory,
            SingleKeyframeFactory sizeFactory,
            SingleKeyframeFactory positionFactory
    ) {
        this.keyframeList = keyframeList;
        this.animatableValue = animatableValue;
        this.listFactory = listFactory;
        this.singleFactory = singleFactory;
        this.otherListFactory = otherListFactory;
        this.widthFactory = widthFactory;
        this.heightFactory = heightFactory;
        this.sizeFactory = sizeFactory;
        this.positionFactory = positionFactory;
    }

    /**
     * All nine parts are null here.
     */
    public ContentModelBundle() {
        this(null, null, null, null, null, null, null,null,null);
    }
}
