/*
 * Shows a centered prompt for a permission that has been refused. It picks title and icon the same
 * way as the request prompt, but its hints point to the system settings. It is built from either
 * one permission or an array, and only the constructor used sets its field. Confirm closes the
 * popup and opens the system settings page through handleConfirmClick. Cancel closes it and, for a
 * location group only, also posts a RefreshEvent on the default EventBus.
 */
package com.torrozo.app.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.utils.SwitchToActivityUtil;
import org.greenrobot.eventbus.EventBus;
import app.event.RefreshEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public class PermissionToSettingPop extends CenterPopupView {
    TextView tv_cancel, tv_confirm, tv_title, tv_tip;
    ImageView iv_img;
    Context context;
    private String permission;
    private String[] permissions;

    // For permission groups. permission stays null, so only the calendar and location branches can
    // match.
    public PermissionToSettingPop(@NonNull Context context, String[] permissions) {
        super(context);
        this.context = context;
        this.permissions = permissions;
    }

    public PermissionToSettingPop(@NonNull Context context, String permission) {
        super(context);
        this.context = context;
        this.permission = permission;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_permission_to_setting;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        super.onCreate();
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_tip = findViewById(R.id.tv_tip);
        iv_img = findViewById(R.id.iv_img);

        List<String> permissionList = new ArrayList<>();
        // Null for the single-permission constructor, which leaves the list empty and both group
        // flags false.
        if (permissions != null) {
            permissionList.addAll(Arrays.asList(permissions));
        }
        boolean isCalendar = permissionList.contains(Manifest.permission.READ_CALENDAR) || permissionList.contains(Manifest.permission.WRITE_CALENDAR);
        boolean isLocation = permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Tried in order: the single permission against camera, microphone, phone and
        // notifications, then the calendar and location groups from the array. The album texts are
        // the fallback for anything else.
        if (Manifest.permission.CAMERA.equals(permission)) { // 相机
            tv_title.setText(context.getString(R.string.Android_AccessPop_CameraTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_CameraSettingHint));
            iv_img.setImageResource(R.mipmap.icon_camera);
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) { // 麦克风
            tv_title.setText(context.getString(R.string.Android_AccessPop_MicrophoneTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_MicrophoneSettingHint));
            iv_img.setImageResource(R.mipmap.icon_micro);
        } else if (Manifest.permission.CALL_PHONE.equals(permission)) { // 电话
            tv_title.setText(context.getString(R.string.Android_AccessPop_CallPhoneTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_CallPhoneSettingHint));
            iv_img.setImageResource(R.mipmap.icon_call_phone);
        } else if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) // 通知
        {
            tv_title.setText(context.getString(R.string.Android_AccessPop_NotificationTitle));
            // Uses the same hint string as the request prompt's notification branch.
            tv_tip.setText(context.getString(R.string.Android_AccessPop_NotificationSettingHint));
            iv_img.setImageResource(R.mipmap.icon_permission_notification);
        } else if (isCalendar) {
            tv_title.setText(context.getString(R.string.Android_AccessPop_ReadCalendarTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_ReadCalendarSettingHint));
            iv_img.setImageResource(R.mipmap.icon_calendar);
        } else if (isLocation) {
            tv_title.setText(context.getString(R.string.AccessPop_LocationTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_LocationSettingHint));
            iv_img.setImageResource(R.mipmap.icon_access_map);
        } else {
            tv_title.setText(context.getString(R.string.Android_AccessPop_AlbumTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_AlbumSettingHint));
            iv_img.setImageResource(R.mipmap.icon_album);
        }
        // Only a location group posts a RefreshEvent here; every other case just closes.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (isLocation) {
                    EventBus.getDefault().post(new RefreshEvent());
                }
            }
        });
        tv_confirm.setOnClickListener(v -> handleConfirmClick(this, v));
    }

    /** Confirm, as the popup wires it: closes and opens the system settings. */
    static void handleConfirmClick(PermissionToSettingPop pop, View v) {
        // Dismisses first, then opens settings with the context saved by the constructor.
        pop.dismiss();
        SwitchToActivityUtil.INSTANCE.navToSystemSettingPage(pop.context);
    }
}
