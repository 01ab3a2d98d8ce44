/*
 * Shows the SteyFit screen in one of two modes picked by GlobalState.isNonGuest. When it is true,
 * initViews shows llLead and hides scrollView, and no lists are built. Otherwise initData starts a
 * LanguageLoader, and initViews builds two sectioned adapters on two-column grids for rcv1 and
 * rcv2. In both modes the two view-all rows and the two play buttons get SteyFitClickListener
 * instances, each told by an integer which action to run. navToStreamYoga passes a card's workout
 * on to SteyFitClassActivity.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrozo.app.SessionState as GlobalState
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySteyFitBinding
import com.torrozo.app.entity.SteyFitBean
import com.torrozo.app.entity.SteyFitViewBean
import com.torrozo.app.widget.SectionedRecyclerViewAdapter.SectionedRecyclerViewAdapter

class SteyFitActivity : BaseVBActivity<ActivitySteyFitBinding>(){
    var firstAdapter: SectionedRecyclerViewAdapter? = null
    var secondAdapter: SectionedRecyclerViewAdapter? = null
    var videoUrl: String? = null
    var fitBean: SteyFitBean? = null
    val firstItems: ArrayList<Any> = ArrayList()
    val secondItems: ArrayList<Any> = ArrayList()
    // handler bound to the main looper
    val mainHandler = com.blankj.utilcode.util.b(this, Looper.getMainLooper(), 6)

    /**
     * flag6 selects the action: 0 and 1 reveal view k or l and hide its pair i or j, and 2 and 3 play
     * the intro video of trainer 0 or 1. Every branch needs fitBean to be set and to hold at
     * least two trainers, or the !! or the index throws.
     */
    private class SteyFitClickListener(private val activity: SteyFitActivity, val flag6: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (flag6) {
                0 -> {
                    activity.binding.k.visibility = View.VISIBLE
                    activity.binding.i.visibility = View.GONE
                }
                1 -> {
                    activity.binding.l.visibility = View.VISIBLE
                    activity.binding.j.visibility = View.GONE
                }
                2 -> {
                    // The two play branches send the same "name" hint string and differ only in
                    // which trainer index supplies the URL.
                    val intent = Intent(activity, VideoPlayerActivity::class.java)
                    intent.putExtra("url", activity.fitBean!!.trainers!![0].intro)
                    intent.putExtra(
                        "name", activity.getString(R.string.SteyFit_TrainerIntroductionHint)
                    )
                    activity.startActivity(intent)
                }
                3 -> {
                    val intent = Intent(activity, VideoPlayerActivity::class.java)
                    intent.putExtra("url", activity.fitBean!!.trainers!![1].intro)
                    intent.putExtra(
                        "name", activity.getString(R.string.SteyFit_TrainerIntroductionHint)
                    )
                    activity.startActivity(intent)
                }
            }
        }

    }

    /**
     * The loader starts only for guest sessions, which is the same case in which initViews builds
     * the lists.
     */
    override fun initData() {
        if(!GlobalState.isNonGuest) LanguageLoader(this, 3).start()
    }

    override fun createBinding(): ActivitySteyFitBinding {
        return ActivitySteyFitBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // In non-guest sessions both adapters stay null and no layout managers or span lookups are
        // installed on rcv1 or rcv2.
        if(GlobalState.isNonGuest){
            binding.llLead.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        }else {
            firstAdapter = SectionedRecyclerViewAdapter()

            secondAdapter = SectionedRecyclerViewAdapter()

            // With two spans per row, a type 0 item returns 2 and takes a whole row, while any
            // other type returns 1 and sits two to a row. For example, type 0 at position 0 fills
            // row one, and type 1 items at positions 1 and 2 share row two.
            val firstLayoutManager = GridLayoutManager(this, 2)

            // items of view type 0 take the full row
            firstLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // firstAdapter is read only when the grid asks for a span size, which happens
                    // after it has been assigned above.
                    when (firstAdapter!!.getSectionItemViewType(position)) {
                        0
                        -> return 2
                    }
                    return 1
                }
            }

            val secondLayoutManager = GridLayoutManager(this, 2)

            // Uses the same span rule as rcv1, but looks up view types in secondAdapter.
            secondLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    when (secondAdapter!!.getSectionItemViewType(position)) {
                        0
                        -> return 2
                    }
                    return 1
                }
            }

            binding.rcv1.layoutManager = firstLayoutManager
            binding.rcv1.setHasFixedSize(true)
            // With nested scrolling disabled, this list does not take part in nested scroll events
            // with a scrolling parent.
            binding.rcv1.isNestedScrollingEnabled = false
            binding.rcv1.adapter = firstAdapter

            binding.rcv2.layoutManager = secondLayoutManager
            binding.rcv2.setHasFixedSize(true)
            binding.rcv2.isNestedScrollingEnabled = false
            binding.rcv2.adapter = secondAdapter
        }

        // These listeners are attached in both session modes. Values 0 and 1 map to the two
        // view-all rows, and 2 and 3 map to the first and second trainer's play button.
        binding.llViewAll1.setOnClickListener(SteyFitClickListener(this, 0))
        binding.llViewAll2.setOnClickListener(SteyFitClickListener(this, 1))
        binding.ivPlay1.setOnClickListener(SteyFitClickListener(this, 2))
        binding.ivPlay2.setOnClickListener(SteyFitClickListener(this, 3))

    }

    /** Opens the class screen for the card's workout. */
    fun navToStreamYoga(item: SteyFitViewBean) {
        // SteyFitClassActivity reads the "workout" extra back with getSerializableExtra and casts
        // it to WorkoutsBean, and its setup dereferences it with !!, so the extra must be present.
        startActivity(Intent(this, SteyFitClassActivity::class.java).putExtra("workout", item.workoutsBean))
    }
}
