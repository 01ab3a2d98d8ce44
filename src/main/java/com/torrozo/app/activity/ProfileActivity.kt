/*
 * Shows a user's profile, taken from the "userId" extra, as a paged list. loadProfile resets to
 * page 1 and fetches the profile, and a() fetches each following page with searchBuzz; both report
 * back through ProfileCallback instances told apart by their index. Scrolling the list fades the
 * background of binding.b from clear to opaque. The activity listens on EventBus between onCreate
 * and onDestroy, and as events arrive it redraws, reloads, opens a report screen or sends a block
 * request.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.h_2
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.entity.ProfileViewBean
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.adapter.ProfileAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityProfileBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.ExploreGetProfileResponse
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.UiUtils
import app.api.ApiClient
import event.ProfileActionEvent
import app.event.ProfileRefreshEvent
import app.event.ProfileReloadEvent
import http.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileActivity : BaseVBActivity<ActivityProfileBinding>() ,h_2{

    /**
     * Only loadProfile sets this, and a() reads it, so a() must not run before the first load or
     * the lateinit access throws.
     */
    lateinit var userId: String
    var text : String? = null
    var label : String? = null
    /**
     * Holds the last page requested; it is 1 after each load and goes up by one before every
     * next-page request.
     */
    var page = 1
    companion object { const val defaultValue = 0 }

    lateinit var mAdapter: ProfileAdapter

    val mHandler = Handler(Looper.getMainLooper())
    val  items = ArrayList<ProfileViewBean>()

    override fun createBinding() = ActivityProfileBinding.inflate(layoutInflater)

    // requests the next page for this user
    override fun a() {
        // The page goes up before the call, so the first call after a load asks for page 2.
        page += 1
        val apiClient = ApiClient(20)
        val projectId = SessionAccessor.getProjectId2()
        apiClient.searchBuzz(projectId, userId, page, ProfileCallback(this, 6),ProfileCallback(this, 7))

    }

    override fun initData() {
        loadProfile()
    }

    override fun initViews(savedInstanceState: Bundle?) {

        val extraTop = ScreenUtil.dip2px(this, 10f)
        // Top padding is 10dp plus the status bar height, so the padding grows with the bar.
        val top = extraTop + UiUtils.getStatusBarHeight(this)
        val left =  ScreenUtil.dip2px(this, 24f)
        val right =  ScreenUtil.dip2px(this, 24f)
        val bottom =  ScreenUtil.dip2px(this, 15f)
        binding.b.setPadding(left,top,right,bottom)

        // Running total of vertical scroll, kept across onScrolled calls by the listener closure.
        var y = 0
        val adapter = ProfileAdapter(this)
        val rv = binding.e
        rv.layoutManager = LinearLayoutManager(this)

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val bufferHeight =  ScreenUtil.dip2px(this@ProfileActivity, 370f)
                // The fade distance is 370dp less the bottom edge of binding.b; defaultValue is 0
                // and subtracts nothing.
                val top_height: Int = bufferHeight - defaultValue - binding.b.bottom
                y += dy
                //慢慢改变透明度 到 255
                if (y <= top_height) {
                    // This is the fraction of the fade done. For example, y=100 and top_height=400
                    // give 0.25, so bv is 63 after 63.75 is truncated.
                    var f: Float = y / top_height.toFloat()
                    if (f < 0) {
                        // Scrolling back above the start makes y negative, so it is reset to 0 and
                        // the alpha is held at 0.
                        y = 0
                    }
                    if (f < 0) {
                        f = 0f
                    }
                    //根据直接改变颜色
                    val bv = (f.toFloat() * 255).toInt()
                    binding.b.setBackgroundColor(Color.argb(bv, 248, 250, 254))
                }else{
                    // Past the fade distance, the background becomes the solid white_home colour.
                    binding.b.setBackgroundResource(R.color.white_home)
                }
            }
        })
        adapter.bindToRecyclerView(rv)
        this.mAdapter = adapter

        binding.c.setOnClickListener(ProfileMenuClickListener(this,0))

        // binding.d is hidden when the profile belongs to the session user.
        if(SessionAccessor.getUserId() == intent.getStringExtra("userId")){
            binding.d.visibility = View.GONE
        }else{
            binding.d.visibility = View.VISIBLE
        }
        binding.d.setOnClickListener(ProfileMenuClickListener(this,1))
        mAdapter.setOnItemChildClickListener(ProfileCallback(this,8))

    }

    private fun loadProfile() {
        // A missing extra becomes an empty id rather than leaving userId unset.
        userId = intent.getStringExtra("userId") ?: ""
        page = 1

        UiUtils.showProgress(this)
        val apiClient = ApiClient(20)
        val getProfileListener=ProfileCallback(this,2)
        val failureListener=MultiCallbackListener(8)
        val url= "https://gateway.app.example" + "/api/app" + "/community/explore/get-user-profile"
        val request= HttpRequest(url)
        request.headers.put(apiClient.target as HttpHeaders)
        request.addParam("userId", userId)
        apiClient.sendRequest(request, getProfileListener, failureListener, ExploreGetProfileResponse::class.java,true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here and removal in onDestroy tie the subscriptions to the span between
        // these two calls.
        EventBus.getDefault().register(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.a, MultiCallbackListener(7))

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileRefreshEvent) {
        // Events with an empty or null tag are ignored.
        if(!TextUtils.isEmpty(event.tag)){
            mAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileReloadEvent) {
        // Only events without a target cause a reload, and a reload also resets paging to page 1.
        if(null == event.target){
            loadProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileActionEvent) {
        // Actions other than Report and Block are ignored.
        if(event.action == "Report"){
            val intent = Intent(this, ReportActivity::class.java)
            startActivity(
                intent.putExtra("userId",userId)
                .putExtra("from","user")
            )
        }else if(event.action == "Block"){
            UiUtils.showProgress(this)
            val apiClient = ApiClient(20)
            val onSuccessListener= MultiCallbackListener(9)
            val onErrorListener=MultiCallbackListener(8)
            // The block request names this profile's userId as blockedUserId.
            val jsonObject = com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("blockedUserId", userId))
            apiClient.postRequest(
                "https://gateway.app.example" + "/api/app" + "/community/explore/block-user",
                onSuccessListener,
                onErrorListener,
                DefaultEntity::class.java,
                jsonObject,
                addUserId = true,
                true
            )
        }
    }

}
