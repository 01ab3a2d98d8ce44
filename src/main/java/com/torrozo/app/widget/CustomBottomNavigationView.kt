/*
 * Extends the Material bottom navigation bar to paint a highlight drawable behind the selected
 * item and to hang a small red dot badge beside each item's icon. Once attached, a posted task
 * measures the selected item's rect relative to this view, copies it into currentRect (the rect
 * onDraw paints) and creates the badges. Selection changes from setSelectedItemId, the wrapping
 * item-selected listener or the public setSelectedItem all end in setSelectedItem, which either
 * snaps currentRect to the new item or animates it there. Positions 0 to 4 map to five fixed menu
 * ids through several matching when tables, so the menu order must agree with them.
 */
package com.torrozo.app.widget

import android.view.MenuItem
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrozo.app.R

class CustomBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * Starts at 0, so a first setSelectedItem(0) returns early without touching currentRect.
     */
    private var selectedItemPosition = 0
    /**
     * Bounds of the selected item view in this view's coordinates, or an all-zero RectF when the
     * item view can't be found.
     */
    private var selectedItemRect = RectF()
    private var selectedBackgroundDrawable: Drawable? = null
    private var animator: ValueAnimator? = null
    /**
     * The rect onDraw gives to the highlight drawable; the animator rewrites it on every frame.
     */
    private var currentRect = RectF()
    private var targetRect = RectF()
    // 添加原始监听器引用
    private var navigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener? = null

    /**
     * Badge dot views keyed by menu item id. An id with no entry makes showBadge and hideBadge do
     * nothing.
     */
    private val badgeMap = mutableMapOf<Int, View>()
    /**
     * Truncated to whole pixels; at density 2.0 this is 8px, so each dot is 16x16px.
     */
    private var badgeRadius = dpToPx(4, context)
    private var badgeOffsetX = 0
    private var badgeOffsetY = 0

    init {
        initDrawable()
        // Clears the per-item backgrounds, leaving the drawable painted in onDraw as the selection
        // highlight.
        itemBackground = null
        setPadding(dpToPx(4, context), dpToPx(4, context), dpToPx(4, context), dpToPx(4, context))
    }

    private fun initBadges() {
        val menuItems = listOf(
            R.id.navigation_home,
            R.id.navigation_community,
            R.id.navigation_room,
            R.id.navigation_service,
            R.id.navigation_me
        )

        // Ids that already have a badge are skipped, so a second attach, which posts this again,
        // adds no duplicate dots.
        menuItems.forEach { menuItemId ->
            findIconView(menuItemId)?.let { iconView ->
                if (!badgeMap.containsKey(menuItemId)) {
                    val badgeView = View(context).apply {
                        layoutParams = ViewGroup.LayoutParams(badgeRadius * 2, badgeRadius * 2)
                        background = createBadgeDrawable()
                        // Hidden until showBadge is called for this item's position.
                        visibility = View.GONE
                    }

                    addBadgeToView(iconView, badgeView)
                    badgeMap[menuItemId] = badgeView
                }
            }
        }
    }

    private fun addBadgeToView(anchorView: View, badge: View) {
        val parentView = anchorView.parent as? ViewGroup ?: return
        // Inserted right after the icon so it draws above it; if the icon has no ViewGroup parent,
        // no badge is added, yet initBadges still records it in badgeMap.
        parentView.addView(badge, parentView.indexOfChild(anchorView) + 1)

        // Posted so the positions are read after the new child has been laid out.
        badge.post {
            updateBadgePosition(anchorView, badge)
        }
    }

    private fun updateBadgePosition(anchorView: View, badge: View) {
        val anchorLocation = IntArray(2)
        anchorView.getLocationInWindow(anchorLocation)

        val parentLocation = IntArray(2)
        (badge.parent as? View)?.getLocationInWindow(parentLocation)

        // Both locations are window coordinates, so subtracting the parent's gives the icon's
        // offset inside the badge's parent.
        val anchorX = anchorLocation[0] - parentLocation[0]
        val anchorY = anchorLocation[1] - parentLocation[1]

        // Centers the dot on the icon's top-right corner: with radius 8, an icon at x 40 and width
        // 24 puts the badge at x 56, so its 16px span is centered at 64.
        badge.x = (anchorX + anchorView.width).toFloat() - badgeRadius
        badge.y = anchorY.toFloat() - badgeRadius
    }

    private fun createBadgeDrawable(): Drawable {
        return object : Drawable() {
            private val paint = Paint().apply {
                color = Color.RED
                isAntiAlias = true
            }
            private val rectF = RectF()

            override fun draw(canvas: Canvas) {
                rectF.set(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat())
                canvas.drawOval(rectF, paint)
            }

            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}
            /**
             * Translucent because the pixels outside the oval stay transparent.
             */
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        }
    }

    /**
     * Searches two levels down, children and then their children, for the view whose id equals the
     * menu id, and returns that view's first child, taken as the icon.
     */
    private fun findIconView(menuItemId: Int): View? {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView is ViewGroup) {
                for (j in 0 until childView.childCount) {
                    val item = childView.getChildAt(j)
                    if (item.id == menuItemId) {
                        if (item is ViewGroup && item.childCount > 0) {
                            return item.getChildAt(0)
                        }
                        // Stops at the first id match even when it has no child to return.
                        return null
                    }
                }
            }
        }
        return null
    }


    /**
     * Reverse of getItemPositionFromId; -1 marks a position outside 0..4.
     */
    private fun getMenuItemId(position: Int): Int {
        return when (position) {
            0 -> R.id.navigation_home
            1 -> R.id.navigation_community
            2 -> R.id.navigation_room
            3 -> R.id.navigation_service
            4 -> R.id.navigation_me
            else -> -1
        }
    }

    fun showBadge(position: Int) {
        val menuItemId = getMenuItemId(position)
        // An unknown position, or one whose badge was never created, is ignored.
        if (menuItemId != -1) {
            badgeMap[menuItemId]?.visibility = View.VISIBLE
        }
    }

    fun hideBadge(position: Int) {
        val menuItemId = getMenuItemId(position)
        if (menuItemId != -1) {
            badgeMap[menuItemId]?.visibility = View.GONE
        }
    }

    fun isBadgeVisible(position: Int): Boolean {
        val menuItemId = getMenuItemId(position)
        // False for unknown positions and for items without a badge.
        return menuItemId != -1 && (badgeMap[menuItemId]?.visibility == View.VISIBLE)
    }

    private fun dpToPx(dp: Int, context: Context): Int {
        // Truncates toward zero: 4dp at density 2.625 gives 10.5, stored as 10.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun initDrawable() {
        try {
            selectedBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bottom_nav_item_bg_selected)
        } catch (e: Exception) {
            // The drawable stays null, so onDraw paints no highlight.
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so item views have been laid out and their on-screen positions are valid when
        // measured.
        post { onPostedTask(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the update listener from invalidating a detached view.
        animator?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Refreshes only selectedItemRect; currentRect keeps its value until the next selection
        // change or posted task.
        updateSelectedItemRect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        selectedBackgroundDrawable?.let {
            it.bounds = currentRect.toIntRect()
            it.draw(canvas)
        }
    }

    fun setSelectedItem(position: Int, animate: Boolean = true) {
        // Same position: nothing is recomputed or redrawn.
        if (selectedItemPosition == position) return

        val oldPosition = selectedItemPosition
        selectedItemPosition = position
        updateSelectedItemRect()

        if (animate) {
            animateBackgroundChange(oldPosition, position)
        } else {
            // Snaps straight to the new item without animation.
            currentRect.set(selectedItemRect)
            invalidate()
        }
    }

    override fun setSelectedItemId(itemId: Int) {
        super.setSelectedItemId(itemId)
        // Ids outside the five known ones fall back to position 0.
        val newPosition = when (itemId) {
            R.id.navigation_home -> 0
            R.id.navigation_community -> 1
            R.id.navigation_room -> 2
            R.id.navigation_service -> 3
            R.id.navigation_me -> 4
            else -> 0
        }
        setSelectedItem(newPosition, false)
    }

    private fun animateBackgroundChange(fromPosition: Int, toPosition: Int) {
        // Cancels a running slide before starting the next; the new slide starts from the old
        // item's full rect, not from currentRect's mid-slide value.
        animator?.cancel()

        val fromRect = getItemRect(fromPosition)
        val toRect = getItemRect(toPosition)

        // When either item view can't be found, the highlight jumps to toRect (possibly all zero)
        // instead of sliding.
        if (fromRect.isEmpty || toRect.isEmpty) {
            currentRect.set(toRect)
            invalidate()
            return
        }

        if (currentRect.isEmpty) {
            currentRect.set(fromRect)
        }
        targetRect.set(toRect)

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                // Linear interpolation per edge: at fraction 0.5, a left edge going from 0 to 200
                // is 100.
                currentRect.left = fromRect.left + (toRect.left - fromRect.left) * fraction
                currentRect.top = fromRect.top + (toRect.top - fromRect.top) * fraction
                currentRect.right = fromRect.right + (toRect.right - fromRect.right) * fraction
                currentRect.bottom = fromRect.bottom + (toRect.bottom - fromRect.bottom) * fraction
                invalidate()
            }
            start()
        }
    }

    private fun getItemRect(position: Int): RectF {
        val menu = menu
        // Rejects positions outside the menu before touching its items.
        if (position < 0 || position >= menu.size()) return RectF()

        val menuItem = menu.getItem(position)
        val viewId = menuItem.itemId
        if (viewId == -1) return RectF()

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView is ViewGroup) {
                for (j in 0 until childView.childCount) {
                    val item = childView.getChildAt(j)
                    // Matches by the fixed id-to-position table rather than menu order, so an item
                    // view with an unlisted id never matches.
                    if (getItemPositionFromId(item.id) == position) {
                        return getViewRectInParent(item)
                    }
                }
            }
        }
        return RectF()
    }

    private fun getViewRectInParent(view: View): RectF {
        val location = IntArray(2)
        // Screen locations of the item and of this view are subtracted, giving the item's rect
        // relative to this view however deep it is nested.
        view.getLocationOnScreen(location)
        val parentLocation = IntArray(2)
        getLocationOnScreen(parentLocation)

        val left = location[0] - parentLocation[0]
        val top = location[1] - parentLocation[1]
        val right = left + view.width
        val bottom = top + view.height

        return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    private fun getItemPositionFromId(viewId: Int): Int {
        return when (viewId) {
            R.id.navigation_home -> 0
            R.id.navigation_community -> 1
            R.id.navigation_room -> 2
            R.id.navigation_service -> 3
            R.id.navigation_me -> 4
            else -> -1
        }
    }

    private fun RectF.isEmpty(): Boolean = left == 0f && top == 0f && right == 0f && bottom == 0f

    private fun updateSelectedItemRect() {
        selectedItemRect = getItemRect(selectedItemPosition)
    }

    /**
     * Each edge truncates toward zero, so 10.7 becomes 10.
     */
    private fun RectF.toIntRect(): Rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

    // 重写setOnNavigationItemSelectedListener来保存原始监听器并包装它
    override fun setOnNavigationItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
        // Keeps the caller's listener and registers a wrapper with the superclass, so the
        // selection highlight updates before the caller sees the event.
        navigationItemSelectedListener = listener
        super.setOnNavigationItemSelectedListener { item -> handleNavigationItemSelected(this, item) }
    }

    companion object {
        /** The task onAttachedToWindow posts: measures the selection and anchors the badges. */
        @JvmStatic
        fun onPostedTask(view: CustomBottomNavigationView) = with(view) {
            // Recomputes the rect after layout and copies it into currentRect, so the highlight
            // appears at once without animating.
            updateSelectedItemRect()
            currentRect.set(selectedItemRect)
            invalidate()
            initBadges()
        }

        /** The wrapping listener setOnNavigationItemSelectedListener installs. */
        @JvmStatic
        fun handleNavigationItemSelected(view: CustomBottomNavigationView, item: MenuItem): Boolean = with(view) {
            // 在调用原始监听器之前更新选中状态
            val newPosition = when (item.itemId) {
                // Same id table as setSelectedItemId; unknown ids select position 0.
                R.id.navigation_home -> 0
                R.id.navigation_community -> 1
                R.id.navigation_room -> 2
                R.id.navigation_service -> 3
                R.id.navigation_me -> 4
                else -> 0
            }
            // Updates the highlight before the caller's listener runs; with no caller listener the
            // wrapper returns false, which by the listener contract leaves the tapped item
            // unselected in the bar.
            setSelectedItem(newPosition, false)

            // 然后调用原始监听器
            navigationItemSelectedListener?.onNavigationItemSelected(item) ?: false
        }
    }
}
