// Stand-in for the video library's VideoPlayerView (library not served by the registry): an ExoPlayer PlayerView (its XML attributes apply to it) with a preview image and play button, a loading indicator, a title, a back button and a lock button.
package drarilix.ycj.videolibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import drarilix.ycj.videolibrary.R;

public class VideoPlayerView extends FrameLayout {

    /** Told when a touch gesture on the player ends. */
    public interface OnEndGestureListener {
        void onEndGesture();
    }

    private final PlayerView playerView;
    private final ImageView previewImage;
    private final View previewPlay;
    private final LinearLayout loadingView;
    private final TextView loadingText;
    private final TextView titleView;
    private final ImageButton backView;
    private final ImageButton lockControlView;
    private boolean locked;
    private boolean showVideoSwitch = true;
    private boolean gestureOnTouch = true;
    private OnEndGestureListener endGestureListener;
    private OnClickListener playClickListener;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same attributes reach the PlayerView, so controller_layout_id, resize_mode,
        // use_controller and the like set on this view configure it.
        playerView = new PlayerView(context, attrs, defStyleAttr);
        playerView.setId(NO_ID);
        playerView.setBackground(null);
        playerView.setPadding(0, 0, 0, 0);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout overlay = playerView.getOverlayFrameLayout();
        FrameLayout previewParent = overlay != null ? overlay : this;

        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewParent.addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View givenPlay = playerView.findViewById(R.id.exo_preview_play);
        if (givenPlay != null) {
            previewPlay = givenPlay;
        } else {
            AppCompatImageButton play = new AppCompatImageButton(context);
            play.setId(R.id.exo_preview_play);
            play.setImageResource(android.R.drawable.ic_media_play);
            play.setBackground(null);
            previewParent.addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            previewPlay = play;
        }
        previewPlay.setOnClickListener(this::onPreviewPlayClick);

        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingView.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setTextColor(Color.WHITE);
        loadingView.addView(loadingText);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageButton(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setBackground(null);
        backView.setColorFilter(Color.WHITE);
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        topBar.addView(backView);
        titleView = new TextView(context);
        titleView.setId(R.id.exo_controls_title);
        titleView.setTextColor(Color.WHITE);
        topBar.addView(titleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        lockControlView = new ImageButton(context);
        lockControlView.setImageResource(android.R.drawable.ic_lock_lock);
        lockControlView.setBackground(null);
        lockControlView.setVisibility(GONE);
        lockControlView.setOnClickListener(v -> setLocked(!locked));
        addView(lockControlView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /** The controller inside the PlayerView (built from its controller layout), or null. */
    public View getPlaybackControlView() {
        return playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_controller);
    }

    public ImageButton getLockControlView() {
        return lockControlView;
    }

    public ImageView getPreviewImage() {
        return previewImage;
    }

    public int getResizeMode() {
        return playerView.getResizeMode();
    }

    public void setResizeMode(int resizeMode) {
        playerView.setResizeMode(resizeMode);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setShowBack(boolean show) {
        backView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Landscape shows the lock button; portrait hides it and unlocks. */
    public void m(boolean landscape) {
        lockControlView.setVisibility(landscape ? VISIBLE : GONE);
        if (!landscape) {
            setLocked(false);
        }
    }

    public void setShowVideoSwitch(boolean show) {
        showVideoSwitch = show;
    }

    public void setPlayerGestureOnTouch(boolean enabled) {
        gestureOnTouch = enabled;
    }

    public void setOnEndGestureListener(OnEndGestureListener listener) {
        endGestureListener = listener;
    }

    /** Replaces what the preview play button does; null restores starting playback. */
    public void setOnPlayClickListener(OnClickListener listener) {
        playClickListener = listener;
    }

    /** Called by the player manager when a player is attached or released. */
    public void setPlayer(Player player) {
        playerView.setPlayer(player);
    }

    void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            loadingText.setText(null);
        }
    }

    void setLoadingText(String text) {
        loadingText.setText(text);
    }

    void showPreview(boolean show) {
        previewImage.setVisibility(show ? VISIBLE : GONE);
        previewPlay.setVisibility(show ? VISIBLE : GONE);
    }

    private void setLocked(boolean lock) {
        locked = lock;
        lockControlView.setImageResource(lock ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
        if (lock) {
            playerView.hideController();
        }
        playerView.setUseController(!lock);
    }

    private void onPreviewPlayClick(View v) {
        if (playClickListener != null) {
            playClickListener.onClick(v);
            return;
        }
        Player player = playerView.getPlayer();
        if (player != null) {
            showPreview(false);
            player.play();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if (gestureOnTouch && endGestureListener != null
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            endGestureListener.onEndGesture();
        }
        return handled;
    }
}
