/*
 * Bottom sheet dialog fragment that opens expanded at nearly full display height. onCreateDialog
 * supplies a BottomSheetDialog themed with TransparentBottomSheetStyle. onStart, which runs after
 * the dialog exists, resizes its design_bottom_sheet container and configures its behavior.
 * topOffset sets how many pixels stay uncovered at the top.
 */
package com.torrozo.app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Pixels subtracted from the display height. It is read on every onStart, so a change takes
     * effect the next time the sheet starts.
     */
    public int topOffset = 0;

    /**
     * Assigned in onStart only when the sheet container is found; it is null before then.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), com.torrozo.app.R.style.TransparentBottomSheetStyle);
    }

    @Override
    public final void onStart() {
        super.onStart();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final BottomSheetDialog d = (BottomSheetDialog) getDialog();
        final FrameLayout bottomSheet = d.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            final int height;
            if (getContext() != null) {
                final WindowManager wm =
                        (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
                final Point point = new Point();
                if (wm != null) {
                    wm.getDefaultDisplay().getSize(point);
                    final int offset = topOffset;
                    // Example: a display height of 2340 with topOffset 140 gives a sheet 2200
                    // pixels tall.
                    height = point.y - offset;
                } else {
                    // Fixed fallback height, used when no WindowManager or no context is
                    // available.
                    height = 1920;
                }
            } else {
                height = 1920;
            }
            layoutParams.height = height;
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Because the peek height equals the full height, the collapsed state shows the same
            // height as the expanded one.
            bottomSheetBehavior.setPeekHeight(layoutParams.height);
        }
    }
}
