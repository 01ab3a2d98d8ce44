/*
 * Forwards each back press to the wrapped picker fragment's back-finish handler.
 */
package app.picker;

import androidx.activity.OnBackPressedCallback;

import com.luck.picture.lib.basic.PictureCommonFragment;

public final class BackPressHandler extends OnBackPressedCallback {

    public final PictureCommonFragment fragment;

    public BackPressHandler(PictureCommonFragment fragment) {
        // True enables the callback immediately once registered with a dispatcher.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.onKeyBackFragmentFinish();
    }
}
