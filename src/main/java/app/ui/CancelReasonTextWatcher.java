/*
 * Keeps a cancel-reason input in step with whether the typed text is empty: the field's
 * background, its two warning views, the bound CancelReasonViewBean and the confirm button. All
 * the work is done in onTextChanged on each edit; beforeTextChanged and afterTextChanged do
 * nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.app.R;
import com.torrozo.app.activity.adapter.CancelBookingAdapter;
import com.torrozo.app.entity.CancelReasonViewBean;

public final class CancelReasonTextWatcher implements TextWatcher {

    public final EditText editText;
    public final BaseViewHolder holder;
    public final Editable text;
    public final CancelReasonViewBean viewBean;
    public final TextView confirmButton;
    public final CancelBookingAdapter adapter;

    public CancelReasonTextWatcher(EditText editText, BaseViewHolder holder, Editable text, CancelReasonViewBean viewBean, TextView confirmButton, CancelBookingAdapter adapter) {
        this.editText = editText;
        this.holder = holder;
        this.text = text;
        this.viewBean = viewBean;
        this.confirmButton = confirmButton;
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            editText.setBackgroundResource(R.drawable.round_rectangle_bg_text);
        } else {
            editText.setBackgroundResource(R.drawable.round_rectangle_bg_3f);
        }

        // These two calls test the Editable captured at construction for emptiness, not s.
        holder.f(R.id.iv_warn, TextUtils.isEmpty(text));
        holder.f(R.id.tv_warn, TextUtils.isEmpty(text));

        // A null s is stored as a null detail rather than as an empty string.
        viewBean.setDetail(s != null ? s.toString() : null);
        viewBean.setCancelEnable((!TextUtils.isEmpty(s)));
        // The button reads the flag back from the bean, so the bean and the button agree after
        // every edit.
        confirmButton.setEnabled(viewBean.isCancelEnable());

        // The same flag picks the background: corner_200_6d when enabled, corner_200_d0 when not.
        confirmButton.setBackground(viewBean.isCancelEnable() ?
                ContextCompat.getDrawable(editText.getContext(), R.drawable.corner_200_6d)
                : ContextCompat.getDrawable(editText.getContext(), R.drawable.corner_200_d0));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
