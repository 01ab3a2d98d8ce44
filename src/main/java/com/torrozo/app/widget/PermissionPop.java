/*
 * Shows a centered permission prompt and, when confirm is tapped, closes itself and posts an
 * ItemList event on the default EventBus so a subscriber can go on with the request. The title,
 * hint and icon come from either one permission string or an array of them. Which constructor was
 * used decides which field is set, and the other stays null. onCreate finds the views, picks the
 * content and wires the one click handler. The same calendar and location tests drive both the
 * content shown and the shape of the posted event.
 */
package com.torrozo.app.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import org.greenrobot.eventbus.EventBus;
import app.event.ItemList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public class PermissionPop extends CenterPopupView {
    Context context;
    TextView tv_confirm, tv_title, tv_tip;
    ImageView iv_img;
    private String permission;
    private String[] permissions;
    // Not read here; passed unchanged into the event posted on confirm.
    private final String type;

    public PermissionPop(@NonNull Context context, String permission, String type) {
        super(context);
        this.context = context;
        this.permission = permission;
        this.type = type;
    }

    // Used for permission groups. permission stays null, so only the calendar and location checks
    // below can match.
    public PermissionPop(@NonNull Context context, String[] permissions, String type) {
        super(context);
        this.context = context;
        this.permissions = permissions;
        this.type = type;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_permission;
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
        tv_title = findViewById(R.id.tv_title);
        tv_tip = findViewById(R.id.tv_tip);
        iv_img = findViewById(R.id.iv_img);

        List<String> permissionList = new ArrayList<>();
        // With the single-permission constructor the array is null, so the list stays empty and
        // both group flags come out false.
        if (permissions != null) {
            permissionList.addAll(Arrays.asList(permissions));
        }

        // One member of a group is enough: an array holding only ACCESS_COARSE_LOCATION makes
        // isLocation true and shows the location texts.
        boolean isCalendar = permissionList.contains(Manifest.permission.READ_CALENDAR) || permissionList.contains(Manifest.permission.WRITE_CALENDAR);
        boolean isLocation = permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Order sets precedence. The single permission is tested first against camera, microphone,
        // phone and notifications, then the array groups. Anything unmatched, such as a single
        // storage permission, falls to the album texts.
        if (Manifest.permission.CAMERA.equals(permission)) { // 相机
            tv_title.setText(context.getString(R.string.Android_AccessPop_CameraTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_CameraHint));
            iv_img.setImageResource(R.mipmap.icon_camera);
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) { // 麦克风
            tv_title.setText(context.getString(R.string.Android_AccessPop_MicrophoneTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_MicrophoneHint));
            iv_img.setImageResource(R.mipmap.icon_micro);
        } else if (Manifest.permission.CALL_PHONE.equals(permission)) { // 电话
            tv_title.setText(context.getString(R.string.Android_AccessPop_CallPhoneTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_CallPhoneHint));
            iv_img.setImageResource(R.mipmap.icon_call_phone);
        } else if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) // 通知
        {
            tv_title.setText(context.getString(R.string.Android_AccessPop_NotificationTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_NotificationSettingHint));
            iv_img.setImageResource(R.mipmap.icon_permission_notification);
        } else if (isCalendar) {
            tv_title.setText(context.getString(R.string.Android_AccessPop_ReadCalendarTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_ReadCalendarHint));
            iv_img.setImageResource(R.mipmap.icon_calendar);
        } else if (isLocation) {
            tv_title.setText(context.getString(R.string.AccessPop_LocationTitle));
            tv_tip.setText(context.getString(R.string.AccessPop_LocationHint));
            iv_img.setImageResource(R.mipmap.icon_access_map);
        } else {
            tv_title.setText(context.getString(R.string.Android_AccessPop_AlbumTitle));
            tv_tip.setText(context.getString(R.string.Android_AccessPop_AlbumHint));
            iv_img.setImageResource(R.mipmap.icon_album);
        }
        // Closes before posting. Calendar and location groups send the whole array with type.
        // Every other case sends the single permission in prefix and type in title, so with the
        // array constructor and neither group, prefix is null.
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            if (isCalendar) {
                EventBus.getDefault().post(new ItemList(permissions, type));
            } else if (isLocation) {
                EventBus.getDefault().post(new ItemList(permissions, type));
            } else {
                ItemList itemList = new ItemList();
                itemList.prefix = permission;
                itemList.title = type;
                EventBus.getDefault().post(itemList);
            }

        });
    }
}
