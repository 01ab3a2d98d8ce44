/*
 * Shows a centered popup where the user toggles task work items in a three-column grid and then
 * confirms the choice. In onCreate, setData copies the constructor's work items into mList, and
 * the adapter renders that list. A tile click flips that bean's select flag, redraws the tile and
 * checks again whether OK may be enabled. OK dismisses the popup and collects the selected type
 * codes. With upcoming tasks it hands them to HskpBatchEditTipPop; otherwise it sends them through
 * ApiClient, whose success callback posts EditTaskWorkItemsEvent.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.EditTaskWorkItemsEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.HskpTaskDetailResponse
import com.torrozo.app.entity.MenuViewBean

class HskpEditTaskPop(
    var ctx: Context,
    private val projectId: String?,
    private val taskId: String?,
    private val hasUpcomingTasks: Boolean,
    private val mTaskWorkItems: List<HskpTaskDetailResponse.TaskWorkItem>?
) : CenterPopupView(ctx) {

    private lateinit var tvTip: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvOk: TextView
    private lateinit var tvCancel: TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * Filled by setData before it is handed to the adapter; changeOkBtnStatus and
     * onFirstButtonClick read the select flags from this same list.
     */
    private var mList = mutableListOf<MenuViewBean>()

    private val mAdapter: BaseQuickAdapter<MenuViewBean, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<MenuViewBean, BaseViewHolder>(R.layout.item_edit_task, null) {
            override fun convert(helper: BaseViewHolder, item: MenuViewBean) {
                // Clearing the top view's listener on disabled items means a click on a
                // non-customizable tile never reaches onItemChildClick, so its selection cannot
                // change.
                if (item.disable) helper.getView<android.view.View>(R.id.view_top).setOnClickListener(null) else helper.a(R.id.view_top)
                helper.setText(R.id.tv_name, item.name)
                helper.g(R.id.iv_icon, if (item.select) item.icon else item.unSelectIcon)
                helper.e(R.id.checkbox, item.select)
                helper.f(R.id.checkbox, !item.disable)
                helper.f(R.id.iv_checkbox, item.disable)
                // Name colour follows selection, so it changes together with the icon on each
                // redraw.
                val color = if (item.select) R.color.color_6d else R.color.color_d0
                helper.i(R.id.tv_name,  ContextCompat.getColor(mContext, color))

            }
        }
    }

    override fun getImplLayoutId(): Int {
     return R.layout.pop_hskp_edit_task
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

   override fun onCreate() {
       super.onCreate()
       tvTip = findViewById(R.id.tv_tip)
       tvTitle = findViewById(R.id.tv_title)
       tvOk = findViewById(R.id.tv_ok)
       tvCancel = findViewById(R.id.tv_cancel)
       recyclerView = findViewById(R.id.recyclerView)

       tvTip.text = context.getString(R.string.HSKP_EditTaskPop_Tip)
       tvTitle.text = context.getString(R.string.HSKP_EditTaskPop_Title)

       // setData has to run before setNewData(mList), or the grid would be bound to an empty list.
       setData()
       mAdapter.run {
           recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
           bindToRecyclerView(recyclerView)
           setOnItemChildClickListener { adapter, view, position -> onItemChildClick(this, this@HskpEditTaskPop, adapter, view, position) }
           setNewData(mList)
       }
       tvOk.setOnClickListener { onFirstButtonClick(this, it) }
       tvCancel.setOnClickListener { onSecondButtonClick(this, it) }
       // Runs after the list is filled, so OK starts disabled when no item arrives already
       // selected.
       changeOkBtnStatus()
    }
    /**
     * Passed as the second callback to updateTaskWorkItems; its empty body leaves that result
     * unused.
     */
    private fun ignoreResult(entity:DefaultEntity){

    }

    /**
     * The entity is not read; only the event is posted.
     */
    private fun postUpdateEvent(entity:DefaultEntity){
        EventBus.getDefault().post(EditTaskWorkItemsEvent())
    }

    /**
     * OK is enabled only when at least one bean is selected. For example, with three items and one
     * selected, ids has size 1, so OK is enabled; with none selected it is disabled.
     */
    private fun changeOkBtnStatus() {
        val ids = mList.filter { it.select }
                .map { it.typeCode }
        tvOk.isEnabled = ids.isNotEmpty()
    }

    /**
     * Clearing first keeps repeated calls from duplicating tiles, and a null mTaskWorkItems leaves
     * the grid empty.
     */
    private fun setData() {
        mList.clear()

        mTaskWorkItems?.forEach {
            // A null isSelected counts as unselected, a null isCustomizable counts as customizable
            // (disable false), and a null taskWorkItem becomes an empty typeCode.
            mList.add(MenuViewBean(it.getNameByType(ctx,it.taskWorkItem),it.getIconByType(it.taskWorkItem),it.isSelected==true,
                !(it.isCustomizable?:true),it.taskWorkItem?:"",it.getUnselectIconByType(it.taskWorkItem)))
        }
    }

    companion object {
        /** A work-item tile click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemChildClick(listAdapter: BaseQuickAdapter<*, *>, pop: HskpEditTaskPop, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) = with(pop) {
            // Only the top view toggles the selection; clicks on other child views are ignored.
            if (view?.id == R.id.view_top) {
                val bean = adapter?.getItem(position) as MenuViewBean
                bean.select = !bean.select// 局部刷新
                // Redraws just this tile instead of the whole grid.
                listAdapter.notifyItemChanged(position)
                changeOkBtnStatus()
            }
        }

        /** OK, as the popup wires it: sends the selected items, or asks about upcoming tasks. */
        @JvmStatic
        fun onFirstButtonClick(popup: HskpEditTaskPop, v: View?) = with(popup) {
            // The popup closes before the request is sent, so it is gone whatever the request's
            // outcome.
            dismiss()
            // Because OK is disabled while nothing is selected, this list is non-empty when the OK
            // button triggers it.
            val selectedItems = mList.filter { it.select }
                    .map { it.typeCode }
            if (hasUpcomingTasks) {
                val x1 = PopupInfo()
                // The batch-edit popup receives the same project, task and selected codes and
                // takes over from here.
                val pop = HskpBatchEditTipPop(ctx,projectId, taskId, selectedItems)
                pop.popupInfo= x1
                pop.show()
            } else {
                // The popup's own private methods serve as the two result callbacks.
                ApiClient(20).updateTaskWorkItems(projectId, taskId, false, selectedItems,::postUpdateEvent, ::ignoreResult)
            }
        }

        /** Cancel. */
        @JvmStatic
        fun onSecondButtonClick(popup: HskpEditTaskPop, v: View?) {
            popup.dismiss()
        }

        /** The update's success, as postUpdateEvent handles it. */
        @JvmStatic
        fun onEditData(entity: DefaultEntity) {
            EventBus.getDefault().post(EditTaskWorkItemsEvent())
        }

        /** The update's failure, ignored as ignoreResult does. */
        @JvmStatic
        fun onEditError(entity: DefaultEntity) {
        }
    }
}
