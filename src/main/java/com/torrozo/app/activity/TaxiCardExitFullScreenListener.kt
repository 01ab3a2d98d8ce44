/*
 * On click, puts the taxi card screen back into its detailed portrait layout. It restores the card
 * background and the 30sp amount text, and installs a new click listener on the amount using mode
 * 2. It shows the header, detail and footer views and hides the expand tip. Finally it pulls the
 * card up with a negative top margin and locks the screen to portrait.
 */
package com.torrozo.app.activity

import android.content.pm.ActivityInfo
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityTaxiCardBinding
import com.torrozo.app.utils.ScreenUtil

// 定义点击监听器类
class TaxiCardExitFullScreenListener(
    // 传递Activity实例，以便在点击事件中访问Activity的成员
    val activity: TaxiCardActivity,
    val paidAmount: String?,
    val totalAmount: String?,
    val amountText: SpannableString,
    val clickTarget: String?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 点击事件处理逻辑
        binding.cardLayout.setBackgroundResource(R.drawable.card_ff20_shadow_shape2)
        binding.amountTextView.text = amountText
        binding.amountTextView.textSize = 30f
        // A new listener replaces the old one on each click, so the next tap on the amount goes
        // through TaxiCardClickListener with mode 2.
        binding.amountTextView.setOnClickListener(TaxiCardClickListener(activity, clickTarget, 2))
        binding.subTextView.textSize = 30f
        // Compares the amount strings as text: equal values, or both null, hide the
        // remaining-amount view.
        if (paidAmount == totalAmount) {
            binding.remainingView.visibility = View.GONE
        } else {
            binding.remainingView.visibility = View.VISIBLE
        }
        binding.titleView.visibility = View.VISIBLE
        binding.infoView.visibility = View.VISIBLE
        binding.detailView.visibility = View.VISIBLE
        binding.expandTipView.visibility = View.GONE
        binding.backView.visibility = View.VISIBLE
        binding.footerView.visibility =
            View.VISIBLE
        val layoutParams: ViewGroup.LayoutParams = binding.cardLayout.layoutParams
        // Only margin layout params carry topMargin; with any other kind the card keeps its
        // current position.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Converts 120 dp to pixels for this display, so the card overlaps the view above it
            // by that distance.
            layoutParams.topMargin = -ScreenUtil.dip2px(
                activity, 120f
            )
            // Assigning the params back makes the changed margin take effect.
            binding.cardLayout.layoutParams = layoutParams
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    private val binding: ActivityTaxiCardBinding
        get() = activity.binding as ActivityTaxiCardBinding
}
