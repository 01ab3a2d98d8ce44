/*
 * Binds each top menu entry's name and icon, and shows redNum as a badge unless it is empty or a
 * digits-only zero.
 */
package com.torrozo.app.fragment

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.MenuViewBean

class MeTopAdapter(layoutResId: Int, data: List<MenuViewBean?>?) : BaseQuickAdapter<MenuViewBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MenuViewBean) {
        helper.setText(R.id.tv_name, item.name)
        helper.setImageResource(R.id.iv_icon, item.icon)
        // For example, "0" or "00" hides the badge, while "5" or "1.2" shows it.
        val isNumber = !TextUtils.isEmpty(item.redNum) && item.redNum != null && TextUtils.isDigitsOnly(item.redNum) && item.redNum != null && 0 == item.redNum!!.toInt()
        helper.f(R.id.tv_red_point, !TextUtils.isEmpty(item.redNum) && !isNumber)
        helper.setText(R.id.tv_red_point, item.redNum)
    }
}
