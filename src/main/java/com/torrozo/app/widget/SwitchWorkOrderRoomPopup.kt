/*
 * A drop-down popup that lists spaces. When the user picks one, it writes the name into tv_name,
 * reports the space to onSelectListener and closes. The arrow image is rotated on create and
 * rotated back on dismiss, so the two calls stay paired with the popup's lifetime. Rows use the
 * caller's itemRes layout, which must contain ctl_content and tv_name views. Clicks on ctl_content
 * go through the companion's onItemChildClicked.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.ListPublicSpaceResponse
import com.torrozo.app.utils.ImageTools

class SwitchWorkOrderRoomPopup(
    var ctx: Context, var mList: List<ListPublicSpaceResponse.Space>,
    var iv_arrow: ImageView?,
    var tv_name: TextView?,
    var itemRes: Int, var onSelectListener: OnSelectListener?
) :

    PartShadowPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_switch_list
    }

    override fun onCreate() {
        super.onCreate()
        iv_arrow?.let { ImageTools.rotateArrow(it,false) }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The adapter starts with null data; rows appear only after setNewData below.
            var adapter = object : BaseQuickAdapter<ListPublicSpaceResponse.Space, BaseViewHolder>(itemRes,null) {
                override fun convert(helper: BaseViewHolder, item: ListPublicSpaceResponse.Space) {
                    with(helper){
                        // Registers ctl_content so its clicks reach the item-child listener set
                        // below.
                        addOnClickListener(R.id.ctl_content)
                        setText(R.id.tv_name, item.name)
                    }
                }

            }
            layoutManager = LinearLayoutManager(context)
            // The adapter is bound to this RecyclerView before data is set, so the list filled by
            // setNewData shows here.
            adapter.bindToRecyclerView(this)
            // this@SwitchWorkOrderRoomPopup is the popup itself, because a bare this inside apply
            // is the RecyclerView.
            adapter.setOnItemChildClickListener { baseQuickAdapter, view, position -> onItemChildClicked(this@SwitchWorkOrderRoomPopup, baseQuickAdapter, view, position) }
            adapter.setNewData(mList)

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        iv_arrow?.let { ImageTools.rotateArrow(it, true)}
    }


    interface OnSelectListener{
        fun onSelect(space: ListPublicSpaceResponse.Space?)
    }

    companion object {
        /** A space row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemChildClicked(popup: SwitchWorkOrderRoomPopup, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) = with(popup) {
            // Only ctl_content clicks act; other view ids do nothing.
            when (view.id) {
                R.id.ctl_content -> {
                    val item = baseQuickAdapter.getItem(position) as ListPublicSpaceResponse.Space
                    tv_name?.text=item.name
                    // The listener runs before dismiss, while the popup is still showing.
                    onSelectListener?.onSelect(item);
                    dismiss();
                }
            }
        }
    }
}
