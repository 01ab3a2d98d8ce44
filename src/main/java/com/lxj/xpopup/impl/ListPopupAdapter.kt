/*
 * Binds each string item of a list popup to its row, choosing how to style it by the view type
 * given at construction. The type decides which popup class the stored popup view is cast to: 0 an
 * AttachListPopupView, 1 a BottomListPopupView, and any other value a CenterListPopupView. A popup
 * of another class fails that cast with ClassCastException on the first bind. Each branch sets the
 * text, then shows or hides the icon from the popup's per-position array, then applies colours;
 * the bottom and center branches also mark one selected position with a check view.
 */
package com.lxj.xpopup.impl

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.widget.CheckView
import com.lxj.xpopup.XPopup

/**
 * The list is cast to MutableList<String> without checking its elements, so a null list throws at
 * construction and the list must hold only strings; layoutId goes straight to EasyAdapter.
 */
class ListPopupAdapter(
    popupView: BasePopupView,
    list: MutableList<*>?,
    layoutId: Int,
    viewType: Int
) : EasyAdapter<String>(
    list as MutableList<String>, layoutId
) {
    /**
     * This is fixed at construction, and every call to a reads it to pick a branch, so one adapter
     * always styles its rows the same way.
     */
    val g: Int = viewType
    /**
     * The popup is kept as the base type and cast to the concrete popup class inside each branch
     * of a.
     */
    val h: BasePopupView = popupView

    /**
     * Styles one row from s and position. Every icon, colour and gravity comes from fields of the
     * popup read at this moment, so the row reflects the popup's state when this runs.
     */
    override fun a(holder: ViewHolder, s: String, position: Int) {
        when (g) {
            0 -> {
                holder.a<TextView>(R.id.tv_text).text = s
               val iv_image: ImageView? = holder.b<ImageView>(R.id.iv_image)

                val centerListPopupView = h as AttachListPopupView

                // 如果在配置了icon的情况下，没有为某一项配置icon
                if (centerListPopupView.f != null && centerListPopupView.f.size > position) {
                    if (iv_image != null) {
                        com.lxj.xpopup.util.XPopupUtils.x(iv_image, true)
                        // The entry at position is used as a background resource, so f lines up
                        // with the list by index.
                        iv_image.setBackgroundResource(centerListPopupView.f[position])
                    }
                } else {
                    // This branch is reached when f is null or has no entry for this position; for
                    // example, with three icons, rows 3 and above take this path.
                    com.lxj.xpopup.util.XPopupUtils.x(iv_image, false)
                }
                // Only when c is 0 is the text colour set from popupInfo.F (white when it is true,
                // dark otherwise) and the row layout's gravity taken from d. For any other value
                // of c, both are left untouched here.
                if (centerListPopupView.c == 0) {
                    if (centerListPopupView.popupInfo.F) {
                        holder.a<TextView>(R.id.tv_text)
                            .setTextColor(centerListPopupView.resources.getColor(R.color._xpopup_white_color))
                    } else {
                        holder.a<TextView>(R.id.tv_text)
                            .setTextColor(centerListPopupView.resources.getColor(R.color._xpopup_dark_color))
                    }
                    holder.a<LinearLayout>(R.id._ll_temp).gravity = centerListPopupView.d
                }
            }

            1 -> {
                holder.a<TextView>(R.id.tv_text).text = s
                val iv_image: ImageView? = holder.b<ImageView>(R.id.iv_image)

                val centerListPopupView1 = h as BottomListPopupView

                // 如果在配置了icon的情况下，没有为某一项配置icon
                if (centerListPopupView1.i != null && centerListPopupView1.i.size > position) {
                    if (iv_image != null) {
                        iv_image.setVisibility(View.VISIBLE)
                        iv_image.setBackgroundResource(centerListPopupView1.i[position])
                    }
                } else {
                    // With no icon array, or fewer icons than rows, the icon is set to GONE so it
                    // takes no space; with two icons, positions 2 onward show no image.
                    if (iv_image != null) {
                        iv_image.setVisibility(View.GONE)
                    }
                }


                // When j is -1, no row is marked. Otherwise only the row whose position equals j
                // gets a visible check view and the primary colour; for example, j = 2 marks row
                // 2, while rows 0, 1 and 3 hide the check and use the title colour.
                if (centerListPopupView1.j != -1) {
                    // The check view is only touched when holder.b gives a non-null view for its
                    // id, and the cast assumes that view is a CheckView.
                    if (holder.b<View>(R.id.check_view) != null) {
                        holder.a<View>(R.id.check_view)
                            .setVisibility(if (position == centerListPopupView1.j) View.VISIBLE else View.GONE)
                        (holder.a<View>(R.id.check_view) as CheckView).setColor(XPopup.getPrimaryColor())
                    }
                    holder.a<TextView>(R.id.tv_text)
                        .setTextColor(if (position == centerListPopupView1.j) XPopup.getPrimaryColor() else centerListPopupView1.resources.getColor(R.color._xpopup_title_color))
                } else {
                    if (holder.b<View>(R.id.check_view) != null) {
                        holder.a<View>(R.id.check_view).setVisibility(View.GONE)
                    }
                    // Without a marked row the text is centred; the marked-row branch leaves
                    // gravity as the layout set it.
                    holder.a<TextView>(R.id.tv_text).setGravity(Gravity.CENTER)
                }
                // This runs after the selection colour is set, so when f is 0 the white or dark
                // colour chosen by popupInfo.F replaces the primary colour, even on the marked
                // row.
                if (centerListPopupView1.f == 0) {
                    if (centerListPopupView1.popupInfo.F) {
                        holder.a<TextView>(R.id.tv_text)
                            .setTextColor(centerListPopupView1.resources.getColor(R.color._xpopup_white_color))
                    } else {
                        holder.a<TextView>(R.id.tv_text)
                            .setTextColor(centerListPopupView1.resources.getColor(R.color._xpopup_dark_color))
                    }
                }
            }

            else -> {
                holder.a<TextView>(R.id.tv_text).text = s
                val iv_image: ImageView? = holder.b<ImageView>(R.id.iv_image)
                // Any viewType other than 0 and 1 lands here, so this cast needs a
                // CenterListPopupView.
                val centerListPopupView = h as CenterListPopupView


                // 如果在配置了icon的情况下，没有为某一项配置icon
                if (centerListPopupView.e != null && centerListPopupView.e.size > position) {
                    if (iv_image != null) {
                        iv_image.setVisibility(View.VISIBLE)
                        iv_image.setBackgroundResource(centerListPopupView.e[position])
                    }
                } else {
                    if (iv_image != null) {
                        iv_image.setVisibility(View.GONE)
                    }
                }


                // This uses the same selection rule as the bottom popup, but the marked position
                // is read from f and the icons from e.
                if (centerListPopupView.f != -1) {
                    if (holder.b<View>(R.id.check_view) != null) {
                        holder.a<View>(R.id.check_view)
                            .setVisibility(if (position == centerListPopupView.f) View.VISIBLE else View.GONE)
                        (holder.a<View>(R.id.check_view) as CheckView).setColor(XPopup.getPrimaryColor())
                    }
                    holder.a<TextView>(R.id.tv_text)
                        .setTextColor(if (position == centerListPopupView.f) XPopup.getPrimaryColor() else centerListPopupView.resources.getColor(R.color._xpopup_title_color))
                } else {
                    if (holder.b<View>(R.id.check_view) != null) {
                        holder.a<View>(R.id.check_view).setVisibility(View.GONE)
                    }
                    holder.a<TextView>(R.id.tv_text).setGravity(Gravity.CENTER)
                }
                // The zero test goes through the static CenterListPopupView.b rather than a field.
                // As in the bottom branch it runs last, so its colour overrides the selection
                // colour.
                if (CenterListPopupView.b(centerListPopupView) == 0) {
                    if (centerListPopupView.popupInfo.F) {
                        holder.a<TextView>(R.id.tv_text)
                            .setTextColor(centerListPopupView.resources.getColor(R.color._xpopup_white_color))
                    } else {
                        holder.a<TextView>(R.id.tv_text)
                            .setTextColor(centerListPopupView.resources.getColor(R.color._xpopup_dark_color))
                    }
                }
            }
        }
    }
}
