/*
 * Shows banner images on the hotel detail screen. Each bound URL is loaded through Glide with a
 * default picture, and the image's top-left corner animates from rounded to square. Tapping an
 * image opens a full-screen image viewer on a black background, paging over the adapter's whole
 * list and starting at that position.
 */
package com.torrozo.app.activity

import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.torrozo.app.R
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.SteyBannerImageAdapter
import com.torrozo.app.widget.SteyBannerImageHolder
import com.torrozo.app.widget.SteyXpopup

internal class ImageBannerAdapter(
    private val activity: HotelDetailActivity,
    list: List<String?>?
) : SteyBannerImageAdapter<String?>(
    list
) {
    override fun onBindView(holder: SteyBannerImageHolder?, data: String?, position: Int, size: Int) {
        GlideUtil.displayImage(
            activity,
            data,
            holder?.imageView,
            R.drawable.icon_pic_default
        )
        // Each bind animates the top-left corner from 24dp down to 0 over 100 ms; for example,
        // 48px to 0 on a 2x density screen.
        val animator = ValueAnimator.ofInt(
            ScreenUtil.dip2px(
                activity, 24f
            ), 0
        )
        animator.setDuration(100)
        // Every frame rebuilds the shape model with only the top-left corner changed. If the image
        // view is null, that frame is skipped.
        animator.addUpdateListener {
            val imageView = holder?.imageView ?: return@addUpdateListener
            imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize((animator.animatedValue as Int).toFloat()).build()
        }
        animator.start()
        // The click listener is set only when the holder exists.
        if (holder != null) {
            holder.imageView?.setOnClickListener {
                showImageViewer(holder, position)
            }
        }
    }

    /** Opens the full-screen viewer over this adapter's images at [position]. */
    fun showImageViewer(holder: SteyBannerImageHolder, position: Int) {
        // The viewer pages over all of mDatas starting at position, and keeps the tapped image
        // view as its source view whichever page is shown.
        SteyXpopup.Builder(activity)
            .asImageViewer(
                holder.imageView,
                position,
                mDatas as MutableList<Any?>,
                object : OnSrcViewUpdateListener {
                    public override fun onSrcViewUpdate(
                        popupView: ImageViewerPopupView,
                        pos: Int
                    ) {
                        popupView.updateSrcView(
                            holder.imageView
                        )
                    }
                },
                com.lxj.xpopup.util.SmartGlideImageLoader()
            )
            .setBgColor(ContextCompat.getColor(activity, R.color.black))
            .show()
    }
}
