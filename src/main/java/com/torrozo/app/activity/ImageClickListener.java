/*
 * Opens an image viewer for a tapped image in one of three places, chosen by action. 0 goes
 * through the banner adapter passed as item, 1 through the HotelDetailAdapter passed as owner, and
 * 2 through NineGridImageView's static click handler. Fields are plain Objects, so each branch
 * casts them to the types its path needs.
 */
package com.torrozo.app.activity;

import android.view.View;
import android.widget.ImageView;

import com.torrozo.app.activity.adapter.HotelDetailAdapter;
import com.torrozo.app.widget.SteyBannerImageAdapter;
import com.torrozo.app.widget.SteyBannerImageHolder;
import com.torrozo.app.widget.ninegridimageview.NineGridImageView;

public final class ImageClickListener implements View.OnClickListener {

    public final int action;
    public final Object owner;
    public final Object holder;
    public final Object item;
    public final int position;


    /**
     * Always sets action 2, so this constructor serves only the nine-grid path, with the image's
     * string as item.
     */
    public ImageClickListener(NineGridImageView owner, ImageView holder, String item, int position){
        action = 2;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
    /**
     * For action 0 the item must be an ImageBannerAdapter, and for 1 the owner must be a
     * HotelDetailAdapter; a mismatch throws ClassCastException on click.
     */
    public ImageClickListener(Object owner, SteyBannerImageHolder holder, int position, SteyBannerImageAdapter item, int action){
        this.action = action;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                ((ImageBannerAdapter) item).showImageViewer((SteyBannerImageHolder) holder, position);
                return;
            case 1 :
                ((HotelDetailAdapter) owner).showImageViewer((SteyBannerImageHolder) holder, position, (SteyBannerImageAdapter<String>) item);
                return;
            default:
                // Any action other than 0 or 1 lands here, casts owner and holder to the nine-grid
                // types and also passes the clicked view.
                NineGridImageView.onImageClick((NineGridImageView) owner, (ImageView) holder, (String) item, position, view);
        }
    }
}
