/*
 * List-backed keyframe factory that maps a sub-type code to a concrete animation class and mode.
 */
package animation;

import androidx.annotation.NonNull;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.ListAnimation;
import keyframe.ValueAnimation;
import keyframe.VariantAnimation;

public final class ListKeyframeFactory extends BasePlayer
{
    public final int type2;

    @NonNull
    @Override
    public final KeyframeAnimation createAnimatable()
    {
        // Mapping: 0 gives ValueAnimation mode 0, 1 gives VariantAnimation mode 0, 2 gives
        // ValueAnimation mode 1, 3 gives VariantAnimation mode 1, 4 gives VariantAnimation mode 2,
        // and 5 gives ListAnimation. Any other code, for example 7, falls through to
        // ValueAnimation mode 2.
        switch (type2)
        {
            case 0:
            {
                return new ValueAnimation((List) value, 0);
            }
            case 1:
            {
                return new VariantAnimation((List) value, 0);
            }
            case 2:
            {
                return new ValueAnimation((List) value, 1);
            }
            case 3:
            {
                return new VariantAnimation((List) value, 1);
            }
            case 4:
            {
                return new VariantAnimation((List) value, 2);
            }
            case 5:
            {
                return new ListAnimation((List) value);
            }
        }

        return new ValueAnimation((List) value, 2);
    }

    public ListKeyframeFactory(List list, int type2)
    {
        // Base type 0 makes toString print the keyframe values.
        super(list, 0);

        this.type2 = type2;
    }
}
