/*
 * Binds each MenuViewBean to a row of the given layout: its name goes into tv_name, and its icon
 * is passed with iv_icon to the holder's g.
 */
package com.torrozo.app.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.MenuViewBean

class MenuAdapter(layoutResId: Int, data: MutableList<MenuViewBean>?) :
    BaseQuickAdapter<MenuViewBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MenuViewBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.g(R.id.iv_icon, item.icon)
    }

}
