/*
 * Implements three callback interfaces in one object: BaseQuickAdapter item-child clicks,
 * DataCallback results and tag clicks. Each call is routed by kind, and target and payload are
 * cast to the types that kind expects. The caller must pair kind with matching target and payload
 * types, or the first cast throws ClassCastException. Item-child clicks handle kinds 0, 1 and 3,
 * with a default branch for any other value; data results handle 2 and 6, with a default branch;
 * tag clicks ignore kind. No state is kept beyond the three constructor values.
 */
package com.torrozo.app.widget

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrozo.app.R
import com.torrozo.app.activity.PoiActivity
import com.torrozo.app.activity.adapter.ProfileAdapter
import com.torrozo.app.entity.AddCustomInterestResponse
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.IotZoneLightRequest
import com.torrozo.app.entity.ListInterestResponse
import com.torrozo.app.fragment.adapter.LightBannerAdapter
import com.torrozo.app.utils.SteyIotToast
import com.torrozo.app.widget.FlowLayout.FlowLayout
import com.torrozo.app.widget.FlowLayout.TagFlowLayout
import app.ui.ProfileInterestTagAdapter
import callback.DataCallback

/**
 * 多用途监听器，kind 决定执行哪个回调
 */
class MultiListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) :
    BaseQuickAdapter.OnItemChildClickListener,
    DataCallback<Any>,
    TagFlowLayout.OnTagClickListener {
    /**
     * The adapter argument is the one that fired the event; the adapter stored in target (or in
     * payload for the default branch) is passed to the handler as well.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            0 -> {
                DNDPop.onItemChildClick(
                    target as BaseQuickAdapter<*, *>,
                    payload as DNDPop,
                    adapter,
                    view,
                    position
                )
            }
            1 -> {
                HskpEditTaskPop.onItemChildClick(target as BaseQuickAdapter<*,*>,payload as HskpEditTaskPop,adapter,view,position)
            }
            3->{
                ProfileViewQuestionPop.onChoiceItemChildClick(target as BaseQuickAdapter<*, *>,payload as  ProfileViewQuestionPop,adapter,view,position)
            }
            else -> {
                // In the default branch target is the popup and payload is the adapter, the
                // reverse of kinds 0, 1 and 3. Any kind not listed above, including 2 and 6, lands
                // here.
                SteyPlusSelectReservationPop.onItemChildClick(target as SteyPlusSelectReservationPop,payload as BaseQuickAdapter<*,*>,adapter,view,position)
            }
        }
    }

    /**
     * Kind 6 and the default branch show the same light toast and differ only in the request type
     * target is cast to.
     */
    override fun onData(data: Any) {
        when (kind) {
            2 -> {
                ProfileCustomInterestPop.onAddResponse(
                    target as ProfileCustomInterestPop,
                    payload as String,
                    data as AddCustomInterestResponse
                )
            }
            6 -> {
                data as DefaultEntity
                val b = target as IotZoneLightRequest
                val c = payload as LightBannerAdapter
                // A null value counts as off, because the safe call yields null and null == true
                // is false. Only a value that toBoolean reads as true picks the on toast.
                if (b.value?.toBoolean() == true) {
                    // If the adapter's context is null, the toast is given a null message.
                    SteyIotToast(
                        c.context?.getString(R.string.Room_LightsOnToast),
                        R.layout.toast_iot_light_on,
                        R.mipmap.icon_toast_light_on,
                        false
                    )
                        .show(1500)
                } else {
                    SteyIotToast(
                        c.context?.getString(R.string.Room_LightsOffToast),
                        R.layout.toast_iot_light_off,
                        R.mipmap.icon_toast_light_off,
                        false
                    )
                        .show(1500)
                }
            }
            else -> {
                // Same as kind 6, but target must be an IotPostRequest.
                data as DefaultEntity
                val b = target as IotPostRequest
                val c = payload as LightBannerAdapter
                if (b.value?.toBoolean() == true) {
                    SteyIotToast(
                        c.context?.getString(R.string.Room_LightsOnToast),
                        R.layout.toast_iot_light_on,
                        R.mipmap.icon_toast_light_on,
                        false
                    )
                        .show(1500)
                } else {
                    SteyIotToast(
                        c.context?.getString(R.string.Room_LightsOffToast),
                        R.layout.toast_iot_light_off,
                        R.mipmap.icon_toast_light_off,
                        false
                    )
                        .show(1500)
                }
            }
        }
    }

    /**
     * Ignores kind: whatever kind was given, target must be the tag adapter and payload the
     * ProfileAdapter.
     */
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        val b = target as ProfileInterestTagAdapter
        val c= payload as ProfileAdapter

        // position indexes the tag adapter's items. The item is cast to Interest, and its
        // userInterestId is sent to PoiActivity under the extra key "interestId".
        val interest = b.getItem(position) as ListInterestResponse.Interest
        c.activity.startActivity(
                Intent(c.activity, PoiActivity::class.java).putExtra("interestId",interest.userInterestId)
        )
        // Returning true reports the tag click to TagFlowLayout as handled.
        return true
    }
}
