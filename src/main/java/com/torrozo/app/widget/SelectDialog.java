/*
 * Builds its whole view in code in onCreate: a white ListView of the names over a separate Cancel
 * row, placed at the bottom of the screen at full width. Choice colour, bold marking and the
 * last-item rule are read as each row is drawn. A tap on a choice dismisses the sheet and then
 * forwards the click unchanged to the listener. Cancel and an outside touch only dismiss.
 */
package com.torrozo.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torrozo.app.R;

import java.util.List;

/**
 * Bottom action sheet: a list of choices above a Cancel button. A tap on a choice closes the sheet
 * and reports the choice's position to the listener.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private final Activity activity;
    private final SelectDialogListener listener;
    private final List<String> names;
    /** Marks the choice at currentPosition in bold, as the one in force. */
    private final boolean showSelected;
    /**
     * -1 matches no row, so nothing is bold until setCurrentPosition is called.
     */
    private int currentPosition = -1;
    /**
     * 0 means unset for both colours and leaves the text black, so a colour whose int value is 0
     * cannot be chosen.
     */
    private int itemColor = 0;
    private int cancelColor = 0;
    /**
     * When true, itemColor applies to the last choice only and the rest stay black.
     */
    private boolean lastRed;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        this(activity, theme, listener, names, false);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, boolean showSelected) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
        this.showSelected = showSelected;
        // A touch outside the sheet dismisses it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    /** itemColor colours the choices (only the last one when setLastRed(true)), cancelColor the Cancel button. */
    public void setItemColor(int itemColor, int cancelColor) {
        this.itemColor = itemColor;
        this.cancelColor = cancelColor;
    }

    public void setLastRed(boolean lastRed) {
        this.lastRed = lastRed;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(8);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                // Example: with five names, itemColor set and lastRed true, positions 0 to 3 are
                // black and only position 4 gets itemColor. With lastRed false, all five get it.
                boolean coloured = itemColor != 0 && (!lastRed || position == getCount() - 1);
                tv.setTextColor(coloured ? itemColor : Color.BLACK);
                tv.setTypeface(null, showSelected && position == currentPosition ? Typeface.BOLD : Typeface.NORMAL);
                return tv;
            }
        });
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(activity);
        // Cancel sits outside the ListView, so it never reaches onItemClick and never calls the
        // listener.
        cancel.setText(activity.getString(R.string.Button_Cancel));
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(cancelColor != 0 ? cancelColor : Color.BLACK);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(v -> dismiss());
        // Cancel is 50dp tall with an 8dp gap above, the same pad used for the frame around both
        // blocks.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelLp.topMargin = pad;
        root.addView(cancel, cancelLp);

        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the screen show through the root's 8dp padding, so the
            // list and Cancel appear as two separate white blocks.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The sheet is dismissed before the listener runs, so anything the listener opens appears
        // after this sheet starts closing.
        dismiss();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * Truncates toward zero, in the same way as HomeSpaceItemDecoration's helper.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
