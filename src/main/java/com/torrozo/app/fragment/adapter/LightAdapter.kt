/*
 * Binds a mixed list of LightViewBean rows by view type: type 1 rows are zone titles whose
 * visibility depends on the row's position and its data, and type 2 rows are light tiles. A tile
 * takes one of two looks, depending on whether its light is a zone power switch or an ordinary
 * light with its own icon, name and power state.
 */
package com.torrozo.app.fragment.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.LightViewBean

class LightAdapter(layoutId: Int,list:List<LightViewBean>?) : BaseMultiItemQuickAdapter<LightViewBean, BaseViewHolder>(layoutId,list) {


    override fun convert(holder: BaseViewHolder, bean: LightViewBean) {
        when(holder.itemViewType){
            1->{
                holder.h(R.id.tv_name,bean.title)
                // Position 0 always passes true for tv_name and false for view_space. Positions 1
                // and 2 pass the result of showSecondName or showThirdName, and view_space gets
                // the opposite; null data counts as false. Any other position makes neither call.
                when(bean.position){
                    0->{
                        holder.f(R.id.tv_name,true)
                        holder.f(R.id.view_space,false)
                    }
                    1->{
                        val second = bean.data?.showSecondName() == true
                        holder.f(R.id.tv_name,second)
                        holder.f(R.id.view_space,second.not())
                    } 2->{
                        val third = bean.data?.showThirdName() == true
                        holder.f(R.id.tv_name,third)
                        holder.f(R.id.view_space,third.not())
                    }
                }

            }
            2->{
                holder.a(R.id.ctlLight)
                if(bean.light?.isZonePower==true){//场景开关
                    // A true zoneValue picks Label_On, the gray background and the power-off icon.
                    // A false or null zoneValue picks Label_Off, the white background and the
                    // power-on icon.
                    val select=bean.light?.zoneValue==true
                    holder.h(R.id.tv_name,mContext.getString(if(select)R.string.Label_On else R.string.Label_Off))
                    holder.d(R.id.fl,if (select) R.drawable.iot_gray_bg_unselect else R.drawable.iot_white_bg_select)
                    holder.g(R.id.iv_icon,if (select) R.mipmap.icon_iot_zone_power_off else R.mipmap.icon_iot_zone_power_on)

                }else {
                    // When getLightIcon returns null, no icon call is made.
                    bean.light?.getLightIcon()?.let{holder.g(R.id.iv_icon,it)}
                    holder.h(R.id.tv_name,bean.light?.nameT)
                    // The background is yellow only when isPowerOn returns true; otherwise,
                    // including a null light, it is gray.
                    holder.d(R.id.fl,
                        if (bean.light?.isPowerOn()==true) R.drawable.iot_yellow_bg_select else R.drawable.iot_gray_bg_unselect
                    )
                }
            }

        }
    }
}
