/*
 * Reacts to focus changes on the invoice screen's amount field. When the field gains focus and
 * holds text, it shows the clear icon, hides tvRevise and opens the soft keyboard.
 */
package com.torrozo.app.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torrozo.app.databinding.ActivityPayInvoiceBinding

class FocusChangeListener(private val activity: PayInvoiceActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val NO_INITIAL_VALUE = PayInvoiceActivity.initialValue
        val text = (activity.binding as ActivityPayInvoiceBinding).etMoney.text.toString()
        // Losing focus, or gaining it while the field is empty, changes nothing, so the opposite
        // visibility is left to other code such as ClickListener's kind 4.
        if (hasFocus && !TextUtils.isEmpty(text)) {
            (activity.binding as ActivityPayInvoiceBinding).ivClearMoney.setVisibility(android.view.View.VISIBLE)
            (activity.binding as ActivityPayInvoiceBinding).tvRevise.setVisibility(android.view.View.GONE)
            val editText = (activity.binding as ActivityPayInvoiceBinding).etMoney
            editText.setFocusable(true)
            editText.setFocusableInTouchMode(true)
            editText.requestFocus()
            val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.showSoftInput(editText, 0)
        }
    }
}
