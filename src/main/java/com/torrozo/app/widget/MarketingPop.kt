/*
 * Shows a centered marketing popup with a title and message in one of two arrangements of the same
 * layout. With no image URL, the first title, divider and message are shown and the image is
 * hidden. With an image URL, GlideUtil loads it into ivImg, with R.drawable.icon_pic_default
 * passed in, and the second title, divider and message replace the first. The close icon only
 * dismisses the popup.
 */
package com.torrozo.app.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.utils.GlideUtil

/**
 * @Des: 营销V pop
 */
class MarketingPop(var ctx: Context, val title: String?, val message: String?, val img: String?) :
    CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int = R.layout.pop_marketing

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    private lateinit var ivImg: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var tvMessage: TextView
    private lateinit var tvMessage2: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvTitle2: TextView
    private lateinit var viewLine: View
    private lateinit var viewLine2: View

    override fun onCreate() {
        super.onCreate()
        ivImg = findViewById(R.id.iv_img)
        ivClose = findViewById(R.id.iv_close)
        tvMessage = findViewById(R.id.tv_message)
        tvMessage2 = findViewById(R.id.tv_message2)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle2 = findViewById(R.id.tv_title2)
        viewLine = findViewById(R.id.view_line)
        viewLine2 = findViewById(R.id.view_line2)
        ivClose.setOnClickListener { closeOnClick(this, it) }
        // A null or empty img both take the text-only branch. Each branch sets the visibility of
        // all seven views, so only one set shows, whatever the layout's defaults are.
        if (TextUtils.isEmpty(img)) {
            ivImg.visibility = View.GONE
            tvTitle2.visibility = View.GONE
            viewLine2.visibility = View.GONE
            tvMessage2.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
            tvMessage.visibility = View.VISIBLE
            tvTitle.text = title
            tvMessage.text = message
        } else {
            GlideUtil.displayImage(ctx, img, ivImg, R.drawable.icon_pic_default)
            ivImg.visibility = View.VISIBLE
            tvTitle2.visibility = View.VISIBLE
            viewLine2.visibility = View.VISIBLE
            tvMessage2.visibility = View.VISIBLE
            tvTitle.visibility = View.GONE
            viewLine.visibility = View.GONE
            tvMessage.visibility = View.GONE
            tvTitle2.text = title
            tvMessage2.text = message
        }
    }


    companion object {
        /** The close icon. */
        @JvmStatic
        fun closeOnClick(pop: MarketingPop, view: View?) {
            pop.dismiss()
        }
    }
}
