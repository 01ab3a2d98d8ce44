/*
 * Hosts a service fragment and a my-orders fragment in one frame and switches between them with a
 * bottom tab bar. initViews logs a page-view analytics event for release builds that are not a
 * first install. It then creates both fragments once, shows the service fragment and maps tabs 0
 * and 1 to switchFragment. switchFragment keeps both fragments alive by hiding the current one and
 * then adding or showing the target. currentFragment records which of them is visible.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.measurement.internal.CommonUtil
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.ActivitySteyPlusServiceBinding
import com.torrozo.app.fragment.steyplus.MyOrdersFragment
import com.torrozo.app.fragment.steyplus.ServiceFragment
import com.torrozo.app.utils.PackageUtil
import com.yinglan.alphatabs.AlphaTabView
import com.yinglan.alphatabs.AlphaTabsIndicator

class SteyPlusServiceActivity : BaseVBActivity<ActivitySteyPlusServiceBinding>() {
    companion object { const val defaultCode = 0 }

    /**
     * Created once in initViews and reused on every tab change, so each fragment keeps its state
     * across switches.
     */
    var serviceFragment: ServiceFragment? = null
    var myOrdersFragment: MyOrdersFragment? = null
    /**
     * The fragment last switched to; initViews seeds it and only switchFragment changes it
     * afterwards.
     */
    var currentFragment: Fragment? = null


    override fun initData() {
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_stey_plus_service, null, false)

        // Every required child must exist; the first missing one is reported by its resource name.
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomNavigationView = requireView<AlphaTabsIndicator>(R.id.bottomNavigationView)
        requireView<FrameLayout>(R.id.frame)
        val ivBack = requireView<ImageView>(R.id.iv_back)
        val tabMyOrder = requireView<AlphaTabView>(R.id.tab_my_order)
        val tabService = requireView<AlphaTabView>(R.id.tab_service)
        val tvTitle = requireView<TextView>(R.id.tv_title)
        return ActivitySteyPlusServiceBinding(
            view as ConstraintLayout, bottomNavigationView, ivBack,
            tabMyOrder, tabService, tvTitle
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val isRelease = PackageUtil.isRelease()
        // Holds the flow and page key/value pairs, with the event name added below; the user id
        // and time are added only when the event is actually logged.
        val bundle = CommonUtil.bundleOf("flow", "hskp",
            "page", "stey_plus_service")
        bundle.putString("event", "view")

        // Skipped on first install and on non-release builds, so in those cases the bundle is
        // built but never sent.
        if (!SessionState.firstInstall && isRelease) {
            val firebaseAnalytics = CommonUtil.analytics()
            CommonUtil.putUserIdAndTime(bundle, "user_id", "update_time")
            firebaseAnalytics.logEvent("stey_plus_svc_pg_vw", bundle)
        }

        binding.ivBack.setOnClickListener { finish() }

        serviceFragment = ServiceFragment()
        myOrdersFragment = MyOrdersFragment()
        // A blank fragment that is never added, so the first switch has a non-null current
        // fragment to pass to hide and the !! does not throw.
        currentFragment = Fragment()

        switchFragment(serviceFragment)
        // Tab 0 shows services and tab 1 shows my orders; any other index does nothing.
        binding.bottomNavigationView.setOnTabChangedListner { index ->
            when (index) {
                0 -> {
                    switchFragment(serviceFragment)
                }

                1 -> {
                    switchFragment(myOrdersFragment)
                }

            }

        }
    }

    fun switchFragment(to: BaseVBFragment<*>?) {
        if (to != null) {
            try {
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                // Switching to the visible fragment does nothing. For example, a first tap on tab
                // 1 hides services and adds my orders; a later tap on tab 0 finds services already
                // added, so it hides my orders and shows services.
                if (currentFragment !== to) {
                    if (!to.isAdded) {
                        // commitAllowingStateLoss lets the switch go through even after state has
                        // been saved, though the change is then lost if the activity is recreated.
                        transaction.hide(currentFragment!!).add(R.id.frame, to).commitAllowingStateLoss()
                    } else {
                        transaction.hide(currentFragment!!).show(to).commitAllowingStateLoss()
                    }
                    // Runs the commit at once so isAdded is up to date on the next call; otherwise
                    // two quick switches could try to add the same fragment twice.
                    supportFragmentManager.executePendingTransactions()
                    currentFragment = to
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
