/*
 * A popup that shows a passcode with a hint chosen by the session's project code. When room codes
 * are given, an arrow opens a bottom panel that lists them. onCreate sets all content once, the
 * arrow click swaps the visibility of panel and arrow, and every dismissal calls the listener's
 * onSelect.
 */
package com.torrozo.app.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor

class HomePasscodePop(
    private val ctx: Context,
    private val passcode: String?,
    private val roomCodes: List<String>?,
    private val onSelectListener: OnSelectListener?
) : PartShadowPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_home_passcode
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_passcode_detail).setText(passcode)
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        // The check ignores case against a fixed project code; a null project code gets Hint1.
        if ("qianhai".equals(SessionAccessor.getProjectCode(), ignoreCase = true)) {
            tvTip.setText(ctx.getString(R.string.Home_PasscodePop_Hint2))
        } else {
            tvTip.setText(ctx.getString(R.string.Home_PasscodePop_Hint1))
        }
        val llBottom = findViewById<LinearLayout>(R.id.ll_bottom)
        val ivArrow = findViewById<ImageView>(R.id.iv_arrow)
        // A null or empty list hides the arrow and shows the Space in its place, so the panel
        // cannot be opened.
        val hasRooms: Boolean = roomCodes != null && !roomCodes.isEmpty()
        ivArrow.setVisibility(if (hasRooms) View.VISIBLE else View.GONE)
        val space = findViewById<Space>(R.id.space)
        space.setVisibility(if (hasRooms) View.GONE else View.VISIBLE)
        findViewById<ImageView>(R.id.iv_arrow).setOnClickListener(View.OnClickListener { toggleBottomLayout(llBottom, ivArrow, it) })
        // Each code gets a # prefix and codes are joined by single spaces, e.g. [101, 102] gives
        // "#101 #102". Null or empty roomCodes leave tv_rooms with its layout text.
        val detail = roomCodes?.joinToString(" ") { "#" + it }
        if (!TextUtils.isEmpty(detail)) {
            findViewById<TextView>(R.id.tv_rooms).setText(detail)
        }
    }

    /**
     * Called on any dismissal, not only after a choice, so onSelect means only that the popup
     * closed.
     */
    override fun onDismiss() {
        super.onDismiss()
        onSelectListener?.onSelect()
    }

    interface OnSelectListener {
        fun onSelect()
    }

    /**
     * After each click the panel and the arrow are in opposite states: showing the panel hides the
     * arrow.
     */
    private fun toggleBottomLayout(llBottom: LinearLayout, ivArrow: ImageView, view: View) {
        val vis: Int = llBottom.getVisibility()
        if (vis == View.VISIBLE) {
            llBottom.setVisibility(View.GONE)
            ivArrow.setVisibility(View.VISIBLE)
        } else {
            llBottom.setVisibility(View.VISIBLE)
            ivArrow.setVisibility(View.GONE)
        }
    }
}
