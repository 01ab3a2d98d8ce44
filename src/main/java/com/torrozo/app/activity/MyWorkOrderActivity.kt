/*
 * Lists maintenance work orders for the project id from SessionAccessor in a paged,
 * pull-to-refresh list, where each row can expand to show its latest result and its photo grids
 * open a full-screen viewer. initData and the swipe-refresh listener both call loadFirstPage,
 * which resets pageNumber to 1 and replaces the adapter's data; onLoadMoreRequested advances
 * pageNumber and appends, rolling the page back on failure. The lazy mAdapter binds itself to
 * binding.recyclerView the first time it is accessed, and keeps each row's expanded state on its
 * WorkOrder through isResultExpand. EventBus is registered in initViews and unregistered in
 * onDestroy, so ItemList events can start a permission request whose result is forwarded to
 * PermissionUtils.
 */
package com.torrozo.app.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMyWorkOrderBinding
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.MaintenanceListResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.GridSpacingItemDecoration
import com.torrozo.app.widget.SpaceItemDecoration
import com.torrozo.app.widget.WorkOrderTipPop
import app.event.ItemList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements RequestLoadMoreListener so the adapter, wired up with setOnLoadMoreListener in the
 * lazy block, calls onLoadMoreRequested when the list is scrolled to its end.
 */
class MyWorkOrderActivity : BaseVBActivity<ActivityMyWorkOrderBinding>(), BaseQuickAdapter.RequestLoadMoreListener {

    @JvmField val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Holds the 1-based page last requested. loadFirstPage sets it to 1, and onLoadMoreRequested
     * raises it before the request and lowers it again on failure, so a retry asks for the same
     * page. For example, after pages 1 and 2 have loaded it is 2; a failed fetch of page 3 puts it
     * back to 2.
     */
    @JvmField var pageNumber: Int = 1

    /**
     * Built on first access; the apply block sets the empty view, layout manager, spacing,
     * load-more listener and row click handling, so these run once, against the binding that
     * exists at that moment.
     */
    val mAdapter: BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<MaintenanceListResponse.WorkOrder, BaseViewHolder>(
            R.layout.item_work_order,
            null
        ) {
            /**
             * Runs for every row that is bound, and rows are recycled, so each piece of view state
             * is set in every branch here; otherwise a value left over from a different work order
             * would show. That is why ctl_process has its listener cleared when it is not
             * expandable.
             */
            override fun convert(holder: BaseViewHolder, item: MaintenanceListResponse.WorkOrder) {
                holder.addOnClickListener(R.id.ll_solved)
                holder.addOnClickListener(R.id.ll_unsolved)
                holder.addOnClickListener(R.id.tv_cancel)

                holder.setText(R.id.tv_name, item.scenario?.name)
                holder.setText(R.id.tv_status, item.getStatusString(this@MyWorkOrderActivity))
                holder.setTextColor(R.id.tv_status, item.getStatusTextColor(this@MyWorkOrderActivity))
                // Drop the return-visit note and everything after it from the shown description
                holder.setText(
                    R.id.tv_content,
                    if (item.description != null && item.description!!.contains(
                            this@MyWorkOrderActivity.getString(R.string.Hint_ReturnVisit),
                            ignoreCase = true
                        )
                    ) {
                        // The contains check above passed, so p is the first case-insensitive
                        // match and is never -1. For example, a description "Leaky tap " followed
                        // by the hint text and more words becomes "Leaky tap".
                        val p = item.description!!.indexOf(
                            this@MyWorkOrderActivity.getString(R.string.Hint_ReturnVisit),
                            0,
                            true
                        )
                        item.description!!.substring(0, p).trim()
                    } else {
                        item.description
                    },
                )
                holder.setText(R.id.tv_room_num, item.spaceName)

                // Only status "pending" sets this; it goes to both the cancel button and line2, so
                // those two always take the same value.
                val isCreation = item.workOrderStatus == "pending"

                // The room condition is true only when spaceCode is non-empty and the scenario
                // code is not SERVICE_FEEDBACK; a null scenario gives null, which is not equal to
                // that code, so it counts as true.
                holder.f(
                    R.id.tv_room_num,
                    !TextUtils.isEmpty(item.spaceCode) && item.scenario?.code != "SERVICE_FEEDBACK",
                )

                holder.f(
                    R.id.tv_cancel,
                    isCreation
                )

                holder.f(
                    R.id.line2,
                    isCreation
                )

                holder.setBackgroundRes(R.id.view_circle, item.getStatusCircleDrawable())
                holder.setText(R.id.tv_date, SteyDateUtil.formatInstant( item.createdAt,DateFormatEnum.Strike4DateTime))

                // Because && binds tighter than ||, "processing" counts only when
                // lastProcessUpdate is non-null. hasFinish also includes "cancelled" while
                // canExpand does not, so a cancelled order passes true for ctl_result but gets no
                // ctl_process click and passes false for iv_arrow.
                val hasFinish =
                    item.workOrderStatus == "completed" || item.workOrderStatus == "closed" || item.workOrderStatus == "cancelled"
                        || item.workOrderStatus == "processing" && item.lastProcessUpdate != null
                val canExpand =
                    item.workOrderStatus == "completed" || item.workOrderStatus == "closed" || (item.workOrderStatus == "processing" && item.lastProcessUpdate != null)

                // The listener is added or removed on every bind, so a recycled row never keeps a
                // click handler from an expandable order it showed before.
                if (canExpand) {
                    holder.addOnClickListener(R.id.ctl_process)
                } else {
                    holder.getView<ConstraintLayout>(R.id.ctl_process).setOnClickListener(null)
                }

                holder.f(R.id.iv_arrow, canExpand)

                holder.f(R.id.ctl_result, hasFinish)
                // The arrow image and header background follow isResultExpand, which the
                // ctl_process click handler flips before redrawing.
                holder.setImageResource(
                    R.id.iv_arrow,
                    if (item.isResultExpand) R.mipmap.icon_work_order_result_arrow_up else R.mipmap.icon_work_order_result_arrow_down
                )
                holder.setBackgroundRes(
                    R.id.ctl_process,
                    if (item.isResultExpand) R.drawable.bg_20_tl_tr_a0_shape else R.drawable.bg_20_a0
                )
                holder.setText(R.id.tv_result, item.getResultTitle(this@MyWorkOrderActivity))
                holder.setText(R.id.tv_result_date, item.getResultDate())
                // Text falls back in order: the last process update description, the completion
                // description, the completion comment, then the close reason, and finally "". For
                // example, a processing order whose update description is empty and whose
                // completeResult is null shows "".
                holder.setText(
                    R.id.tv_result_content,
                    if (!item.lastProcessUpdate?.description.isNullOrEmpty()) {
                        item.lastProcessUpdate?.description
                    } else if (!item.completeResult?.description.isNullOrEmpty()) {
                        item.completeResult?.description
                    } else if (!item?.completeResult?.comment.isNullOrEmpty()) {
                        item.completeResult?.comment
                    } else {
                        if (item.completeResult?.closeReason.isNullOrEmpty()) "" else item.completeResult?.closeReason
                    }
                )

                holder.f(
                    R.id.tv_result_content,
                    item.isResultExpand
                )

                holder.f(
                    R.id.space,
                    item.isResultExpand
                )

                // canSolved is true when evaluatedType is null or empty. showSolved needs status
                // "completed", and either no evaluation yet or an evaluatedType being set. Only
                // "solved" counts as isSolved; any other non-empty type, for example "unsolved",
                // gives canSolved false, the ffb background, the unsolved label and the dislike
                // icon.
                val canSolved = TextUtils.isEmpty(item.evaluatedType)
                val showSolved =
                    (!item.hasEvaluated || !TextUtils.isEmpty(item.evaluatedType)) && item.workOrderStatus == "completed"
                val isSolved = item.evaluatedType == "solved"
                holder.f(
                    R.id.ctl_solved,
                    showSolved
                )

                holder.f(
                    R.id.ll_solved,
                    canSolved
                )

                holder.f(
                    R.id.ll_unsolved,
                    canSolved
                )

                holder.f(
                    R.id.ll_solved_one,
                    !canSolved
                )

                holder.setBackgroundRes(
                    R.id.ll_solved_one,
                    if (isSolved) R.drawable.corner_200_9a2 else R.drawable.corner_200_ffb
                )

                holder.setText(
                    R.id.tv_solved,
                    this@MyWorkOrderActivity.getString(if (isSolved) R.string.WorkOrder_SolvedLabel else R.string.WorkOrder_UnsolvedLabel)
                )

                holder.setImageResource(
                    R.id.iv_solved,
                    if (isSolved) R.mipmap.icon_work_order_like_white else R.mipmap.icon_work_order_dislike_white
                )


                // Two fresh inner adapters are made on each bind, and bindToRecyclerView attaches
                // them to this row's grids. adapter1 shows the order's own imagePaths, and
                // adapter2 shows the result photos.
                val adapter1 =
                    object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_work_order_pic, null) {
                        override fun convert(helper: BaseViewHolder, item: String) {
                            helper.addOnClickListener(R.id.iv_pic)
                            val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
                            GlideUtil.displayCenterImageWithHolder(
                                this@MyWorkOrderActivity,
                                item,
                                iv_pic,
                                R.drawable.icon_pic_default2
                            )
                        }
                    }

                val adapter2 =
                    object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_work_order_pic, null) {
                        override fun convert(helper: BaseViewHolder, item: String) {
                            helper.addOnClickListener(R.id.iv_pic)
                            val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
                            GlideUtil.displayCenterImageWithHolder(
                                this@MyWorkOrderActivity,
                                item,
                                iv_pic,
                                R.drawable.icon_pic_default2
                            )
                        }
                    }

                // Both grids use three columns with 7.5dp spacing.
                val recyclerView1 = holder.getView<RecyclerView>(R.id.recyclerView1)

                recyclerView1.layoutManager =
                    GridLayoutManager(recyclerView1.context, 3)
                // The recycled row's grid may already have the decoration from an earlier bind.
                // Removing index 0 before adding keeps the count at one, so the spacing never
                // stacks.
                if (recyclerView1.itemDecorationCount > 0) {
                    recyclerView1.removeItemDecorationAt(0)
                }
                recyclerView1.addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        ScreenUtil.dip2px(mContext, 7.5f),
                        false
                    )
                )
                adapter1.bindToRecyclerView(recyclerView1)
                adapter1.onItemChildClickListener =
                    BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                        if (view.id == R.id.iv_pic) {
                            // The click position is the starting page for the viewer. The URLs are
                            // copied into an ArrayList<Any> for setImageUrls; if imagePaths is
                            // null, null is passed.
                            val imageUrls = item.imagePaths?.let { ArrayList<Any>(it) }
                            val imageViewer = ImageViewerPopupView(mContext)
                                .setSrcView(view as ImageFilterView, position)
                                .setImageUrls(imageUrls)
                                .isInfinite(false)
                                .isShowPlaceholder(true)
                                .setPlaceholderColor(-1)
                                .setPlaceholderStrokeColor(-1)
                                .setPlaceholderRadius(-1)
                                .isShowSaveButton(true)
                                .setBgColor(Color.rgb(32, 36, 46))
                                .setSrcViewUpdateListener(OnSrcViewUpdateListener { popupView, index ->
                                    val pictures = holder.getView<RecyclerView>(R.id.recyclerView1)
                                    // When the viewer pages to another index, it takes the grid
                                    // child at that same index as its source view. getChildAt can
                                    // return null for an index with no attached child, and the
                                    // safe call then passes null.
                                    popupView.updateSrcView(pictures.getChildAt(index)?.findViewById<ImageView>(R.id.iv_pic))
                                })
                                .setXPopupImageLoader(SmartGlideImageLoader())
                                .setLongPressListener(null)
                            imageViewer.popupInfo = PopupInfo()
                            // This later setBgColor call replaces the rgb(32, 36, 46) set in the
                            // chain, so the viewer opens on R.color.black.
                            imageViewer.setBgColor(ContextCompat.getColor(mContext, R.color.black)).show()
                        }
                    }

                val recyclerView2 = holder.getView<RecyclerView>(R.id.recyclerView)

                recyclerView2.layoutManager =
                    GridLayoutManager(recyclerView2.context, 3)
                if (recyclerView2.itemDecorationCount > 0) {
                    recyclerView2.removeItemDecorationAt(0)
                }
                recyclerView2.addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        ScreenUtil.dip2px(mContext, 7.5f),
                        false
                    )
                )
                adapter2.bindToRecyclerView(recyclerView2)
                adapter2.onItemChildClickListener =
                    BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                        if (view.id == R.id.iv_pic) {
                            // The same preference as the setNewData call for adapter2 keeps the
                            // viewer's pages in line with the grid's positions. The elvis operator
                            // falls through only when completeResult's imagePaths is null, not
                            // when it is empty.
                            val imageUrls = item.completeResult?.imagePaths?.let { ArrayList<Any>(it) }
                                ?: item.lastProcessUpdate?.images?.let { ArrayList<Any>(it) }
                            val imageViewer = ImageViewerPopupView(mContext)
                                .setSrcView(view as ImageFilterView, position)
                                .setImageUrls(imageUrls)
                                .isInfinite(false)
                                .isShowPlaceholder(true)
                                .setPlaceholderColor(-1)
                                .setPlaceholderStrokeColor(-1)
                                .setPlaceholderRadius(-1)
                                .isShowSaveButton(true)
                                .setBgColor(Color.rgb(32, 36, 46))
                                .setSrcViewUpdateListener(OnSrcViewUpdateListener { popupView, index ->
                                    val pictures = holder.getView<RecyclerView>(R.id.recyclerView)
                                    popupView.updateSrcView(pictures.getChildAt(index)?.findViewById<ImageView>(R.id.iv_pic))
                                })
                                .setXPopupImageLoader(SmartGlideImageLoader())
                                .setLongPressListener(null)
                            imageViewer.popupInfo = PopupInfo()
                            imageViewer.setBgColor(ContextCompat.getColor(mContext, R.color.black)).show()
                        }
                    }
                // Data is set after the click listeners, on every bind, so each grid shows the
                // current work order's photos.
                adapter1.setNewData(item.imagePaths)
                adapter2.setNewData(item.completeResult?.imagePaths ?: item.lastProcessUpdate?.images)
                holder.f(
                    R.id.recyclerView1,
                    !item.imagePaths.isNullOrEmpty()
                )

                // The result-grid condition is true only when the row is expanded and at least one
                // of completeResult.imagePaths and lastProcessUpdate.images is non-empty.
                holder.f(
                    R.id.recyclerView,
                    ((item.completeResult?.imagePaths.isNullOrEmpty() && item.lastProcessUpdate?.images.isNullOrEmpty()) || !item.isResultExpand).not()
                )
            }
        }.apply {
            // The empty view is inflated once, with Hint_NothingHere as its message, and the
            // adapter uses it while its data is empty.
            emptyView = this@MyWorkOrderActivity.getString(R.string.Hint_NothingHere).let {
                View.inflate(this@MyWorkOrderActivity, R.layout.layout_empty_common, null)
                    .also { emptyView -> emptyView.findViewById<TextView>(R.id.tv_msg).text = it }
            }
            val layoutManager = LinearLayoutManager(this@MyWorkOrderActivity)
            val recyclerView = binding.recyclerView

            recyclerView.layoutManager = layoutManager
            // Adds 12dp of spacing between rows; this runs once, inside the lazy block.
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ScreenUtil.dip2px(this@MyWorkOrderActivity, 12F),
                    false
                )
            )
            // Binding comes before setOnLoadMoreListener, which is given the same RecyclerView.
            bindToRecyclerView(recyclerView)
            setOnLoadMoreListener(this@MyWorkOrderActivity, binding.recyclerView)
            onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                    // Cancel of a pending order asks first; a confirmed cancel reloads the list.
                    if (view.id == R.id.tv_cancel) {
                        // getItem can return null for a position outside the data, and the handler
                        // then returns without acting.
                        val workOrder = getItem(position) ?: return@OnItemChildClickListener
                        // The tapped row's workOrderId and projectId go to the pop-up, with
                        // "cancel" as its first text argument and a MyWorkOrderTipListener built
                        // on this activity.
                        WorkOrderTipPop(this@MyWorkOrderActivity, "cancel", workOrder.workOrderId, workOrder.projectId, MyWorkOrderTipListener(this@MyWorkOrderActivity))
                            .apply { popupInfo = PopupInfo() }.show()
                    }
                    if (view.id == R.id.ctl_process) {
                        val workOrder = getItem(position) ?: return@OnItemChildClickListener
                        // The expanded flag lives on the model, so it survives scrolling and
                        // recycling; notifyDataSetChanged re-runs convert for the rows, which
                        // reads the flag again.
                        workOrder.isResultExpand = !workOrder.isResultExpand
                        notifyDataSetChanged()
                    }
                }
        }
    }


    /**
     * Raises pageNumber first so the request asks for the next page.
     */
    override fun onLoadMoreRequested() {
        pageNumber++
        ApiClient(20).listMaintenance(
            SessionAccessor.getProjectId2(),
            pageNumber,
            {
                // A null body or null list counts as empty. An empty page calls loadMoreEnd, which
                // ends load-more paging until new data is set, and pageNumber keeps the raised
                // value.
                val workOrders: List<MaintenanceListResponse.WorkOrder> = (it as MaintenanceListResponse).data?.workOrders ?: listOf<MaintenanceListResponse.WorkOrder>()
                if (workOrders.isNotEmpty()) {
                    mAdapter.addData(workOrders)
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }, {
                // The rollback means the next load-more request asks for the page that failed.
                pageNumber--
                mAdapter.loadMoreFail()
            },
        )
    }

    /**
     * Turns the refresh indicator on itself, so the first load from initData also shows it; both
     * callbacks turn it off.
     */
    fun loadFirstPage() {
        binding.swipeRefreshLayout.isRefreshing = true
        pageNumber = 1
        ApiClient(20).listMaintenance(
            SessionAccessor.getProjectId2(),
            pageNumber,
            {
                // Replaces all rows with page 1, dropping earlier pages and any rows whose
                // isResultExpand was set.
                mAdapter.setNewData((it as MaintenanceListResponse).data?.workOrders)
                binding.swipeRefreshLayout.isRefreshing = false
            }, {
                binding.swipeRefreshLayout.isRefreshing = false
            },
        )
    }

    /**
     * Supplies the view binding that the other methods reach through binding.
     */
    override fun createBinding() = ActivityMyWorkOrderBinding.inflate(layoutInflater)

    /**
     * Starts the first page load once the screen is set up.
     */
    override fun initData() {
        loadFirstPage()
    }

    /**
     * Registers with EventBus so onMessageEvent receives events, and sets up the back button and
     * pull-to-refresh, which reloads from page 1.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_6d)
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadFirstPage()
        }
    }

    /**
     * Unregistering before super.onDestroy stops EventBus from delivering to the activity after it
     * is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, as the permission request needs. Only the title
     * "about_call_phone" is handled, passing event.prefix to PermissionUtils with an empty
     * callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        when (event.title) {
            "about_call_phone" -> {
                PermissionUtils.requestPermission(
                    this,
                    event.prefix
                ) { }
            }
        }
    }

    /**
     * Forwards the system result to PermissionUtils, after the default handling, so it can finish
     * requests started from onMessageEvent.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
