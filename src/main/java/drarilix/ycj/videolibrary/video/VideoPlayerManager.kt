/*
 * Builds a configured c_2 for a video view, creating the media source on first need and reusing it
 * afterwards. Each read of playerBuilder makes a new c_2: it is given the view, gesture and click
 * handlers are set, prepare is called, extraListeners and pendingItems are copied in, and
 * startPosition is reset to 0. The constructor takes the activity from the view's context. mode
 * and gestureEnabled decide, on each build, whether the gesture listener is added and whether
 * touch gestures are on.
 */
package drarilix.ycj.videolibrary.video

import android.app.Activity
import android.content.Context
import base.ContextUtils
import drarilix.ycj.videolibrary.widget.VideoPlayerView
import drarilix.ycj.videolibrary.widget.VideoSwitchListener
import com.torrozo.app.activity.ActivityRef
import com.torrozo.app.activity.ActivityResponseCallback
import com.torrozo.app.activity.SteyFitClassActivity
import com.torrozo.app.utils.GlideUtil
import java.util.concurrent.CopyOnWriteArraySet

class VideoPlayerManager(playerView: VideoPlayerView?) {
    val activity: Activity
    val playerView: VideoPlayerView?
    val extraListeners: MutableSet<ActivityRef> = CopyOnWriteArraySet()
    val pendingItems: MutableSet<Any?> = CopyOnWriteArraySet()

    /**
     * This stays null until initMediaSource first runs; once set, every build shares the same
     * source.
     */
    var mediaSource: DefaultMediaSource? = null
    /**
     * When this is set, its target must be a SteyFitClassActivity with a non-null workout, whose
     * cover is loaded into the preview image on each build.
     */
    var fitActivityHolder: ActivityResponseCallback? = null
    /**
     * mode starts at 1, but init sets it to 0 after this line, so the gesture listener joins the
     * builder's listeners only if a caller sets mode to 1 before reading playerBuilder.
     */
    var mode = 1
    /**
     * This is passed to setPlayerGestureOnTouch on each build, so a change takes effect on the
     * next read of playerBuilder.
     */
    var gestureEnabled = true


    // 播放器参数修改放置到此处
    val playerBuilder: c_2
        get() {
            // This runs on every read, but only the first read creates the source.
            initMediaSource()
            val playerBuilder: c_2 =
                if (playerView == null) {
                    val playerBuilder: c_2 =
                        c_2(activity, mediaSource)
                    val pendingItemListener = PendingItemListener(this)
                    playerBuilder.listeners.add(pendingItemListener)
                    playerBuilder
                } else {
                    val playerBuilder = c_2(activity, mediaSource, playerView)
                    for (playerEvents in playerBuilder.videoListeners) {
                        (playerEvents as VideoSwitchListener)
                            .view
                            .setShowVideoSwitch(false)
                    }
                    // One GestureListener is used as the view's end-gesture listener and, when
                    // mode is 1, also as a listener of the builder.
                    val listener = GestureListener(playerView!!.context as Activity, playerBuilder)
                    if (mode == 1) {
                        playerBuilder.listeners.add(listener)
                    }
                    if (fitActivityHolder != null) {
                        val previewImage = playerView!!.previewImage
                        val activityClass = fitActivityHolder!!.target as SteyFitClassActivity
                        GlideUtil.displayImage(previewImage.context, activityClass.workout!!.cover, previewImage)
                    }
                    playerView.setOnEndGestureListener(listener)
                    playerView.setPlayerGestureOnTouch(gestureEnabled)
                    playerView.setOnPlayClickListener(null)
                    playerBuilder
                }
            // prepare runs before the extra listeners and null items are added and before
            // startPosition is reset.
            playerBuilder.prepare()
            for (extraListener in extraListeners) {
                playerBuilder.activityRefs.add(extraListener)
            }
            // Only null entries can be handed to the builder
            for (item in pendingItems) {
                if (item != null) {
                    throw ClassCastException()
                }
                playerBuilder.nullItems.add(null)
            }
            playerBuilder.startPosition = 0
            return playerBuilder
        }

    fun initMediaSource() {
        val context: Context = activity
        if (mediaSource == null) {
            try {
                // The source class is loaded by name through a (Context, PlayerEvents.Callback)
                // constructor, with a null callback. Any failure, such as the class being absent,
                // falls back to a DefaultMediaSource built on the application context.
                mediaSource = Class.forName("drarilix.ycj.videolibrary.whole.WholeMediaSource")
                    .getConstructor(Context::class.java, PlayerEvents.Callback::class.java)
                    .newInstance(context, null) as DefaultMediaSource
            } catch (e: Exception) {
                val source = DefaultMediaSource()
                source.context = context.applicationContext
                mediaSource = source
            }
        }
    }

    init {
        // A null view throws NullPointerException here, so the nullable parameter must be non-null
        // in practice; the activity comes from ContextUtils.findActivity on the view's context.
        activity = ContextUtils.findActivity(playerView!!.context)
        this.playerView = playerView
        mode = 0
    }
}
