/*
 * Shows the user's own avatar plus up to seventeen other users' avatars from an inflated layout,
 * each pulsing endlessly, and opens a user's profile when their avatar is tapped. The avatar slots
 * are collected once in the constructor into an ordered list. setData loads images by list
 * position and rebuilds one looping animator set per slot. The attach and detach callbacks stop
 * and restart those sets as the view leaves and rejoins the window. onClick turns a tapped slot
 * back into a list position and looks up the user stored by the last setData call.
 */
package com.torrozo.app.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrozo.app.R
import com.torrozo.app.entity.SearchUserInterestSimilarResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import java.util.Random

class SteyPoiPersonView(private val ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs), View.OnClickListener {

    var avatarMe: ImageView
    var avatar1: ImageView
    var avatar2: ImageView
    var avatar3: ImageView
    var avatar4: ImageView
    var avatar5: ImageView
    var avatar6: ImageView
    var avatar7: ImageView
    var avatar8: ImageView
    var avatar9: ImageView
    var avatar10: ImageView
    var avatar11: ImageView
    var avatar12: ImageView
    var avatar13: ImageView
    var avatar14: ImageView
    var avatar15: ImageView
    var avatar16: ImageView
    var avatar17: ImageView
    /**
     * Last list passed to setData, kept so onClick can map a slot index to a user; it may be null
     * or shorter than the seventeen slots.
     */
    private var mDataList: List<SearchUserInterestSimilarResponse.User>? = null

    /**
     * Slot order here must match both the user order used in setData and the id-to-index table in
     * onClick, where avatar1 is index 0 and avatar17 is index 16.
     */
    private val listImageView = arrayListOf<ImageView>()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds one animator set per slot, so setData can cancel them and the window callbacks can
     * stop or restart them.
     */
    private val shotAnimators = arrayListOf<AnimatorSet>()

    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_poi_person, this)
        avatarMe = findViewById(R.id.avatar_me)
        avatar1 = findViewById(R.id.avatar1)
        avatar2 = findViewById(R.id.avatar2)
        avatar3 = findViewById(R.id.avatar3)
        avatar4 = findViewById(R.id.avatar4)
        avatar5 = findViewById(R.id.avatar5)
        avatar6 = findViewById(R.id.avatar6)
        avatar7 = findViewById(R.id.avatar7)
        avatar8 = findViewById(R.id.avatar8)
        avatar9 = findViewById(R.id.avatar9)
        avatar10 = findViewById(R.id.avatar10)
        avatar11 = findViewById(R.id.avatar11)
        avatar12 = findViewById(R.id.avatar12)
        avatar13 = findViewById(R.id.avatar13)
        avatar14 = findViewById(R.id.avatar14)
        avatar15 = findViewById(R.id.avatar15)
        avatar16 = findViewById(R.id.avatar16)
        avatar17 = findViewById(R.id.avatar17)

        // Seventeen slots, so any users past the seventeenth are never shown or clickable.
        listImageView.add(avatar1)
        listImageView.add(avatar2)
        listImageView.add(avatar3)
        listImageView.add(avatar4)
        listImageView.add(avatar5)
        listImageView.add(avatar6)
        listImageView.add(avatar7)
        listImageView.add(avatar8)
        listImageView.add(avatar9)
        listImageView.add(avatar10)
        listImageView.add(avatar11)
        listImageView.add(avatar12)
        listImageView.add(avatar13)
        listImageView.add(avatar14)
        listImageView.add(avatar15)
        listImageView.add(avatar16)
        listImageView.add(avatar17)

        // Only these seventeen slots get the click listener, and avatarMe does not.
        avatar1.setOnClickListener(this)
        avatar2.setOnClickListener(this)
        avatar3.setOnClickListener(this)
        avatar4.setOnClickListener(this)
        avatar5.setOnClickListener(this)
        avatar6.setOnClickListener(this)
        avatar7.setOnClickListener(this)
        avatar8.setOnClickListener(this)
        avatar9.setOnClickListener(this)
        avatar10.setOnClickListener(this)
        avatar11.setOnClickListener(this)
        avatar12.setOnClickListener(this)
        avatar13.setOnClickListener(this)
        avatar14.setOnClickListener(this)
        avatar15.setOnClickListener(this)
        avatar16.setOnClickListener(this)
        avatar17.setOnClickListener(this)
    }

    companion object {
        private const val TAG = "SteyPoiPersonView"
    }

    fun setData(users: List<SearchUserInterestSimilarResponse.User>?, meAvatar: String?) {
        // The user's own avatar is loaded before the empty check, so it still appears when there
        // are no other users.
        GlideUtil.displayCircleImage(ctx, meAvatar, avatarMe, R.mipmap.icon_avatar_default)
        // Stored before the early return, so after an empty or null list onClick finds no users
        // and taps do nothing.
        mDataList = users
        if (users.isNullOrEmpty()) return
        for (i in users.indices) {
            // This guard skips users beyond the slot count. Slots with no matching user are not
            // cleared and keep any image they had before.
            if (listImageView.size > i) {
                GlideUtil.displayCircleImage(ctx,users[i].avatar ,listImageView[i])
            }
        }
        // Cancelling and clearing the old sets first keeps repeated setData calls from stacking a
        // second endless pulse on the same view.
        shotAnimators.forEach { it.cancel() }
        shotAnimators.clear()
        // The pulse is started on all seventeen slots, not only those that received a user.
        listImageView.forEach {
            initShotAnim(it)
        }
    }

    // Endless pulse (scale up and back) with a random start delay per avatar
    private fun initShotAnim(iv: ImageView) {
        val set = AnimatorSet()

        val scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 1.2f, 1.0f)

        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE

        set.play(scaleX).with(scaleY)
        // The set's duration is applied to both child animators, so each 1.0→1.2→1.0 cycle lasts
        // 2000 ms and then repeats.
        set.duration = 2000L
        // Gives a delay of 0 to 999 ms, so the avatars pulse out of step with each other.
        set.startDelay = Random().nextInt(1000).toLong()
        shotAnimators.add(set)
        set.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sets cancelled on detach report isStarted as false and are restarted here. Sets started
        // by setData while the view was already attached are skipped.
        shotAnimators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // The child animators repeat forever, so they are cancelled here to stop them running
        // while the view is off-screen.
        shotAnimators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View) {
            // Position of the tapped avatar in the user list
            val idx = when (v.id) {
                R.id.avatar1 -> {
                    0
                }

                R.id.avatar2 -> {
                    1
                }

                R.id.avatar3 -> {
                    2
                }

                R.id.avatar4 -> {
                    3
                }

                R.id.avatar5 -> {
                    4
                }

                R.id.avatar6 -> {
                    5
                }

                R.id.avatar7 -> {
                    6
                }

                R.id.avatar8 -> {
                    7
                }

                R.id.avatar9 -> {
                    8
                }

                R.id.avatar10 -> {
                    9
                }

                R.id.avatar11 -> {
                    10
                }

                R.id.avatar12 -> {
                    11
                }

                R.id.avatar13 -> {
                    12
                }

                R.id.avatar14 -> {
                    13
                }

                R.id.avatar15 -> {
                    14
                }

                R.id.avatar16 -> {
                    15
                }

                R.id.avatar17 -> {
                    16
                }

                else -> {
                    // Only the seventeen avatar ids above are wired to this listener, so this
                    // branch is not reached from them.
                    0
                }
            }
            // Example: with three users stored, tapping avatar5 gives idx 4, which fails this
            // check, so nothing opens.
            if ((mDataList?.size?:0) > idx){
                SwitchToActivityUtil.navToProfileActivity(mDataList?.get(idx)?.userId,ctx)
            }
    }
}
