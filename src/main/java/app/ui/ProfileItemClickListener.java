/*
 * Click handler that passes its view bean, text view, enabled flag and adapter to
 * ProfileAdapter.toggleQuestions; all four are fixed at construction, and the clicked view is not
 * used.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torrozo.app.activity.adapter.ProfileAdapter;
import com.torrozo.app.entity.ProfileViewBean;

public final class ProfileItemClickListener implements View.OnClickListener {

    public final ProfileViewBean viewBean;
    public final TextView textView;
    public final boolean enabled;
    public final ProfileAdapter adapter;

    public ProfileItemClickListener(ProfileViewBean viewBean, TextView textView, boolean enabled, ProfileAdapter adapter) {
        this.viewBean = viewBean;
        this.textView = textView;
        this.enabled = enabled;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // enabled goes through as it was captured, so a later change elsewhere is not seen here.
        ProfileAdapter.toggleQuestions(this.viewBean, this.textView, this.enabled, this.adapter);
    }

}
