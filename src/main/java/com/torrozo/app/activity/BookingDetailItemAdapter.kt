/*
 * Binds each ItemSelectBean row: it shows the name, sets a gray circle drawable, and adds a tip
 * icon to the right of the name only for selected items. Unselected rows are reset explicitly,
 * because a recycled holder keeps whatever the previous row left on it.
 */
package com.torrozo.app.activity

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.ItemSelectBean
import com.torrozo.app.utils.ScreenUtil as Display

class BookingDetailItemAdapter(layoutResId: Int, data: MutableList<ItemSelectBean>?) :
    BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ItemSelectBean) {
        val textView = helper.getView<TextView>(R.id.tv_name)
        textView.text = item.name
        helper.d(R.id.view_circle, R.drawable.circle_gray_shape7)
        
        if (item.select) {
            val drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_bk_tip)
            // setCompoundDrawables draws nothing until the drawable has bounds, so the intrinsic
            // size is applied first.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // 8 dp is converted to pixels, giving the gap between name and icon.
            textView.compoundDrawablePadding = Display.dip2px(mContext, 8f)
            textView.setCompoundDrawables(null, null, drawable, null)
            helper.a(R.id.tv_name)
        } else {
            // A recycled holder may still carry the icon, or a listener, from a selected row, so
            // both are cleared.
            textView.setOnClickListener(null)
            textView.setCompoundDrawables(null, null, null, null)
        }
    }
}
