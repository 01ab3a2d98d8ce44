/*
 * Avatar click handler that passes the captured profile data, adapter and avatar view to a static
 * ProfileAdapter helper: previewAvatar in mode 0 and previewAvatarWithAction in any other mode.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.torrozo.app.activity.adapter.ProfileAdapter;
import com.torrozo.app.entity.MeProfileResponse;

public final class ProfileAvatarClickListener implements View.OnClickListener {

    public final ProfileAdapter adapter;
    public final MeProfileResponse.Data data;
    public final ImageView avatarView;
    public final int mode;

    public ProfileAvatarClickListener(MeProfileResponse.Data data, ProfileAdapter adapter, ImageView avatarView, int mode) {
        this.mode = mode;
        this.data = data;
        this.adapter = adapter;
        this.avatarView = avatarView;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ProfileAdapter.previewAvatar(this.data, this.adapter, this.avatarView);
                break;
            default:
                ProfileAdapter.previewAvatarWithAction(this.data, this.adapter, this.avatarView);
                break;
        }
    }

}
