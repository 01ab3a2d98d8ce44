/*
 * Binds each scenario to a row: name into tv_name, icon through the holder's g with iv_icon (0
 * when icon is null), and showUnread through f with view_point.
 */
package com.torrozo.app.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.ListScenarioResponse

class ScenarioAdapter(layoutResId: Int, data: MutableList<ListScenarioResponse.Scenario>?) :
    BaseQuickAdapter<ListScenarioResponse.Scenario, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ListScenarioResponse.Scenario) {
        holder.setText(R.id.tv_name, item.name)
        holder.g(R.id.iv_icon, item.icon ?: 0)
        holder.f(R.id.view_point, item.showUnread)
    }

}
