package animation;

import android.animation.Animator;
import android.view.View;

/** The animators that bring one list item's view in. */
public interface ItemAnimation {
    Animator[] createAnimators(View view);
}
