/*
 * Binds the country code list by view type: type 1 is a header carrying the title, and type 2 is a
 * region row with its name, code and selection flag.
 */
package com.torrozo.app.activity.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.CountryCodeViewBean

class CountryCodeAdapter (layoutResId: Int, data: MutableList<CountryCodeViewBean>?) : BaseMultiItemQuickAdapter<CountryCodeViewBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CountryCodeViewBean) {
        val type = holder.getItemViewType()
        when (type) {
            1 -> {
                holder.h(R.id.tv_head, item.title)
            }
            2 -> {
                holder.a(R.id.view_top)
                // Name and code are joined as name(code); a null region prints null in both
                // places.
                holder.h(R.id.country_name, "${item.region?.region}(${item.region?.code})")
                // A null region or a null select flag is passed as false.
                holder.e(R.id.check_box, item.region?.select?:false)
            }
        }
    }
}
