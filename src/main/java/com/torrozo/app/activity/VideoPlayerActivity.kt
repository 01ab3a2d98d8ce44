/*
 * Plays a single progressive video in full screen. initViews reads the "url" and "name" extras and
 * rejects HLS, DASH and Smooth Streaming paths. It then builds an ExoPlayer
 * ProgressiveMediaSource, hands it to the library's player builder and stores the result in
 * videoPlayer. The lifecycle overrides forward pause, resume and destroy to that player, and
 * hideSystemUi is applied again on every configuration change.
 */
package com.torrozo.app.activity

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import drarilix.ycj.videolibrary.R as VideoLibR
import drarilix.ycj.videolibrary.video.c_2
import drarilix.ycj.videolibrary.video.h_2
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityVideoPlayerBinding
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.util.Locale

class VideoPlayerActivity : BaseVBActivity<ActivityVideoPlayerBinding>() {

    /**
     * Assigned once in initViews and used by the pause, resume and destroy overrides.
     */
    @JvmField var videoPlayer: c_2? = null

    override fun initData() {
    }

    override fun createBinding(): ActivityVideoPlayerBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        hideSystemUi()
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("name")
        val builder = h_2(binding.exoPlayContextId)
        // Both extras are dereferenced with !!, so the launching intent must supply "url" and
        // "name".
        val uri = Uri.parse(url!!)
        builder.b()
        val mediaSourceBuilder = builder.c
        val extractorsFactory = DefaultExtractorsFactory()
        synchronized(extractorsFactory) {
            // Constant-bitrate seeking lets the extractor seek in files without a seek index by
            // assuming a constant bitrate.
            extractorsFactory.setConstantBitrateSeekingEnabled(true)
        }
        val path = uri.path
        if (path != null) {
            // Lowercasing with Locale.US makes the checks case-insensitive and independent of the
            // device locale; for example "/live/Index.M3U8" becomes "/live/index.m3u8" and matches
            // the first pattern.
            val normalizedPath = path.lowercase(Locale.US)
            // streaming formats are not supported by this source
            if (normalizedPath.matches(Regex(".*m3u8.*")) ||
                normalizedPath.matches(Regex(".*mpd.*")) ||
                normalizedPath.matches(Regex(".*\\.ism(l)?(/manifest(\\(.+\\))?)?"))
            ) {
                // The message comes from the library's media_error string. The third pattern
                // matches only when the path ends with .ism or .isml, optionally followed by
                // /manifest and a parenthesised suffix.
                throw IllegalStateException(mediaSourceBuilder.a.getString(VideoLibR.string.media_error))
            }
        }
        val dataSourceFactory = DefaultDataSourceFactory(mediaSourceBuilder.a)
        // Allows at least five retries of a failed load before the error is reported.
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy(5)
        mediaSourceBuilder.b = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(loadErrorPolicy).setCustomCacheKey(uri.toString()).createMediaSource(uri)
        builder.f_2.add(ActivityRef(this@VideoPlayerActivity, 1))
        builder.b.setTitle(title!!)
        builder.e = false
        this.videoPlayer = builder.a()
        binding.exoPlayContextId.lockControlView.setPadding(100, 0, 0, 0)
        videoPlayer?.i()
        // ActionTask with argument 14 runs on the main thread one second after setup.
        Handler(Looper.getMainLooper()).postDelayed(ActionTask(this@VideoPlayerActivity, 14), 1000)
    }

    fun hideSystemUi() {
        // API 30 and above hide the status and navigation bars through WindowInsetsController and
        // let a swipe show them briefly. Older versions set a fixed legacy visibility flag set
        // instead.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = window.insetsController
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.setSystemUiVisibility(5894)
        }
    }

    /**
     * Applied again after each configuration change, such as rotation, together with
     * ScreenUtils.setFullScreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideSystemUi()
        ScreenUtils.setFullScreen(this)
    }

    override fun onDestroy() {
        videoPlayer!!.b()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer!!.c()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer!!.d()
    }
}
