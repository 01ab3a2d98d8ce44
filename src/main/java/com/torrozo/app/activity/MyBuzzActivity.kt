/*
 * Shows a paged list of buzz posts fetched with ApiClient.searchMyBuzz, with pull-to-refresh,
 * load-more on scroll, and rows kept in step with EventBus events. initViews builds the row
 * adapter, registers this activity on EventBus and turns the refresh indicator on. initData then
 * calls loadData for page 1, and each load-more request fetches the next page. Results go to
 * MyBuzzCallbacks objects, each created with its own numeric code. pageIndex is the state shared
 * between the first-page and later-page requests, and the EventBus registration made in initViews
 * is undone in onDestroy.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMyBuzzBinding
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.CustomBuzzPicView
import com.torrozo.app.widget.CustomLoadMoreBuzzView
import app.event.EventFilter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyBuzzActivity : BaseVBActivity<ActivityMyBuzzBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned once in initViews; later members dereference it with !!, so they depend on
     * initViews having already run.
     */
    var adapter: BaseQuickAdapter<BuzzListBean.Buzz, BaseViewHolder>? = null

    /**
     * Page number of the most recent request: loadData sets it to 1 and each load-more raises it
     * first, so after one initial load and two load-mores it is 3.
     */
    var pageIndex = 1

    // 记住最后一次点击屏幕的位置
    val lastTouchPoint = Point()

    /**
     * The increment comes before the request so that it asks for the page after the last one
     * fetched; it passes callback codes 2 and 3 rather than the 0 and 1 used by loadData.
     */
    override fun onLoadMoreRequested() {
        pageIndex++
        ApiClient(20).searchMyBuzz(pageIndex, MyBuzzCallbacks(this, 2), MyBuzzCallbacks(this, 3))
    }

    /**
     * Only ACTION_DOWN updates the stored point, using raw screen coordinates; every event still
     * goes to super, so normal touch dispatch is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchPoint.x = ev.rawX.toInt()
            lastTouchPoint.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        loadData()
    }

    override fun createBinding(): ActivityMyBuzzBinding {
        return ActivityMyBuzzBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        adapter =
            object : BaseQuickAdapter<BuzzListBean.Buzz, BaseViewHolder>(R.layout.item_steyer_buzz, null) {

                // Runs on every bind, so the five child click registrations are repeated per row
                // and reach the item-child listener set in initViews; counts are turned into
                // strings before setText.
                override fun convert(
                    holder: BaseViewHolder,
                    buzz: BuzzListBean.Buzz
                ) {
                    holder.addOnClickListener(R.id.ll_heart)
                    holder.addOnClickListener(R.id.ll_comment)
                    holder.addOnClickListener(R.id.ctl_buzz)
                    holder.addOnClickListener(R.id.photo)
                    holder.addOnClickListener(R.id.tv_name)
                    val des = buzz.content
                    holder.setText(R.id.tv_name, buzz.creator.displayName)
                    GlideUtil.displayCircleImage(
                        mContext,
                        buzz.creator.avatarPath,
                        holder.getView<ImageView>(R.id.photo)
                    )
                    holder.setText(R.id.tv_date, RelativeTimeFormatter.p(mContext, SteyDateUtil.formatTimeToLong(buzz.createdAt)))
                    holder.setText(R.id.tv_des, des)
                    holder.getView<CustomBuzzPicView>(R.id.picView).setData(buzz.imageUrls)
                    val like = buzz.likesCount.toString()
                    val comment = buzz.commentsCount.toString()
                    holder.setText(R.id.tv_like_num, like)
                    holder.setText(R.id.tv_comment_num, comment)
                    // The heart icon follows buzz.hasLiked on each bind, so a row replaced through
                    // setData shows the new like state.
                    holder.setImageResource(
                        R.id.iv_heart,
                        if (buzz.hasLiked) R.mipmap.icon_heart_select else R.mipmap.icon_heart
                    )
                }
            }
        binding.d.setColorSchemeResources(R.color.colorAccent)
        val mLayoutManager = LinearLayoutManager(this)
        binding.c.setHasFixedSize(true)
        // With no item animator, rows replaced by setData redraw in place without a change
        // animation.
        binding.c.itemAnimator = null
        binding.c.layoutManager = mLayoutManager
        adapter?.bindToRecyclerView(binding.c)
        adapter?.setEnableLoadMore(true)
        adapter?.setLoadMoreView(CustomLoadMoreBuzzView())
        // The indicator is switched on before initData runs loadData, so the first page load is
        // shown as a refresh.
        binding.d.setRefreshing(true)
        adapter!!.setOnLoadMoreListener(this, binding.c)
        adapter!!.setOnItemChildClickListener(MyBuzzCallbacks(this, 4))
        binding.d.setOnRefreshListener(MyBuzzCallbacks(this, 5))
        binding.b.setOnClickListener(ViewClickListener2(this, 11))
    }


    /**
     * Always restarts at page 1; initData, a 101 activity result and a "create_buzz" event all
     * reload through here.
     */
    fun loadData() {
        pageIndex = 1
        ApiClient(20).searchMyBuzz(pageIndex, MyBuzzCallbacks(this, 0), MyBuzzCallbacks(this, 1))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 101 reloads; any other code, including RESULT_OK (-1) and
        // RESULT_CANCELED (0), leaves the list as it is.
        if (resultCode == 101) {
            loadData()
        }
    }

    companion object {
        const val NO_FLAG = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so adapter changes happen on the UI thread; event.mode is used as
     * the adapter position, and string matching is exact, so unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventFilter) {
        val type = event.type
        val mode = event.mode
        if ("create_buzz" == type) {
            loadData()
        } else if ("buzz_delete_my" == type) {
            adapter!!.remove(mode)
        } else if ("BUZZ_LIKE_MY" == type || "ADD_BUZZ_COMMENT_MY" == type || "BUZZ_COMMENT_DELETE2_MY" == type) {
            // Like and comment events swap in event.buzz at that position, so those events must
            // carry a non-null buzz.
            adapter!!.setData(mode, event.buzz!!)
        } else if ("BUZZ_BLOCK" == type) {
            adapter!!.remove(mode)
        }
    }
}
