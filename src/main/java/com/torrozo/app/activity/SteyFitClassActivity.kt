/*
 * Shows one workout's details and plays its intro video. initViews reads the serialized "workout"
 * extra and fills the title, the minutes, calories and level, and a list made of one label row
 * followed by one row per segment. It then builds a progressive media source from the intro URL
 * and passes it to the player builder, which produces playerHelper. The lifecycle overrides and
 * onConfigurationChanged all dereference playerHelper, so they depend on initViews having run
 * first. One click opens the full training video, and another toggles how the video is scaled.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrozo.app.R
import com.torrozo.app.activity.adapter.SteyFitClassAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySteyFitClassBinding
import com.torrozo.app.entity.SteyFitBean
import com.torrozo.app.entity.SteyFitClassViewBean
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

class SteyFitClassActivity : BaseVBActivity<ActivitySteyFitClassBinding>() {
    var controlsTitle: TextView? = null
    var adapter: SteyFitClassAdapter? = null
    val items: ArrayList<SteyFitClassViewBean> = ArrayList()
    /**
     * Assigned only near the end of initViews.
     */
    var playerHelper: drarilix.ycj.videolibrary.video.c_2? = null
    var workout: SteyFitBean.TrainersBean.WorkoutsBean? = null

    /**
     * With flag7 0, the workout's full training video opens in TrainingActivity. With 1, the
     * resize mode toggles between FIT and FIXED_HEIGHT, and the label changes to match the new
     * mode.
     */
    private class FitClassClickListener(private val activity: SteyFitClassActivity, val flag7: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (flag7) {
                0 -> {
                    val intent = Intent(activity, TrainingActivity::class.java)
                    // The safe calls here pass null extras when workout is null. The "url" sent is
                    // the full video, not the intro played on this screen.
                    intent.putExtra("url", activity.workout?.full)
                    intent.putExtra("name", activity.workout?.name)

                    activity.startActivity(intent)
                }
                1 -> {
                    // The modes alternate on each tap. Starting from FIT, the first tap sets
                    // FIXED_HEIGHT with the introduction title, which is also the label set at
                    // startup, and the second tap returns to FIT with the full-size title.
                    if (activity.binding.exoPlayContextId.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                        activity.binding.exoPlayContextId.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                        activity.binding.exoPlayContextId.getPlayerView().findViewById<TextView>(R.id.tv_introduction).setText(activity.getString(R.string.SteyFit_IntroductionClass_Title))
                    } else {
                        activity.binding.exoPlayContextId.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        activity.binding.exoPlayContextId.getPlayerView().findViewById<TextView>(R.id.tv_introduction).setText(activity.getString(R.string.SteyFit_FullSizeClass_Title))
                    }
                }
            }
        }

    }

    override fun initData() {}

    override fun createBinding(): ActivitySteyFitClassBinding {
        return ActivitySteyFitClassBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The cast allows null, so a missing extra gives null here and the !! a few lines below
        // throws.
        workout = intent.getSerializableExtra("workout") as SteyFitBean.TrainersBean.WorkoutsBean?
        adapter = SteyFitClassAdapter(0, items)
        // Row layouts are registered for item types 1 and 2, which are the header layout and the
        // class layout.
        adapter!!.addItemType(1, R.layout.item_stey_fit_header)
        adapter!!.addItemType(2, R.layout.item_stey_fit_class)

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rcv.setLayoutManager(linearLayoutManager)
        binding.rcv.setHasFixedSize(true)
        binding.rcv.isNestedScrollingEnabled = false
        adapter!!.bindToRecyclerView(binding.rcv)

        binding.templateTitle.setTitleText(workout!!.name)
        binding.exoPlayContextId.playerView.findViewById<TextView>(R.id.tv_class_name).text = workout!!.name
        binding.exoPlayContextId.playerView.findViewById<TextView>(R.id.tv_introduction).text = getString(R.string.SteyFit_IntroductionClass_Title)


        binding.tvMin.setText(workout!!.duration.toString())
        binding.tvCal.setText( workout!!.calories.toString())
        binding.tvLevel.setText(workout!!.level)


        // Clearing first keeps a repeated call from duplicating rows. For a workout with 3
        // segments the list ends with 4 rows: the label-only row, then 3 rows carrying thumbnail,
        // name and duration. An empty segment list leaves only the label row, while a null one
        // throws at the !!.
        items.clear()
        items.add(SteyFitClassViewBean(getString(R.string.SteyFit_WorkoutContainsLabel), null, null, null))
        for(segments in workout!!.segments!!){
            items.add(SteyFitClassViewBean(null, segments.thumbnail, segments.name, segments.duration))
        }

        // The adapter is given the same list instance that was just filled.
        adapter!!.setNewData(items)

        val intro:String? = workout?.intro
        val playerBuilder = drarilix.ycj.videolibrary.video.h_2(binding.exoPlayContextId)
        // intro must be non-null, or the !! throws before any player setup.
        val uri = Uri.parse(intro!!)
        playerBuilder.b()
        val mediaBuilder = playerBuilder.c
        val extractorsConfig = DefaultExtractorsFactory()
        synchronized(extractorsConfig) {
            // Constant-bitrate seeking lets the extractor seek in files that have no seek index,
            // by estimating offsets as if the bitrate were constant.
            extractorsConfig.setConstantBitrateSeekingEnabled(true)
        }
        val path = uri.path
        // The check runs only on the URI path and skips it when the path is null. Lowercasing with
        // Locale.US keeps it independent of the device language. For example, "/v/intro.M3U8"
        // becomes "/v/intro.m3u8" and matches the first pattern, "/a.ism/Manifest" matches the
        // third, and "/a.mp4" passes.
        if (path != null) {
            val normalizedPath = path.lowercase(Locale.US)
            // adaptive streaming URIs are rejected
            if (normalizedPath.matches(Regex(".*m3u8.*")) || normalizedPath.matches(Regex(".*mpd.*")) || normalizedPath.matches(Regex(".*\\.ism(l)?(/manifest(\\(.+\\))?)?"))) {
                throw IllegalStateException(mediaBuilder.a.getString(drarilix.ycj.videolibrary.R.string.media_error))
            }
        }
        // The load error policy is given 5 as its minimum retry count, and the whole URI string is
        // used as the cache key, so the same URL maps to the same cache entries.
        mediaBuilder.b = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(mediaBuilder.a), extractorsConfig).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(5)).setCustomCacheKey(uri.toString()).createMediaSource(uri)
        playerBuilder.b.setTitle(workout!!.name!!)
        playerBuilder.e = false
        playerBuilder.h = ActivityResponseCallback(this, 0x11)
        playerHelper = playerBuilder.a()
        // The controls title is hidden at startup and shown again only when onConfigurationChanged
        // reports landscape.
        controlsTitle = binding.exoPlayContextId.findViewById<TextView>(drarilix.ycj.videolibrary.R.id.exo_controls_title)
            controlsTitle?.visibility = View.GONE
        // setPadding takes pixels, so this left inset of 100 is not scaled by screen density.
        binding.exoPlayContextId.lockControlView.setPadding(100,0,0,0)

        binding.btnStartTraining.setOnClickListener(FitClassClickListener(this, 0))
        // This button runs the resize toggle (flag 1), not the training launch.
        binding.exoPlayContextId.getPlayerView().findViewById<AppCompatImageButton>(drarilix.ycj.videolibrary.R.id.exo_preview_play).setOnClickListener(FitClassClickListener(this, 1))
    }

    /**
     * onDestroy, onPause and onResume each forward to playerHelper, so they need initViews to have
     * set it.
     */
    override fun onDestroy() {
        playerHelper!!.b()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        playerHelper!!.c()
    }

    override fun onResume() {
        super.onResume()
        playerHelper!!.d()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only landscape shows the back button and the title. Portrait and any other orientation
        // hide them.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.exoPlayContextId.setShowBack(true)
            // 显示标题
            controlsTitle!!.visibility = View.VISIBLE
        } else {
            binding.exoPlayContextId.setShowBack(false)
            // 隐藏标题
            controlsTitle!!.visibility = View.GONE
        }
        // Each entry in the helper's listener set is cast to k_2 and passed the landscape flag, so
        // an entry of any other type throws ClassCastException. Iterating a CopyOnWriteArraySet
        // walks a snapshot, so the set can change during the loop. super is called after all
        // listeners are updated.
        for (listener in playerHelper!!.o as CopyOnWriteArraySet<*>) {
            val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            (listener as drarilix.ycj.videolibrary.widget.k_2).a_4.m(isLandscape)
        }
        super.onConfigurationChanged(newConfig)
    }

}
