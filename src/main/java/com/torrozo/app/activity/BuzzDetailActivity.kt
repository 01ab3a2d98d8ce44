/*
 * Shows the detail screen for one buzz post, with a comment and like pager under the post and a
 * comment input bar. initViews reads the intent to get the buzz id, wires the clicks and registers
 * on EventBus. initData then sends the detail request. initTabLayout builds the pager from
 * tabTitles, commentList and likeList, so these must be filled before it runs. EventBus events set
 * the reply target, refresh the comment count after a deletion and pass that change on to the
 * screen the user came from. The registration is undone in onDestroy.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import com.torrozo.app.SessionAccessor
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityBuzzDetailBinding
import com.torrozo.app.entity.BuzzBean
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.fragment.buzz.CommentFragment
import com.torrozo.app.fragment.buzz.LikeFragment
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SoftKeyBoardListener
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CustomBuzzPicView
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.api.ApiClient
import app.event.BuzzCommentHolder
import app.event.EventFilter
import logging.AppLogger

class BuzzDetailActivity : BaseVBActivity<ActivityBuzzDetailBinding>() {

    companion object {
        const val FIRST_TAB = 0
    }

    /**
     * Sent as the buzzId of the detail request and handed to CommentFragment as its targetId;
     * initData does nothing while this is null or empty.
     */
    var buzzId: String? = null
    var buzzItem: BuzzListBean.Buzz? = null
    /**
     * Index of the post in the caller's list, or -1 when none was passed; it goes back out in the
     * delete events so the caller can find the row.
     */
    var position = 0
    /**
     * Only the values "community" and "mybuzz" cause a comment deletion to be passed back out.
     */
    var from: String? = null

    /**
     * 底部选项卡
     */
    var tabTitles: Array<String>? = null
    /**
     * Read by PagerAdapter.getItem when the comment page is created, and replaced by the delete
     * event.
     */
    var commentList: ArrayList<com.torrozo.app.entity.BuzzCommentListBean.Comment>? = null
    var likeList: ArrayList<BuzzListBean.Creator>? = null // 包括点赞和点踩
    /**
     * Stays null until the first initTabLayout call; once it is set, later calls only refresh the
     * pages.
     */
    private var pagerAdapter: PagerAdapter? = null

    // 回复评论时需要传的
    var replyCreator: BuzzListBean.Creator? = null // 回复人
    var replyCommentId: String? = null // 评论的id
    /**
     * While this is non-null and not dismissed, hiding the keyboard keeps the draft text and the
     * reply target.
     */
    var popupView: BasePopupView? = null
    val handler = Handler(Looper.getMainLooper())

    /**
     * Inflates without a parent and looks up each child by id; a missing id throws a
     * NullPointerException that carries the id's resource name.
     */
    override fun createBinding(): ActivityBuzzDetailBinding {
        val view = layoutInflater.inflate(R.layout.activity_buzz_detail, null, false)
        // 按顺序查找必需的子 View，缺失时抛出异常
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The result is discarded; the call only makes inflation fail early when the layout lacks
        // this view.
        requireView<AppBarLayout>(R.id.appbar)
        requireView<CoordinatorLayout>(R.id.coordinator)
        requireView<ConstraintLayout>(R.id.ctl_buzz)
        val ctlSend = requireView<ConstraintLayout>(R.id.ctl_send)
        val etComment = requireView<EditText>(R.id.et_comment)
        val ivBack = requireView<ImageView>(R.id.iv_back)
        val ivLike = requireView<ImageView>(R.id.iv_like)
        val ivMePhoto = requireView<CircleImageView>(R.id.iv_me_photo)
        val ivMore = requireView<ImageView>(R.id.iv_more)
        val ivPhoto = requireView<CircleImageView>(R.id.iv_photo)
        requireView<LinearLayout>(R.id.ll_bottom)
        val llComment = requireView<LinearLayout>(R.id.ll_comment)
        val llLike = requireView<LinearLayout>(R.id.ll_like)
        val picView = requireView<CustomBuzzPicView>(R.id.picView)
        val tabLayout = requireView<TabLayout>(R.id.tabLayout)
        val tvContent = requireView<TextView>(R.id.tv_content)
        val tvDate = requireView<TextView>(R.id.tv_date)
        val tvName = requireView<TextView>(R.id.tv_name)
        val tvSend = requireView<TextView>(R.id.tv_send)
        requireView<TextView>(R.id.tv_title)
        val viewPager = requireView<ViewPager>(R.id.viewPager)
        // The arguments are positional, so their order must match the binding constructor.
        return ActivityBuzzDetailBinding(
            view as ConstraintLayout,
            ctlSend, etComment, ivBack, ivLike, ivMePhoto,
            ivMore, ivPhoto, llComment, llLike, picView,
            tabLayout, tvContent, tvDate, tvName, tvSend,
            viewPager
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        from = intent.getStringExtra("from")
        // A missing extra gives null; an extra of another type would throw ClassCastException at
        // this cast.
        buzzItem = intent.getSerializableExtra("itemsBean") as BuzzListBean.Buzz?
        position = intent.getIntExtra("position", -1)
        // The list item's id is used only when both a position and an item were passed. For
        // example, position 3 with an item gives the item's buzzId; only an "id" extra leaves
        // position at -1 and uses that string.
        buzzId = if (position != -1 && buzzItem != null) {
            buzzItem!!.buzzId
        } else {
            intent.getStringExtra("id")
        }
        // Each of these listeners gets this activity and a different integer code.
        binding.tvName.setOnClickListener(BuzzDetailClickListener(this, 0))
        binding.ivPhoto.setOnClickListener(BuzzDetailClickListener(this, 1))
        binding.ivMore.setOnClickListener(BuzzDetailClickListener(this, 2))
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSend.setOnClickListener(BuzzDetailClickListener(this, 4))
        // 评论
        binding.llComment.setOnClickListener {
            showCommentInput()
        }
        binding.llLike.setOnClickListener(BuzzDetailClickListener(this, 6))
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {}
            // The guard stops the reset from touching views after the activity is destroyed.
            override fun keyBoardHide(height: Int) {
                if (this@BuzzDetailActivity.isDestroyed) {
                    return
                }
                // When the keyboard hides because a popup opened, the draft survives; otherwise
                // the draft text and reply target are cleared and the send bar is hidden.
                if (popupView == null || popupView!!.isDismiss) {
                    binding.etComment.setText("")
                    replyCreator = null
                    replyCommentId = null
                    binding.ctlSend.visibility = View.INVISIBLE
                }
            }
        })
    }

    override fun initData() {
        // Returning before showProgress means no spinner is left up when no request is sent.
        if (TextUtils.isEmpty(buzzId)) {
            return
        }
        UiUtils.showProgress(this)
        val apiClient = ApiClient(20)
        val projectId: String = SessionAccessor.getProjectId2()
        val url = "https://gateway.example" + "/api/app" + "/community/buzz/get"
        val request = http.HttpRequest(url)
        request.headers.put(apiClient.headers)
        request.param("buzzId", buzzId)
        request.param("projectId", projectId)
        // BuzzDetailCallback type 0 fills the header and then requests the comment and like lists.
        apiClient.execute(request, BuzzDetailCallback(this, 0), { }, BuzzBean::class.java, true)
    }

    /**
     * Returning true means the keyboard should be hidden. The send button is checked first against
     * its screen rectangle in raw coordinates, so tapping it keeps the keyboard and the typed
     * text.
     */
    override fun isTouchOutsideEditText(v: View, event: MotionEvent): Boolean {
        // 点击事件的点是否在指定范围内，如果在就不执行掩藏键盘的逻辑，不在就执行
        val point = IntArray(2)
        binding.tvSend.getLocationOnScreen(point)
        val xStart: Float = point[0].toFloat()
        val yStart: Float = point[1].toFloat()
        val xEnd = xStart + binding.tvSend.width
        val yEnd = yStart + binding.tvSend.height
        val rectF = RectF(xStart, yStart, xEnd, yEnd)
        return if (rectF.contains(event.rawX, event.rawY)) {
            // 在此范围内不隐藏键盘
            false
        } else {
            if (v is EditText) {
                val leftTop = intArrayOf(0, 0)
                // 获取输入框当前的location位置
                v.getLocationInWindow(leftTop)
                val left: Int = leftTop[0]
                val top: Int = leftTop[1]
                val bottom = top + v.height
                val right = left + v.width
                // 点击的是输入框区域，保留点击EditText的事件
                return !(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
            }
            // When the focused view is not an EditText, this branch always returns false.
            false
        }
    }

    /**
     * Clears the reply target and restores the default hint, so this path always writes a
     * top-level comment, even right after a reply was started.
     */
    fun showCommentInput() {
        binding.etComment.isFocusable = true
        binding.etComment.isFocusableInTouchMode = true
        binding.etComment.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.etComment, 0)
        binding.etComment.hint = getString(R.string.Hint_WriteSomething)
        replyCreator = null // 回复人
        replyCommentId = null // 评论的id
    }

    /**
     * Position 0 gets the selected comment icon and the selected state; any other position gets
     * the plain heart. The text comes from tabTitles, or is empty while tabTitles is null.
     */
    private fun createTabView(position: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.buzz_tab_costom_view, null)
        val tabImg = view.findViewById<ImageView>(R.id.img)
        if (position == FIRST_TAB) {
            tabImg.setImageResource(R.mipmap.icon_comment_select)
            view.isSelected = true
        } else {
            tabImg.setImageResource(R.mipmap.icon_heart)
        }
        val tabText = view.findViewById<TextView>(R.id.text)
        val tag = tabTitles?.get(position) ?: ""
        tabText.text = tag
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initViews.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(myEvent: EventFilter) {
        val key = myEvent.type
        val objects: List<Any?>? = myEvent.list
        // Here the event list holds the comments that remain. Tab 0's title becomes their count:
        // for example, 5 left gives "5".
        if ("BUZZ_COMMENT_DELETE1" == key && objects != null) {
            // 变更Tab的标题
            tabTitles?.set(0, objects.size.toString())
            // Redrawing the selected tab also redraws the other tab as unselected, so tab 0's new
            // count shows whichever tab is open.
            val tab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)!!
            updateTabState(tab, true)
            commentList = ArrayList(objects as List<com.torrozo.app.entity.BuzzCommentListBean.Comment>)

            // 列表
            if ("community" == from) {
                // buzzItem and position go along so the list screen can update its row; any other
                // from value sends nothing.
                EventBus.getDefault().post(EventFilter("BUZZ_COMMENT_DELETE2", buzzItem, position))
            } else if ("mybuzz" == from) {
                EventBus.getDefault().post(EventFilter("BUZZ_COMMENT_DELETE2_MY", buzzItem, position))
            }
        }
    }

    /**
     * The first call builds the pager and tabs. Later calls just notify the adapter, which makes
     * every page rebuild from the current lists because of getItemPosition.
     */
    fun initTabLayout() {
        if (pagerAdapter == null) {
            AppLogger.logger.d("initTabLayout: 1")
            // The adapter's page count follows tabTitles.
            pagerAdapter = tabTitles?.let { PagerAdapter(supportFragmentManager, it) }
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.currentItem = FIRST_TAB
            // 至少应该说要缓存2个页面
            binding.viewPager.offscreenPageLimit = 2
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.setSelectedTabIndicatorColor(Color.rgb(0x6D, 0x5D, 0xD2))
            binding.tabLayout.setSelectedTabIndicatorHeight(ScreenUtil.dip2px(this, 2f))
            val tabCount = binding.tabLayout.tabCount
            // Replaces each default tab view with the custom view that has an icon and a title.
            for (i in 0 until tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.customView = createTabView(i)
                }
            }

            // 状态
            val selectTabPos = binding.tabLayout.selectedTabPosition
            // The first state is applied by hand because the listener below is added after the tab
            // is already selected, so it never hears that first selection.
            val tab = binding.tabLayout.getTabAt(selectTabPos)!!
            updateTabState(tab, true)
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabState(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabState(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        } else {
            AppLogger.logger.d("initTabLayout: 2")
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * When status is true, this draws the selected icon and then calls itself with false for the
     * other tab; the false branch never calls itself, so the recursion goes one level deep. It
     * expects exactly two tabs, because both getTabAt calls are asserted non-null, and it takes
     * the texts from tabTitles[0] and tabTitles[1].
     */
    fun updateTabState(tab: TabLayout.Tab, status: Boolean) {
        if (tab.customView == null) {
            tab.customView = createTabView(tab.position)
        }
        if (status) {
            // The cast throws if the custom view has no TextView with the id text.
            val tabText = tab.customView?.findViewById<View>(R.id.text) as TextView
            val tabImg: ImageView? = tab.customView?.findViewById(R.id.img)
            if (tab.position == FIRST_TAB) {
                tabImg?.setImageResource(R.mipmap.icon_comment_select)
                val tab_0 = binding.tabLayout.getTabAt(1)!!
                updateTabState(tab_0, false)
                val tag = tabTitles?.get(0) ?: ""
                tabText.text = tag
            } else {
                tabImg?.setImageResource(R.mipmap.icon_heart_select_blue)
                val tab_1 = binding.tabLayout.getTabAt(0)!!
                updateTabState(tab_1, false)
                val tag = tabTitles?.get(1) ?: ""
                tabText.text = tag
            }
        } else {
            val tabText = tab.customView?.findViewById<View>(R.id.text) as TextView
            val tabImg: ImageView? = tab.customView?.findViewById(R.id.img)
            if (tab.position == FIRST_TAB) {
                tabImg?.setImageResource(R.mipmap.icon_comment_normal)
                val tag = tabTitles?.get(0) ?: ""
                tabText.text = tag
            } else {
                tabImg?.setImageResource(R.mipmap.icon_heart)
                val tag = tabTitles?.get(1) ?: ""
                tabText.text = tag
            }
        }
    }

    /**
     * Puts the input into reply mode: the event's creator and content become the reply target, and
     * its time is shown as the hint. The target lasts until showCommentInput runs or the keyboard
     * hides while no popup is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(myEvent: BuzzCommentHolder) {
        replyCreator = myEvent.creator // 回复人
        replyCommentId = myEvent.content // 评论的id
        binding.etComment.isFocusable = true
        binding.etComment.isFocusableInTouchMode = true
        binding.etComment.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.etComment, 0)
        binding.etComment.hint = myEvent.time
    }

    /**
     * Page 0 is a CommentFragment and every other page is a LikeFragment. Both read the activity's
     * lists when the fragment is created, so each page holds the lists as they were at that
     * moment.
     */
    inner class PagerAdapter(fm: FragmentManager, private val titles: Array<String>) : FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                CommentFragment().also {
                    it.comments = commentList
                    it.targetId = buzzId
                }
            } else {
                LikeFragment().also {
                    it.likes = likeList
                }
            }
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged throw away and recreate every page instead of
         * keeping the old fragments.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
}
