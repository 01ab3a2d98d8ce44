package com.torrozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.torrozo.app.R;
import com.torrozo.app.utils.GlideUtil;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a post's picture URLs as thumbnails in one of three slot groups chosen by count: a single
 * large slot, a four-slot group for two to four pictures, or a nine-slot group for five or more.
 * Tapping a thumbnail opens a full-screen viewer over all the URLs, starting at the tapped
 * picture.
 */
public class CustomBuzzPicView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Kept for image loading and for building the viewer popup, since both need a Context outside
     * the constructor.
     */
    private final Context context;


    /**
     * Used only when exactly one URL is set.
     */
    private final ImageFilterView img1;
    /**
     * The img4_ slots serve lists of two to four URLs, filled in order from index 0.
     */
    private final ImageFilterView img4_1;
    private final ImageFilterView img4_2;
    private final ImageFilterView img4_3;
    private final ImageFilterView img4_4;
    /**
     * The img9_ slots serve lists of five or more URLs, filled in order; slot img9_N shows index
     * N-1.
     */
    private final ImageFilterView img9_1;
    private final ImageFilterView img9_2;
    private final ImageFilterView img9_3;
    private final ImageFilterView img9_4;
    private final ImageFilterView img9_5;
    private final ImageFilterView img9_6;
    private final ImageFilterView img9_7;
    private final ImageFilterView img9_8;
    private final ImageFilterView img9_9;
    /**
     * Holds the caller's list as given, not a copy. setUpView, getImageViewAt and onClick all read
     * it, so it must be set through setData before any of them runs.
     */
    private List<String> list;

    /**
     * Inflates the layout into this view and wires all fourteen thumbnails to the same click
     * handler. No URLs are loaded until setData is called.
     */
    public CustomBuzzPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the inflated layout directly, so findViewById below
        // searches the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_buzz_pic, this);

        // Each ID must exist in layout_buzz_pic; a missing one leaves its field null and the
        // setOnClickListener call below throws.
        img1 = findViewById(R.id.img1);
        img4_1 = findViewById(R.id.img4_1);
        img4_2 = findViewById(R.id.img4_2);
        img4_3 = findViewById(R.id.img4_3);
        img4_4 = findViewById(R.id.img4_4);
        img9_1 = findViewById(R.id.img9_1);
        img9_2 = findViewById(R.id.img9_2);
        img9_3 = findViewById(R.id.img9_3);
        img9_4 = findViewById(R.id.img9_4);
        img9_5 = findViewById(R.id.img9_5);
        img9_6 = findViewById(R.id.img9_6);
        img9_7 = findViewById(R.id.img9_7);
        img9_8 = findViewById(R.id.img9_8);
        img9_9 = findViewById(R.id.img9_9);

        // One shared listener; onClick tells the thumbnails apart by reference.
        img1.setOnClickListener(this);
        img4_1.setOnClickListener(this);
        img4_2.setOnClickListener(this);
        img4_3.setOnClickListener(this);
        img4_4.setOnClickListener(this);
        img9_1.setOnClickListener(this);
        img9_2.setOnClickListener(this);
        img9_3.setOnClickListener(this);
        img9_4.setOnClickListener(this);
        img9_5.setOnClickListener(this);
        img9_6.setOnClickListener(this);
        img9_7.setOnClickListener(this);
        img9_8.setOnClickListener(this);
        img9_9.setOnClickListener(this);
    }


    /**
     * Hides every slot so that setUpView only has to turn on the ones it needs. Without this,
     * slots left visible by an earlier setData call would still show beside the new layout.
     */
    private void initImageVisible() {
        img1.setVisibility(GONE);
        img4_1.setVisibility(GONE);
        img4_2.setVisibility(GONE);
        img4_3.setVisibility(GONE);
        img4_4.setVisibility(GONE);
        img9_1.setVisibility(GONE);
        img9_2.setVisibility(GONE);
        img9_3.setVisibility(GONE);
        img9_4.setVisibility(GONE);
        img9_5.setVisibility(GONE);
        img9_6.setVisibility(GONE);
        img9_7.setVisibility(GONE);
        img9_8.setVisibility(GONE);
        img9_9.setVisibility(GONE);
    }

    /**
     * Makes the slots for the current count visible and starts a Glide load for each one, using
     * icon_pic_default as the placeholder.
     */
    private void setUpView() {
        // Null is already handled by setData, which returns before calling this; this guard only
        // covers other callers.
        if (list == null) return;
        // Only the branches for sizes 1 to 8 are exact. The final else covers every other size. An
        // empty list never reaches it because setData returns first.
        if (list.size() == 1) {
            img1.setVisibility(VISIBLE);
            GlideUtil.displayImage(context, list.get(0), img1, R.drawable.icon_pic_default);
        } else if (list.size() == 2) {
            img4_1.setVisibility(VISIBLE);
            img4_2.setVisibility(VISIBLE);
            GlideUtil.displayImage(context, list.get(0), img4_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img4_2, R.drawable.icon_pic_default);
        } else if (list.size() == 3) {
            img4_1.setVisibility(VISIBLE);
            img4_2.setVisibility(VISIBLE);
            img4_3.setVisibility(VISIBLE);
            // INVISIBLE hides the view but keeps its layout space, unlike GONE, so the empty
            // fourth cell still takes part in the layout.
            img4_4.setVisibility(INVISIBLE);
            GlideUtil.displayImage(context, list.get(0), img4_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img4_2, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(2), img4_3, R.drawable.icon_pic_default);
        } else if (list.size() == 4) {
            img4_1.setVisibility(VISIBLE);
            img4_2.setVisibility(VISIBLE);
            img4_3.setVisibility(VISIBLE);
            img4_4.setVisibility(VISIBLE);
            GlideUtil.displayImage(context, list.get(0), img4_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img4_2, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(2), img4_3, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(3), img4_4, R.drawable.icon_pic_default);
        } else if (list.size() == 5) {
            img9_1.setVisibility(VISIBLE);
            img9_2.setVisibility(VISIBLE);
            img9_3.setVisibility(VISIBLE);
            img9_4.setVisibility(VISIBLE);
            img9_5.setVisibility(VISIBLE);
            // Same space-keeping rule as img4_4 above: the gap at the end of a partly filled row
            // stays INVISIBLE.
            img9_6.setVisibility(INVISIBLE);
            GlideUtil.displayImage(context, list.get(0), img9_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img9_2, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(2), img9_3, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(3), img9_4, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(4), img9_5, R.drawable.icon_pic_default);
        } else if (list.size() == 6) {
            img9_1.setVisibility(VISIBLE);
            img9_2.setVisibility(VISIBLE);
            img9_3.setVisibility(VISIBLE);
            img9_4.setVisibility(VISIBLE);
            img9_5.setVisibility(VISIBLE);
            img9_6.setVisibility(VISIBLE);
            GlideUtil.displayImage(context, list.get(0), img9_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img9_2, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(2), img9_3, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(3), img9_4, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(4), img9_5, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(5), img9_6, R.drawable.icon_pic_default);
        } else if (list.size() == 7) {
            img9_1.setVisibility(VISIBLE);
            img9_2.setVisibility(VISIBLE);
            img9_3.setVisibility(VISIBLE);
            img9_4.setVisibility(VISIBLE);
            img9_5.setVisibility(VISIBLE);
            img9_6.setVisibility(VISIBLE);
            img9_7.setVisibility(VISIBLE);
            img9_8.setVisibility(INVISIBLE);
            img9_9.setVisibility(INVISIBLE);
            GlideUtil.displayImage(context, list.get(0), img9_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img9_2, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(2), img9_3, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(3), img9_4, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(4), img9_5, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(5), img9_6, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(6), img9_7, R.drawable.icon_pic_default);
        } else if (list.size() == 8) {
            img9_1.setVisibility(VISIBLE);
            img9_2.setVisibility(VISIBLE);
            img9_3.setVisibility(VISIBLE);
            img9_4.setVisibility(VISIBLE);
            img9_5.setVisibility(VISIBLE);
            img9_6.setVisibility(VISIBLE);
            img9_7.setVisibility(VISIBLE);
            img9_8.setVisibility(VISIBLE);
            img9_9.setVisibility(INVISIBLE);
            GlideUtil.displayImage(context, list.get(0), img9_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img9_2, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(2), img9_3, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(3), img9_4, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(4), img9_5, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(5), img9_6, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(6), img9_7, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(7), img9_8, R.drawable.icon_pic_default);
        } else {
            img9_1.setVisibility(VISIBLE);
            img9_2.setVisibility(VISIBLE);
            img9_3.setVisibility(VISIBLE);
            img9_4.setVisibility(VISIBLE);
            img9_5.setVisibility(VISIBLE);
            img9_6.setVisibility(VISIBLE);
            img9_7.setVisibility(VISIBLE);
            img9_8.setVisibility(VISIBLE);
            img9_9.setVisibility(VISIBLE);
            GlideUtil.displayImage(context, list.get(0), img9_1, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(1), img9_2, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(2), img9_3, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(3), img9_4, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(4), img9_5, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(5), img9_6, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(6), img9_7, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(7), img9_8, R.drawable.icon_pic_default);
            GlideUtil.displayImage(context, list.get(8), img9_9, R.drawable.icon_pic_default);
        }
    }

    /**
     * Opens the full-screen viewer over the URL list at the given start position. The tapped
     * thumbnail is passed as the source view.
     */
    private void showBigImage(ImageFilterView imageFilterView, int position, ArrayList<Object> list) {
        // The OnSrcViewUpdateListener and SmartGlideImageLoader come from the XPopup library. The
        // black background is read from resources so it follows the app's color definition.
        new SteyXpopup.Builder(context).asImageViewer(imageFilterView, position,
                list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        // When the user pages to another picture, the viewer asks for that
                        // picture's thumbnail. Asking getImageViewAt keeps the viewer tied to the
                        // slot that actually shows that index.
                        popupView.updateSrcView(getImageViewAt(position));
                    }
                }, new SmartGlideImageLoader()).setBgColor(ContextCompat.getColor(context, R.color.black)).show();
    }

    /**
     * Maps a picture index back to its thumbnail using the same size rules as setUpView. Example:
     * with three URLs, size is below 5, so index 2 returns img4_3.
     */
    public ImageView getImageViewAt(int index) {
        // Returns null when setData has not been called, or was called with null.
        if (list == null) return null;
        int size = list.size();
        if (size == 1) {
            return img1;
        } else if (size < 5) {
            if (index == 0) {
                return img4_1;
            } else if (index == 1) {
                return img4_2;
            } else if (index == 2) {
                return img4_3;
            } else {
                return img4_4;
            }
        } else {
            if (index == 0) {
                return img9_1;
            } else if (index == 1) {
                return img9_2;
            } else if (index == 2) {
                return img9_3;
            } else if (index == 3) {
                return img9_4;
            } else if (index == 4) {
                return img9_5;
            } else if (index == 5) {
                return img9_6;
            } else if (index == 6) {
                return img9_7;
            } else if (index == 7) {
                return img9_8;
            } else {
                return img9_9;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Copies the URLs into an ArrayList of Object to fit showBigImage's parameter type. The
        // field itself is left untouched.
        ArrayList<Object> list1 = new ArrayList<>(list);
        // Each slot passes the index it was loaded from in setUpView: img1 and the first cell of
        // each group give 0, and img9_9 gives 8.
        if (v == img1) {
            showBigImage(img1, 0, list1);
        } else if (v == img4_1) {
            showBigImage(img4_1, 0, list1);
        } else if (v == img4_2) {
            showBigImage(img4_2, 1, list1);
        } else if (v == img4_3) {
            showBigImage(img4_3, 2, list1);
        } else if (v == img4_4) {
            showBigImage(img4_4, 3, list1);
        } else if (v == img9_1) {
            showBigImage(img9_1, 0, list1);
        } else if (v == img9_2) {
            showBigImage(img9_2, 1, list1);
        } else if (v == img9_3) {
            showBigImage(img9_3, 2, list1);
        } else if (v == img9_4) {
            showBigImage(img9_4, 3, list1);
        } else if (v == img9_5) {
            showBigImage(img9_5, 4, list1);
        } else if (v == img9_6) {
            showBigImage(img9_6, 5, list1);
        } else if (v == img9_7) {
            showBigImage(img9_7, 6, list1);
        } else if (v == img9_8) {
            showBigImage(img9_8, 7, list1);
        } else if (v == img9_9) {
            showBigImage(img9_9, 8, list1);
        }
    }

    /**
     * Public entry point. It stores the list, then either hides the whole view or rebuilds the
     * slots. Calling it again with a new list resets and redraws everything.
     */
    public void setData(List<String> list) {
        this.list = list;
        // A null or empty list hides this whole view, and the slot visibilities are left as they
        // were.
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The order matters: the reset must run before setUpView, because setUpView never
            // hides a slot, it only makes slots visible.
            initImageVisible();
            setUpView();
        }
    }
}
