/*
 * Hosts two tabbed pages of MyEventFragment, one for each title, and tracks the selected tab and a
 * filter index over status labels. When a page is selected, the filter labels are rebuilt, the
 * index is reset to the first label, and an EventFilter carrying both indexes is posted on
 * EventBus. showSelectDialog lists filterLabels with the current index preselected. Three
 * clickable views delegate to MyEventClickListener with codes 0, 1 and 2, and the add control is
 * shown only when SessionState.canCreateEvent is true.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMyEventBinding
import com.torrozo.app.fragment.event.MyEventFragment
import com.torrozo.app.widget.SelectDialog
import app.event.EventFilter
import logging.AppLogger
import org.greenrobot.eventbus.EventBus

class MyEventActivity : BaseVBActivity<ActivityMyEventBinding>() {
    var adapter: EventAdapter? = null
    /**
     * Index of the selected page, starting at 0; it is changed only in onPageSelected and decides
     * which label set loadFilterLabels builds.
     */
    @JvmField var tabPosition = DEFAULT_VALUE
    /**
     * Index into filterLabels. It is reset to 0 on every page change so it stays in range: index 5
     * (canceled) on tab 0 would be past the four labels of tab 1.
     */
    @JvmField var selectedFilterIndex = DEFAULT_VALUE
    @JvmField val filterLabels = ArrayList<String>()
    /**
     * Lazy, so getString first runs when initViews reads the value; the order puts the created
     * title at position 0 and the attended title at position 1.
     */
    val _tabTitles = lazy {
        arrayOf(
            getString(R.string.Community_MyEvent_CreatedTab),
            getString(R.string.Community_MyEvent_AttendedTab)
        )
    }

    /**
     * Clearing first keeps repeated calls from stacking labels. Tab 0 gets six labels, and the
     * other tab gets four, without the pending and canceled statuses.
     */
    fun loadFilterLabels() {
        filterLabels.clear()
        if (tabPosition == DEFAULT_VALUE) {
            filterLabels.add(getString(R.string.Community_Event_AllLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusPendingLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusUpcomingLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusOngoingLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusEndedLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusCanceledLabel))
        } else { // attending tab
            filterLabels.add(getString(R.string.Community_Event_AllLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusUpcomingLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusOngoingLabel))
            filterLabels.add(getString(R.string.Community_Event_StatusEndedLabel))
        }
    }

    fun showSelectDialog(
        listener: SelectDialog.SelectDialogListener,
        list: ArrayList<String>
    ) {
        val dialog = SelectDialog(
            this,
            R.style.transparentFrameWindowStyle,
            listener,
            list,
            true
        )
        dialog.setItemColor(
            ContextCompat.getColor(this, R.color.dialog_text_color),
            ContextCompat.getColor(this, R.color.dialog_text_color)
        )
        // Preselects the stored filter index, which must be within the list passed in.
        dialog.setCurrentPosition(selectedFilterIndex)
        // Skips showing while the activity is finishing, since its window is being torn down.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Builds one MyEventFragment per title and passes the title in its arguments under "tabName".
     */
    class EventAdapter(fm: FragmentManager, val tabNames: Array<String>) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            val tabName = tabNames[position]
            val fragment = MyEventFragment()
            val args = Bundle()
            args.putString("tabName", tabName)
            fragment.arguments = args
            return fragment
        }

        override fun getCount(): Int {
            return tabNames.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Reporting POSITION_NONE makes notifyDataSetChanged drop and re-create every page
            // instead of keeping the existing ones.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The pager can return a fragment restored from saved state without calling getItem,
            // so the title is applied again here to both the field and the arguments.
            val fragment = super.instantiateItem(container, position) as MyEventFragment
            val tabName = tabNames[position]
            fragment.tabName = tabName
            val args = fragment.arguments
            args?.putString("tabName", tabName)
            return fragment
        }
    }

    fun disableTabTooltip(tab: TabLayout.Tab?) {
        tab?.view?.isLongClickable = false
        // Long-click is disabled on every version. The empty tooltip is set from API level O
        // onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tab?.view?.tooltipText = ""
        }
    }

    override fun initData() {}
    override fun createBinding(): ActivityMyEventBinding {
        return ActivityMyEventBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A repeated call reuses the existing adapter and only refreshes its pages, so listeners
        // are not added twice.
        if (adapter == null) {
            adapter = EventAdapter(supportFragmentManager, _tabTitles.value)
            binding.f.adapter = adapter
            // With two titles, a limit of 2 keeps both pages alive while the user switches tabs.
            binding.f.offscreenPageLimit = 2
            binding.e.setupWithViewPager(binding.f)
            binding.f.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    AppLogger.d("onPageSelected: $position")
                    tabPosition = position
                    loadFilterLabels()
                    // Reset after the labels are rebuilt so the index refers to the new list.
                    selectedFilterIndex = 0
                    EventBus.getDefault().post(EventFilter("all", tabPosition, selectedFilterIndex))
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else {
            adapter!!.notifyDataSetChanged()
        }
        // Indexes 0 and 1 match the two titles; a missing tab yields null, which disableTabTooltip
        // passes over.
        disableTabTooltip(binding.e.getTabAt(0))
        disableTabTooltip(binding.e.getTabAt(1))

        loadFilterLabels()
        binding.c.setOnClickListener(MyEventClickListener(this, 0))
        val ivAdd = binding.b
        // Visibility is set once here, so a later change to SessionState.canCreateEvent does not
        // show or hide the control until initViews runs again.
        ivAdd.visibility = if (SessionState.canCreateEvent) View.VISIBLE else View.GONE
        ivAdd.setOnClickListener(MyEventClickListener(this, 1))
        binding.d.setOnClickListener(MyEventClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
