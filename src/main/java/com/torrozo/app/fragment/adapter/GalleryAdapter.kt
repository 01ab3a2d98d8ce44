/*
 * Shows a list of image URLs as banner pages, each a full-size, center-cropped ShapeableImageView
 * loaded through GlideUtil. Tapping a page opens a full-screen image viewer on a black background,
 * starting at that page's position and covering the whole list, with a BannerImageViewerUpdater
 * built from the tapped holder.
 */
package com.torrozo.app.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.torrozo.app.R
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.widget.SteyBannerImageHolder
import com.torrozo.app.widget.SteyXpopup
import com.youth.banner.adapter.BannerAdapter
import app.ui.BannerImageViewerUpdater

class GalleryAdapter(private val context: Context, mDatas: ArrayList<String>) :
    BannerAdapter<String, SteyBannerImageHolder>(mDatas) {



    init {
        this.mDatas = mDatas
    }

    override fun onBindView(holder: SteyBannerImageHolder, data: String, position: Int, size: Int) {
        // Loading uses the view's own context, while the viewer below is built from the context
        // passed to the adapter.
        GlideUtil.displayImage(holder.itemView.context,data, holder.imageView)
        // Each bind sets a new listener, so a reused holder opens the viewer at its current
        // position rather than an earlier one.
        holder.imageView.setOnClickListener {
            SteyXpopup.Builder(context)
                .asImageViewer(
                    holder.imageView,
                    position,
                    mDatas,
                    BannerImageViewerUpdater(holder, 1),
                    SmartGlideImageLoader()
                ).setBgColor(ContextCompat.getColor(context, R.color.black))
                .show()
        }

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SteyBannerImageHolder {
        // Pages are built in code rather than inflated, and MATCH_PARENT in both directions makes
        // each one fill the banner.
        val imageView = ShapeableImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        return SteyBannerImageHolder(imageView)
    }

}
