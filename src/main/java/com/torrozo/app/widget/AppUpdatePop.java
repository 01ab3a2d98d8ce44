/*
 * Shows a centered update prompt with a title, a message and two buttons. Both buttons close the
 * popup. The download button then calls the DownLoadListener, if one is set. The listener comes
 * from the constructor and can be swapped through the setter at any time before the click.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;

public class AppUpdatePop extends CenterPopupView {

    private final String title,message;
    TextView tv_title,tv_msg,down_load,next_time;
    Context context;
    /**
     * May be null, in which case the download button only closes the popup. It is public as well
     * as exposed through a getter and setter, so it can be replaced from outside.
     */
    public DownLoadListener downLoadListener;

    public AppUpdatePop(@NonNull Context context, String title,String message, DownLoadListener downLoadListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.downLoadListener = downLoadListener;
    }

    public DownLoadListener getDownLoadListener() {
        return downLoadListener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_app_update;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        down_load = findViewById(R.id.down_load);
        next_time = findViewById(R.id.next_time);
        tv_title.setText(title);
        tv_msg.setText(message);

        down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the popup is already closing whatever the
                // listener then does.
                dismiss();
                if(downLoadListener != null){
                    downLoadListener.download();
                }
            }
        });
        next_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    /**
     * A single-method callback, so callers can supply a lambda for the action taken when the user
     * accepts the update.
     */
    public interface DownLoadListener{
        void download();
    }

}
