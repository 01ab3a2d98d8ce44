/*
 * Resizes a room banner to fit its contents and copies that height into the end constraint set of
 * the matching motion layout, so the banner and the end state of the transition agree. Mode 0
 * reads the list as curtain rooms and updates the curtains layout. Any other mode reads it as
 * light rooms and updates the lights layout.
 */
package com.torrozo.app.fragment

import androidx.constraintlayout.widget.ConstraintSet
import com.torrozo.app.entity.ThreeRoomCurtainData
import com.torrozo.app.entity.ThreeRoomLightData
import com.torrozo.app.utils.ScreenUtil
import com.youth.banner.Banner

class BannerHeightUpdater(
    private val fragment: IotFragment,
    private val rooms: ArrayList<*>,
    private val banner: Banner<*, *>,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // More than one room always gets 500 dp. A single room gets 212 dp with one
                // curtain, 354 dp with two, and 500 dp otherwise, including when its curtain list
                // is null. rooms.first() throws NoSuchElementException on an empty list.
                val height = when {
                    rooms.size > 1 -> ScreenUtil.dip2px(fragment.context, 500.0f)
                    (rooms.first() as ThreeRoomCurtainData).curtains?.size == 1 -> ScreenUtil.dip2px(fragment.context, 212.0f)
                    (rooms.first() as ThreeRoomCurtainData).curtains?.size == 2 -> ScreenUtil.dip2px(fragment.context, 354.0f)
                    else -> ScreenUtil.dip2px(fragment.context, 500.0f)
                }
                val it = banner.layoutParams
                it.height = height
                banner.layoutParams = it
                fragment.curtainsBinding.curtainsMotionLayout.run {
                    val constraintSet: ConstraintSet = getConstraintSet(com.torrozo.app.R.id.end)
                    constraintSet.constrainHeight(com.torrozo.app.R.id.banner_curtain, height)
                    constraintSet.applyTo(this)
                }
            }
            else -> {
                val height = when {
                    // Any room with a non-null dimming list forces 500 dp before the room count or
                    // light count is checked, so a single room with one light and a dimming list
                    // still gets 500 dp.
                    rooms.indexOfFirst { (it as ThreeRoomLightData).dimmingLights != null } >= 0 -> ScreenUtil.dip2px(fragment.context, 500.0f)
                    rooms.size > 1 -> ScreenUtil.dip2px(fragment.context, 500.0f)
                    (rooms.first() as ThreeRoomLightData).lights?.size == 1 -> ScreenUtil.dip2px(fragment.context, 212.0f)
                    (rooms.first() as ThreeRoomLightData).lights?.size == 2 -> ScreenUtil.dip2px(fragment.context, 354.0f)
                    else -> ScreenUtil.dip2px(fragment.context, 500.0f)
                }
                val it = banner.layoutParams
                it.height = height
                banner.layoutParams = it
                fragment.lightsBinding.lightsMotionLayout.run {
                    val constraintSet: ConstraintSet = getConstraintSet(com.torrozo.app.R.id.end)
                    constraintSet.constrainHeight(com.torrozo.app.R.id.banner, height)
                    constraintSet.applyTo(this)
                }
            }
        }
    }
}
