/*
 * Plays a training video full screen from the "url" extra and shows the "name" extra in the
 * control view. initViews hides the system bars and builds a progressive media source, rejecting
 * manifest-style paths. It hands the source to the h_2 manager, takes the player from it and wires
 * the pause, play and quit views. The lifecycle methods then call the player in turn: d() on
 * resume after posting a delayed ActionTask, c() on pause after pending callbacks are cleared, and
 * b() on destroy before super. The player field is null until initViews runs, so every later call
 * goes through a null check.
 */
package com.torrozo.app.activity

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.WindowCompat
import drarilix.ycj.videolibrary.video.c_2
import drarilix.ycj.videolibrary.video.h_2
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityTrainingBinding
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.util.Locale

class TrainingActivity : BaseVBActivity<ActivityTrainingBinding>() {
    companion object { const val DEFAULT_VALUE = 0 }

    /**
     * Used only for the ActionTask posted in onResume; onPause clears it, so at most one task is
     * pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField var player: c_2? = null

    override fun createBinding(): ActivityTrainingBinding {
        return ActivityTrainingBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setFullScreen()
        // The "url" extra is required: the !! below throws if it is missing.
        val videoUrl = intent.getStringExtra("url")
        val classDesc = intent.getStringExtra("name")
        // If the "name" extra is missing, String.format receives null as its argument.
        binding.exoPlayContextId.playbackControlView.findViewById<TextView>(R.id.tv_now).text =
            String.format(getString(R.string.SteyFit_NowClassHint), classDesc)
        binding.exoPlayContextId.setShowBack(false)

        val videoPlayerManager = h_2(binding.exoPlayContextId)
        val uri = Uri.parse(videoUrl!!)
        videoPlayerManager.b()
        val mediaSourceBuilder = videoPlayerManager.c
        val extractorsFactory = DefaultExtractorsFactory()
        synchronized(extractorsFactory) {
            // Constant-bitrate seeking lets ExoPlayer seek in files that have no seek index by
            // assuming a constant bitrate.
            extractorsFactory.setConstantBitrateSeekingEnabled(true)
        }
        // Only the path is checked, not the query. For example "/v/Intro.M3U8" lowercases to a
        // match and throws, while "/v/class.mp4" passes. The exception leaves initViews uncaught.
        val path = uri.path
        if (path != null) {
            val lowerPath = path.lowercase(Locale.US)
            // stream manifests are rejected, only progressive media is accepted
            if (lowerPath.matches(Regex(".*m3u8.*")) || lowerPath.matches(Regex(".*mpd.*")) ||
                lowerPath.matches(Regex(".*\\.ism(l)?(/manifest(\\(.+\\))?)?"))
            ) {
                throw IllegalStateException(
                    mediaSourceBuilder.a.getString(drarilix.ycj.videolibrary.R.string.media_error)
                )
            }
        }
        val dataSourceFactory = DefaultDataSourceFactory(mediaSourceBuilder.a)
        // The argument is ExoPlayer's minimum retry count for each failed load.
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy(5)
        // The full URI string is the cache key, so the same URL with a different query is cached
        // as a separate entry.
        mediaSourceBuilder.b = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(loadErrorPolicy).setCustomCacheKey(uri.toString()).createMediaSource(uri)
        videoPlayerManager.f_2.add(ActivityRef(this, 0))
        videoPlayerManager.e = false

        player = videoPlayerManager.a()
        binding.exoPlayContextId.lockControlView.setPadding(100, 0, 0, 0)
        player?.i()

        val pauseView = binding.exoPlayContextId.playbackControlView
            .findViewById<ImageButton>(drarilix.ycj.videolibrary.R.id.exo_pause)
        val rlQuitContinue = binding.exoPlayContextId.playbackControlView.findViewById<RelativeLayout>(R.id.rl_quit_continue)
        val playView = binding.exoPlayContextId.playbackControlView
            .findViewById<LinearLayout>(drarilix.ycj.videolibrary.R.id.exo_play)
        val llQuit = binding.exoPlayContextId.playbackControlView.findViewById<LinearLayout>(R.id.ll_quit)
        // Pause and play share the listener class and both get rlQuitContinue and pauseView; the
        // last argument (0 or 1) tells them apart.
        pauseView.setOnClickListener(OrderActionClickListener(this, rlQuitContinue, pauseView, 0))
        playView.setOnClickListener(OrderActionClickListener(this, rlQuitContinue, pauseView, 1))
        llQuit.setOnClickListener(ViewClickListener2(this, 28))
    }

    //全屏显示（隐藏底部虚拟按键）
    private fun setFullScreen() {
        // API 30 and later use the insets controller; older versions fall back to the system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Bars pulled in by a swipe show for a moment and then hide again without changing
                // this state.
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hides the bars again after each configuration change the activity handles itself, using
        // both this routine and ScreenUtils.
        setFullScreen()
        ScreenUtils.setFullScreen(this)
    }

    override fun onDestroy() {
        // The call happens before super.onDestroy, while the activity is still in its destroy
        // step.
        player?.b()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback, including an ActionTask posted less than
        // 1000 ms earlier by the last resume.
        mainHandler.removeCallbacksAndMessages(null)
        player?.c()
    }

    override fun onResume() {
        super.onResume()
        // Posted again on each resume; because onPause clears it, fast pause and resume cycles
        // never stack tasks.
        mainHandler.postDelayed(ActionTask(this, 13), 1000)
        player?.d()
    }
}
