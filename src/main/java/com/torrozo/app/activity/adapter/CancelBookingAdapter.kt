/*
 * Binds cancel-reason rows by view type: a tip row, plain and subtitled checkbox rows, and a row
 * that holds a text field and the cancel button. Each checkbox row takes its checked state from
 * `item.check` on every bind. In type 4, the button's enabled state and background follow
 * `item.isCancelEnable`, and the field background and warn views follow whether the field is
 * empty. A `CancelReasonTextWatcher` then reacts to later typing.
 */
package com.torrozo.app.activity.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.CancelReasonViewBean
import app.ui.CancelReasonTextWatcher

class CancelBookingAdapter(layoutResId: Int, data: MutableList<CancelReasonViewBean>?) : BaseMultiItemQuickAdapter<CancelReasonViewBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CancelReasonViewBean) {
        val type = holder.getItemViewType()
        when (type) {
            1 -> {
                holder.h(R.id.tv_tip, item.textTop)
                // Only emptiness is tested, so a null `textTop` and an empty one give the same
                // result.
                holder.f(R.id.tv_tip, !TextUtils.isEmpty(item.textTop))
            }
            2 -> {
                holder.h(R.id.tv_title, item.title)
                holder.a(R.id.checkbox)
                val checkBox = holder.c(R.id.checkbox) as CheckBox
                checkBox.isChecked = item.check
            }
            3 -> {
                holder.a(R.id.checkbox)
                holder.h(R.id.tv_title, item.title)
                holder.f(R.id.tv_subTitle, item.showSubTitle)
                holder.h(R.id.tv_subTitle, item.description)
                val checkBox = holder.c(R.id.checkbox) as CheckBox
                checkBox.isChecked = item.check
            }
            4 -> {
                holder.a(R.id.tv_cancel)
                holder.a(R.id.checkbox)
                holder.h(R.id.tv_title, item.title)
                holder.f(R.id.et_text, item.showEditText)
                val tvCancel = holder.c(R.id.tv_cancel) as TextView
                tvCancel.isEnabled = item.isCancelEnable
                // The background follows the enabled state: corner_200_6d when enabled and
                // corner_200_d0 when not.
                tvCancel.background = if (item.isCancelEnable) ContextCompat.getDrawable(mContext, R.drawable.corner_200_6d) else ContextCompat.getDrawable(mContext, R.drawable.corner_200_d0)
                val checkBox = holder.c(R.id.checkbox) as CheckBox
                val editText = holder.c(R.id.et_text) as EditText
                // The text currently in the EditText decides the background and the warn views,
                // not a value from the item, so they reflect what this recycled field holds.
                val editTextString = editText.text
                editText.setBackgroundResource(if (!TextUtils.isEmpty(editTextString)) R.drawable.round_rectangle_bg_text else R.drawable.round_rectangle_bg_3f)
                // The warn views need the field to be shown and empty at the same time, so a
                // hidden field never brings them up.
                holder.f(R.id.iv_warn, item.showEditText && TextUtils.isEmpty(editTextString))
                holder.f(R.id.tv_warn, item.showEditText && TextUtils.isEmpty(editTextString))
                (editText.getTag(R.id.et_text) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                val textWatcher = CancelReasonTextWatcher(editText, holder, editTextString, item, tvCancel, this)
                editText.addTextChangedListener(textWatcher)
                // The watcher is stored under the et_text id so the next bind of this view can
                // find it and remove it.
                editText.setTag(R.id.et_text, textWatcher)
                checkBox.isChecked = item.check
            }
        }
    }

}
