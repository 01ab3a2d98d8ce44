/*
 * Binds each MenuViewBean to a settings row. The name and right-hand text are set, and chained
 * calls pass the item's arrow flag, its icon id, whether that id is non-zero, and whether the
 * right-hand text is non-empty.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.MenuViewBean

class SettingMenuAdapter(layoutResId: Int, data: MutableList<MenuViewBean>?) :
    BaseQuickAdapter<MenuViewBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MenuViewBean) {
        helper.setText(R.id.tv_name, item.name)
            .f(R.id.iv_arrow, item.showRightArrow)
            .g(R.id.iv_lang, item.icon)
            .f(R.id.iv_lang, item.icon != 0)
            .setText(R.id.tv_right, item.rightContent)
            .f(R.id.tv_right, !TextUtils.isEmpty(item.rightContent))
    }
}
