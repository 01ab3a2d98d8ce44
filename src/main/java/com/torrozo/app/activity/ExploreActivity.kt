/*
 * Runs an explore screen made of a Lottie animation view, back and refresh icons, and fixed image
 * slots in three groups: four staff, six hotel and eight long. createBinding inflates the layout
 * and fails fast, naming the first view it cannot find. initViews wires the icons, gathers the
 * slots into per-group lists that start hidden, and adds a global layout listener on the animation
 * view. initData sends a discover-user request for the session's project, with
 * ActivityResponseCallback built around this activity as the callback. The main-thread handler is
 * shared by the activity, and onDestroy clears any work still pending on it.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityExploreBinding
import com.torrozo.app.entity.DiscoverUserResponse
import http.HttpRequest as ApiRequest
import app.api.ApiClient as RequestHelper

class ExploreActivity : BaseVBActivity<ActivityExploreBinding>() {
    
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; onDestroy drops
     * whatever is still queued.
     */
    val handler = Handler(Looper.getMainLooper())
    
    /**
     * These lists are filled only by initViewLists, and reading them earlier throws
     * UninitializedPropertyAccessException. Their index order follows the numbered views, e.g.
     * staffViewList[0] is iv_staff1 and longViewList[7] is iv_long8.
     */
    lateinit var staffViewList: MutableList<ImageView>
    lateinit var hotelViewList: MutableList<ImageView>
    lateinit var longViewList: MutableList<ImageView>
    
    companion object {
        const val DEFAULT_FLAG4 = 0
    }

    override fun createBinding(): ActivityExploreBinding {
        val view = layoutInflater.inflate(R.layout.activity_explore, null, false)
        // The root must be a ConstraintLayout; any other root type throws ClassCastException
        // before a single child is looked up.
        val rootLayout = view as ConstraintLayout
        // Each step sets id before its lookup, so after a null result id names that view and the
        // exception reports it. The checks run in this fixed order, so when several views are
        // missing only the first one in order is reported.
        var id = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.iv_circle
            val ivCircle = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivCircle != null) {
                id = R.id.iv_explore
                val ivExplore = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                if (ivExplore != null) {
                    id = R.id.iv_hotel1
                    val ivHotel1 = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivHotel1 != null) {
                        id = R.id.iv_hotel2
                        val ivHotel2 = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivHotel2 != null) {
                            id = R.id.iv_hotel3
                            val ivHotel3 = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (ivHotel3 != null) {
                                id = R.id.iv_hotel4
                                val ivHotel4 = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (ivHotel4 != null) {
                                    id = R.id.iv_hotel5
                                    val ivHotel5 = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (ivHotel5 != null) {
                                        id = R.id.iv_hotel6
                                        val ivHotel6 = ViewBindings.findChildViewById<ImageView>(view, id)
                                        if (ivHotel6 != null) {
                                            id = R.id.iv_long1
                                            val ivLong1 = ViewBindings.findChildViewById<ImageView>(view, id)
                                            if (ivLong1 != null) {
                                                id = R.id.iv_long2
                                                val ivLong2 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                if (ivLong2 != null) {
                                                    id = R.id.iv_long3
                                                    val ivLong3 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                    if (ivLong3 != null) {
                                                        id = R.id.iv_long4
                                                        val ivLong4 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                        if (ivLong4 != null) {
                                                            id = R.id.iv_long5
                                                            val ivLong5 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                            if (ivLong5 != null) {
                                                                id = R.id.iv_long6
                                                                val ivLong6 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                if (ivLong6 != null) {
                                                                    id = R.id.iv_long7
                                                                    val ivLong7 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                    if (ivLong7 != null) {
                                                                        id = R.id.iv_long8
                                                                        val ivLong8 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                        if (ivLong8 != null) {
                                                                            id = R.id.iv_refresh
                                                                            val ivRefresh = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                            if (ivRefresh != null) {
                                                                                id = R.id.iv_staff1
                                                                                val ivStaff1 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                if (ivStaff1 != null) {
                                                                                    id = R.id.iv_staff2
                                                                                    val ivStaff2 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                    if (ivStaff2 != null) {
                                                                                        id = R.id.iv_staff3
                                                                                        val ivStaff3 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                        if (ivStaff3 != null) {
                                                                                            id = R.id.iv_staff4
                                                                                            val ivStaff4 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                            if (ivStaff4 != null) {
                                                                                                id = R.id.tv_title
                                                                                                // tv_title must exist, but it is not stored in the
                                                                                                // binding.
                                                                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                                                    // rootLayout is passed twice, once as the binding's
                                                                                                    // root and once as the next view argument.
                                                                                                    return ActivityExploreBinding(
                                                                                                        rootLayout,
                                                                                                        rootLayout, ivBack, ivCircle, ivExplore, ivHotel1,
                                                                                                        ivHotel2, ivHotel3, ivHotel4, ivHotel5, ivHotel6,
                                                                                                        ivLong1, ivLong2, ivLong3, ivLong4, ivLong5,
                                                                                                        ivLong6, ivLong7, ivLong8, ivRefresh, ivStaff1,
                                                                                                        ivStaff2, ivStaff3, ivStaff4
                                                                                                    )
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int id into its
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both icons use the same listener class and are told apart by the second argument: 0 for
        // back and 1 for refresh.
        binding.ivBack.setOnClickListener(ExploreActionClickListener(this, 0))
        // refresh
        binding.ivRefresh.setOnClickListener(ExploreActionClickListener(this, 1))
        // Must run before any code reads the three lists, since they are lateinit.
        initViewLists()
        // A global layout listener is called on each layout pass of the view tree until it is
        // removed, so ExploreLayoutListener runs only after views have been laid out.
        binding.ivExplore.viewTreeObserver.addOnGlobalLayoutListener(ExploreLayoutListener(this))
    }

    override fun initData() {
        // The only call here, so the discover-user request goes out whenever initData runs.
        loadDiscoverUsers()
    }
    
    fun loadDiscoverUsers() {
        val requestHelper = RequestHelper(20)
        val projectId = SessionAccessor.getProjectId2()
        val callback = ActivityResponseCallback(this, 4)
        val errorListener = ActivityInsetsAndErrorListener(7)
        val url = "https://gateway.example" + "/api/app" + "/community/explore/discover-user"
        val request = ApiRequest(url)
        // The helper's headers are copied onto this request before it is sent; the cast assumes
        // they are OkGo HttpHeaders.
        val headers = requestHelper.headers as HttpHeaders
        request.headers.put(headers)
        // projectId comes from the current session and is sent as a request parameter.
        request.param("projectId", projectId)
        // send is given DiscoverUserResponse as the target class, together with the callback and
        // the error listener built above.
        requestHelper.send(request, callback, errorListener, DiscoverUserResponse::class.java, true)
    }
    
    /**
     * Groups the image slots so they can be addressed by index within each group; every call
     * builds fresh lists.
     */
    fun initViewLists() {
        // staff
        staffViewList = mutableListOf(binding.ivStaff1, binding.ivStaff2, binding.ivStaff3, binding.ivStaff4)
        // hotel
        hotelViewList = mutableListOf(
            binding.ivHotel1, binding.ivHotel2, binding.ivHotel3, binding.ivHotel4, binding.ivHotel5, binding.ivHotel6
        )
        // long
        longViewList = mutableListOf(
            binding.ivLong1, binding.ivLong2, binding.ivLong3, binding.ivLong4, binding.ivLong5,
            binding.ivLong6, binding.ivLong7, binding.ivLong8
        )
        // All slots start INVISIBLE rather than GONE, so they keep their space in the
        // ConstraintLayout and neighbouring views do not shift when a slot is shown later.
        staffViewList.forEach { it.visibility = View.INVISIBLE }
        hotelViewList.forEach { it.visibility = View.INVISIBLE }
        longViewList.forEach { it.visibility = View.INVISIBLE }
    }
    
    override fun onDestroy() {
        // A null token removes every pending callback and message, so no posted work runs against
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
