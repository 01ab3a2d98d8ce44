/*
 * Click listener that closes the activity hosting titleView.
 */
package ui.click;

import android.app.Activity;
import android.view.View;

import com.torrozo.app.im.customview.TemplateTitle;

public final class FinishOnClickListener implements View.OnClickListener
{
    public final TemplateTitle titleView;
    public final int action;

    public FinishOnClickListener(final TemplateTitle titleView, final int action)
    {
        this.action = action;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View v)
    {
        // Every action value finishes the same activity. titleView's context must be an Activity,
        // or the cast throws ClassCastException.
        switch (action)
        {
            case 0:
            {
                ((Activity) titleView.getContext()).finish();
                break;
            }
            default:
            {
                ((Activity) titleView.getContext()).finish();
            }
        }
    }
}
