/*
 * Places the explore screen's items on three rings around centerView once the circle area has been
 * measured. On a global layout pass it derives three radii from half the circle area's width. It
 * then writes a circle constraint for each item into a ConstraintSet cloned from layoutContent,
 * applies it, and removes itself from circleArea's view tree observer. The inner ring holds four
 * diagonal items, the middle ring eight items every 45 degrees, and the outer ring six items at 0,
 * 30, 150, 180, 210 and 330 degrees.
 */
package com.torrozo.app.activity;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintSet;

import logging.AppLogger;
import app.text.StringFormatter;

public final class ExploreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExploreActivity activity;

    public ExploreLayoutListener(ExploreActivity exploreActivity) {
        this.activity = exploreActivity;
    }

    @Override
    public final void onGlobalLayout() {
        ExploreActivity exploreActivity = this.activity;
        // Half of circleArea's width; integer division drops any remainder, e.g. a 721 px area
        // gives 360.
        int width = exploreActivity.getBinding().circleArea.getWidth() / 2;
        // Inner radius is a sixth of the half-width: with 360, 360/3 = 120 and 120/2 = 60.
        int i = (width / 3) / 2;
        // Middle radius is half the half-width less 20 px: 360/2 - 20 = 160.
        int i2 = (width / 2) - 20;
        // Outer radius is the half-width less the inner radius and 20 px: 360 - 60 - 20 = 280.
        int i3 = width - i - 20;
        // Logs the measured width and height; the placement itself uses only the width.
        AppLogger.INSTANCE.d(StringFormatter.concatInts(exploreActivity.getBinding().circleArea.getWidth(), exploreActivity.getBinding().circleArea.getHeight(), "initView:", ",", " "));
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps layoutContent's existing constraints, so only the circle constraints set
        // below change.
        constraintSet.clone(exploreActivity.getBinding().layoutContent);
        // Inner ring
        constraintSet.constrainCircle(exploreActivity.getBinding().innerItem45.getId(), exploreActivity.getBinding().centerView.getId(), i, 45.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().innerItem135.getId(), exploreActivity.getBinding().centerView.getId(), i, 135.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().innerItem225.getId(), exploreActivity.getBinding().centerView.getId(), i, 225.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().innerItem315.getId(), exploreActivity.getBinding().centerView.getId(), i, 315.0f);
        // Middle ring
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem0.getId(), exploreActivity.getBinding().centerView.getId(), i2, 0.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem45.getId(), exploreActivity.getBinding().centerView.getId(), i2, 45.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem90.getId(), exploreActivity.getBinding().centerView.getId(), i2, 90.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem135.getId(), exploreActivity.getBinding().centerView.getId(), i2, 135.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem180.getId(), exploreActivity.getBinding().centerView.getId(), i2, 180.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem225.getId(), exploreActivity.getBinding().centerView.getId(), i2, 225.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem270.getId(), exploreActivity.getBinding().centerView.getId(), i2, 270.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().middleItem315.getId(), exploreActivity.getBinding().centerView.getId(), i2, 315.0f);
        // Outer ring
        constraintSet.constrainCircle(exploreActivity.getBinding().outerItem0.getId(), exploreActivity.getBinding().centerView.getId(), i3, 0.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().outerItem330.getId(), exploreActivity.getBinding().centerView.getId(), i3, 330.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().outerItem30.getId(), exploreActivity.getBinding().centerView.getId(), i3, 30.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().outerItem180.getId(), exploreActivity.getBinding().centerView.getId(), i3, 180.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().outerItem210.getId(), exploreActivity.getBinding().centerView.getId(), i3, 210.0f);
        constraintSet.constrainCircle(exploreActivity.getBinding().outerItem150.getId(), exploreActivity.getBinding().centerView.getId(), i3, 150.0f);
        // The constraints only reach the views here; calling applyTo before the constrainCircle
        // calls would leave the items unplaced.
        constraintSet.applyTo(exploreActivity.getBinding().layoutContent);
        // Removing the listener inside the callback keeps later layout passes from recomputing and
        // reapplying the rings.
        exploreActivity.getBinding().circleArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
