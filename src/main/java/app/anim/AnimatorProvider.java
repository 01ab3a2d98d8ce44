package app.anim;

import android.animation.Animator;
import android.view.View;

/**
 * Provides animation.
 */
public interface AnimatorProvider
{

    /**
     * Creates new Animator.
     * @param view View
     * @return Animator
     */
    Animator createAnimator(final View view);

}
