/*
 * Shows community events in three tabs, one per status label, and each tab page is an
 * EventFragment that receives its label as the "tabName" argument. createBinding inflates the
 * layout and checks the required children. initViews then wires a FragmentStatePagerAdapter into
 * the ViewPager and links the TabLayout to it. The adapter destroys and rebuilds its pages
 * whenever notifyDataSetChanged is called, and tab long-press tooltips are switched off once the
 * tabs exist.
 */
package com.torrozo.app.activity

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityEventSeeAllBinding
import com.torrozo.app.fragment.event.EventFragment

class EventSeeAllActivity : BaseVBActivity<ActivityEventSeeAllBinding>() {
    
    /**
     * Lazy, so getString runs only on first use, when the activity already has its resources; the
     * array order fixes the tab order, indices 0 to 2.
     */
    private val tabTitles by lazy {
        arrayOf(
            getString(R.string.Community_Event_StatusRecentlyLabel),
            getString(R.string.Community_Event_StatusOngoingLabel),
            getString(R.string.Community_Event_StatusPastLabel)
        )
    }
    
    /**
     * Null until the first initViews; a later call reuses this adapter and only refreshes its
     * pages.
     */
    var adapter: EventAdapter? = null

    override fun createBinding(): ActivityEventSeeAllBinding {
        val view = layoutInflater.inflate(R.layout.activity_event_see_all, null, false)
        // id always holds the view currently being looked up, so a failed lookup leaves that
        // view's id for the exception; e.g. if table_layout is absent, id stays R.id.table_layout.
        var id = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.table_layout
            val tableLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
            if (tableLayout != null) {
                id = R.id.tv_title
                // tv_title is checked for presence only; the binding does not keep it.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.viewpager
                    val viewpager = ViewBindings.findChildViewById<ViewPager>(view, id)
                    if (viewpager != null) {
                        return ActivityEventSeeAllBinding(view as ConstraintLayout, ivBack, tableLayout, viewpager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (adapter == null) {
            adapter = EventAdapter(supportFragmentManager, tabTitles)
            binding.viewpager.adapter = adapter
            // With three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs
            // does not recreate them.
            binding.viewpager.offscreenPageLimit = 3
            // The tab texts come from the adapter's getPageTitle, so this call must follow setting
            // the adapter.
            binding.tableLayout.setupWithViewPager(binding.viewpager)
        } else {
            adapter?.notifyDataSetChanged()
        }
        
        // 关闭tabLayout的tab提示
        for (i in 0..2) {
            // Tabs exist only after setupWithViewPager; the loop bound 0..2 matches the three
            // titles, and a null tab is skipped by the safe call.
            binding.tableLayout.getTabAt(i)?.let { clearTabTooltip(it) }
        }
        
        // ivBack
        binding.ivBack.setOnClickListener(ViewClickListener2(this, 2))
    }
    
    /**
     * 清除Tab的长按提示
     */
    private fun clearTabTooltip(tab: TabLayout.Tab?) {
        tab?.view?.isLongClickable = false
        // The tooltip is cleared from API 26 onward. Long-click is disabled on every version.
        if (Build.VERSION.SDK_INT >= 26) {
            tab?.view?.tooltipText = ""
        }
    }

    override fun initData() {
    }

    class EventAdapter(
        fm: FragmentManager,
        val titles: Array<String>
    ) : FragmentStatePagerAdapter(fm) {
        
        /**
         * Called only when no fragment exists yet for the position; storing the label in arguments
         * lets a recreated fragment still read it.
         */
        override fun getItem(position: Int): Fragment {
            val title = titles[position]
            val fragment = EventFragment()
            val bundle = Bundle()
            bundle.putString("tabName", title)
            fragment.arguments = bundle
            return fragment
        }
        
        /**
         * -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every existing page counts
         * as removed and is rebuilt through getItem and instantiateItem.
         */
        override fun getItemPosition(obj: Any): Int {
            // 让viewPager每次都重建变更后的页面
            return -2
        }
        
        override fun getCount(): Int = titles.size
        
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
        
        /**
         * super may hand back a fragment restored from saved state instead of one built by
         * getItem, so the title is put back on both the tabName field and the arguments; the cast
         * assumes every page is an EventFragment.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as EventFragment
            // 每次更新后的数据还原
            val title = titles[position]
            fragment.tabName = title
            val bundle = fragment.arguments
            if (bundle != null) {
                bundle.putString("tabName", title)
            }
            return fragment
        }
    }
    
    companion object {
        const val DEFAULT_TAB = 0
    }
}
