/*
 * Shows a drop-down popup with a shadow that lists profile menu rows, each with its text drawn in
 * its own color. itemRes is the row layout, and the list is handed to the adapter in onCreate.
 * Tapping a row's content area dismisses the popup, then branches on the row's type. "Report"
 * posts a ProfileActionEvent on EventBus, "Block" opens a BlockPop, and any other type only closes
 * the menu.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.ProfileMenuBean
import event.ProfileActionEvent as ReportEvent

/**
 * itemRes must be a layout that contains both ctl_content and tv_name, because convert looks up
 * those ids in every row.
 */
class ProfileMenuPopup(ctx: Context, mList: MutableList<ProfileMenuBean>, itemRes: Int) :
    PartShadowPopupView(ctx) {
    var ctx: Context
    var mList: MutableList<ProfileMenuBean>
    var itemRes: Int

    init {
        this.ctx = ctx
        this.mList = mList
        this.itemRes = itemRes
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_list
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        val adapter = object :
            BaseQuickAdapter<ProfileMenuBean, BaseViewHolder>(itemRes, null) {
            override fun convert(helper: BaseViewHolder, item: ProfileMenuBean) {
                helper.addOnClickListener(R.id.ctl_content)
                helper.setText(R.id.tv_name, item.text)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, item.textColor))
            }
        }
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(mList)
        // Only clicks on ctl_content, registered per row in convert, reach this listener.
        adapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClicked(this, adapter, view, position) }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    companion object {
        /** A menu row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemChildClicked(popup: ProfileMenuPopup, adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) = with(popup) {
            // Dismissing first means the menu closes for every row, including types that match
            // neither branch.
            dismiss()
            // The cast holds because this adapter is only ever filled with ProfileMenuBean items.
            val bean = adapter.getItem(position) as ProfileMenuBean
            if (bean.type == "Report") {
                EventBus.getDefault().post(ReportEvent("Report"))
                return@with
            }
            if (bean.type == "Block") {
                // BlockPop is shown with a new PopupInfo that is set up by hand.
                val popupInfo = PopupInfo()
                popupInfo.b = false
                val popupK = BlockPop(ctx)
                popupK.popupInfo = popupInfo
                popupK.show()
                return@with
            }
        }
    }
}
