/*
 * A toast style for the hjq toast library that inflates a given layout and fills its iv_icon view
 * with a drawable resource. The icon is shown either as a static image or as an animated GIF
 * loaded through Glide. The shorter constructors chain down to the full one, filling in bottom
 * gravity, zero offsets and zero margins where these are omitted. The getters then return these
 * fixed values to the toast framework.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.toast.config.IToastStyle;
import com.torrozo.app.R;

import logging.AppLogger;

public class CurtainToastStyle implements IToastStyle<View> {

    private final int mLayoutId;
    private final int mGravity;
    private final int mXOffset;
    private final int mYOffset;
    private final float mHorizontalMargin;
    private final float mVerticalMargin;
    private final int mIcon;
    private final boolean mIsGif;

    /**
     * For example, new CurtainToastStyle(layout, icon, false) ends up with gravity BOTTOM, offsets
     * 0 and 0, and margins 0f and 0f.
     */
    public CurtainToastStyle(int layoutId, int icon, boolean gif) {
        this(layoutId, Gravity.BOTTOM, icon, gif);
    }

    public CurtainToastStyle(int layoutId, int gravity, int icon, boolean gif) {
        this(layoutId, gravity, 0, 0, icon, gif);
    }

    public CurtainToastStyle(int layoutId, int gravity, int offsetX, int offsetY, int icon, boolean gif) {
        this(layoutId, gravity, offsetX, offsetY, 0, 0, icon, gif);
    }

    public CurtainToastStyle(int layoutId, int gravity, int offsetX, int offsetY, float horizontalMargin, float verticalMargin, int icon, boolean gif) {
        this.mLayoutId = layoutId;
        this.mGravity = gravity;
        this.mXOffset = offsetX;
        this.mYOffset = offsetY;
        this.mHorizontalMargin = horizontalMargin;
        this.mVerticalMargin = verticalMargin;
        this.mIcon = icon;
        this.mIsGif = gif;
    }

    @Override
    public View createView(Context context) {
        // The view is inflated with a null parent, so the root tag's layout params are not applied
        // at this point. The layout must contain an ImageView with id iv_icon, or the icon calls
        // below throw.
        View view = LayoutInflater.from(context).inflate(mLayoutId, null);
        ImageView icon = view.findViewById(R.id.iv_icon);
        if (this.mIsGif) {
            Glide.with(context).asGif().load(mIcon).into(icon);
        } else {
            icon.setImageResource(mIcon);
        }
        AppLogger.logger.d("createView: -----");
        return view;
    }

    @Override
    public int getGravity() {
        return this.mGravity;
    }

    @Override
    public float getHorizontalMargin() {
        return this.mHorizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return this.mVerticalMargin;
    }

    @Override
    public int getXOffset() {
        return this.mXOffset;
    }

    @Override
    public int getYOffset() {
        return this.mYOffset;
    }
}
