/*
 * Compound view that shows a time and an AM/PM label next to an on/off icon, with text colors that
 * follow the on state. The constructor inflates the layout into itself, reads the initial state
 * and texts from XML attributes, then binds the children. Every later setter writes to those bound
 * children, so each one relies on setUpView having run. Clicks go to the inner root layout rather
 * than to this view, and turnOn() also plays a fade-in on that root.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrozo.app.R;

public class TemplateTimeView extends RelativeLayout {
    private boolean turnOn;
    private String timeText;
    private String pmOrAmText;
    private final Context context;
    private RelativeLayout rl_root;
    private ImageView iv_time_on_off;
    private TextView tv_time;
    private TextView tv_pm_am;

    public TemplateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as the root attaches template_time_layout as children, which
        // setUpView then finds by id.
        LayoutInflater.from(context).inflate(R.layout.template_time_layout, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateTimeView, 0,
                0);

        try

        {
            // A missing turnOn attribute means off. Missing text attributes give null, which the
            // TextViews show as empty.
            turnOn = a.getBoolean(R.styleable.TemplateTimeView_turnOn, false);
            timeText = a.getString(R.styleable.TemplateTimeView_time_text);
            pmOrAmText = a.getString(R.styleable.TemplateTimeView_pm_am_text);

            setUpView();
        } finally

        {
            // The TypedArray is recycled in finally so it is returned even if setUpView throws.
            a.recycle();
        }
    }


    private void setUpView() {
        rl_root = findViewById(R.id.rl_root);
        iv_time_on_off = findViewById(R.id.iv_time_on_off);
        tv_time = findViewById(R.id.tv_time);
        tv_pm_am = findViewById(R.id.tv_pm_am);
        tv_time.setText(timeText);
        tv_pm_am.setText(pmOrAmText);
        // The on state uses the on icon and blue text; the off state uses the off icon and
        // white_60 for both labels.
        iv_time_on_off.setImageResource(turnOn ? R.drawable.icon_time_on : R.drawable.icon_time_off);
        tv_time.setTextColor(ContextCompat.getColor(context, turnOn ? R.color.color_btn_blue_normal : R.color.white_60));
        tv_pm_am.setTextColor(ContextCompat.getColor(context, turnOn ? R.color.color_btn_blue_normal : R.color.white_60));


    }

    private void startOffAnim() {
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.fade_in);
        animation.setInterpolator(new LinearInterpolator());
        rl_root.startAnimation(animation);
    }

    private void startOpenAnim() {
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.fade_in);
        animation.setInterpolator(new LinearInterpolator());
        rl_root.startAnimation(animation);
    }

    public boolean isTurnOn() {
        return turnOn;
    }

    /**
     * Listeners attach to rl_root, so taps on the root area of the inflated layout trigger them.
     */
    public void setClickAction(OnClickListener listener) {
        rl_root.setOnClickListener(listener);
    }
    public void setLongClickAction(OnLongClickListener listener) {
        rl_root.setOnLongClickListener(listener);
    }
    public void setPmOrAmText(String pmOrAmText) {
        this.pmOrAmText = pmOrAmText;
        tv_pm_am.setText(pmOrAmText);
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
        tv_time.setText(timeText);
    }

    /**
     * Updates only the flag that isTurnOn reads; unlike turnOn() and turnOff(), it leaves the icon
     * and colors as they are.
     */
    public void setTurnOn(boolean turnOn) {
        this.turnOn = turnOn;
    }

    /**
     * Switches to the off icon and white_60 text at once, with no animation.
     */
    public void turnOff() {
        turnOn = false;
        iv_time_on_off.setImageResource(R.drawable.icon_time_off);
        tv_time.setTextColor(ContextCompat.getColor(context, turnOn ? R.color.color_btn_blue_normal : R.color.white_60));
        tv_pm_am.setTextColor(ContextCompat.getColor(context, turnOn ? R.color.color_btn_blue_normal : R.color.white_60));
    }

    public void turnOn() {
        turnOn = true;
        iv_time_on_off.setImageResource(R.drawable.icon_time_on);
        tv_time.setTextColor(ContextCompat.getColor(context, turnOn ? R.color.color_btn_blue_normal : R.color.white_60));
        tv_pm_am.setTextColor(ContextCompat.getColor(context, turnOn ? R.color.color_btn_blue_normal : R.color.white_60));
        startOpenAnim();
    }
}
