/*
 * Renders one ThreeRoomLightData per banner page. Each bind fills up to two dimming zones (zone
 * name, light name and brightness bar) from the first two entries of dimmingLights. It also builds
 * a fresh LightAdapter on a four-column grid, fed by flattening lights into title rows and tile
 * rows. Title rows span the whole grid width and tiles take one column. The holder inflates
 * item_three_room and keeps its views for reuse across binds.
 */
package com.torrozo.app.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrozo.app.R
import com.torrozo.app.entity.LightViewBean
import com.torrozo.app.entity.ThreeRoomLightData
import com.torrozo.app.widget.ColumnBrightnessView
import com.youth.banner.adapter.BannerAdapter

class LightBannerAdapter(val context: Context, list: ArrayList<ThreeRoomLightData>) : BannerAdapter<ThreeRoomLightData,LightBannerAdapter.ThreeRoomViewHolder>(list) {

    override fun onBindView(
        holder: ThreeRoomViewHolder?,
        data: ThreeRoomLightData?,
        position: Int,
        size: Int
    ) {
        // A new adapter is made on every bind, and layoutId is 0 because the layouts are
        // registered per type. Type 1 maps to the title layout and type 2 to the tile layout,
        // matching LightAdapter's branches.
        val contentAdapter = LightAdapter(0, null)
        contentAdapter.addItemType(1,R.layout.item_light_title)
        contentAdapter.addItemType(2,R.layout.item_light)

        val manager= GridLayoutManager(context,4)
        // firstZone needs a non-null, non-empty dimmingLights list, and secondZone needs more than
        // one entry. For example, one entry shows only the first zone, while a null list hides
        // both.
        val firstZone = data?.dimmingLights?.isEmpty()==false
        val secondZone = (data?.dimmingLights?.size?:0)>1
        holder?.recyclerView?.layoutManager = manager
        // The grid is shown only when there is no dimming zone at all.
        holder?.recyclerView?.isVisible=firstZone.not()
        holder?.zoneName1?.apply {
            isVisible=firstZone
            text=if(firstZone) data?.dimmingLights?.get(0)?.zoneName else ""
        }
        holder?.lightName1?.apply {
            isVisible=firstZone

            text=if(firstZone) data?.dimmingLights?.get(0)?.nameT else ""
        }
        holder?.zoneName2?.apply {
            isVisible=secondZone
            text=if(secondZone) data?.dimmingLights?.get(1)?.zoneName else ""
        }
        holder?.lightName2?.apply {
            isVisible=secondZone
            text=if(secondZone) data?.dimmingLights?.get(1)?.nameT else ""
        }
        holder?.brightness1?.apply {
            isVisible=firstZone
            // The !! cannot fail here, because firstZone being true implies that dimmingLights is
            // non-null and non-empty. A hidden bar gets 0 for both its maximum and its current
            // value.
            setMaxBrightness(if(firstZone) data!!.dimmingLights!![0].getDimmingMaxBrightness() else 0)
            setCurrentBrightness(
                if(firstZone)data!!.dimmingLights!![0].getDimmingCurrentValue()
                else 0)
            //滑动监听
            setOnChangeListener {
            }
        }
        holder?.brightness2?.apply {
            isVisible=secondZone
            setMaxBrightness(if(secondZone)data!!.dimmingLights!![1].getDimmingMaxBrightness() else 0)
            setCurrentBrightness(
                if(secondZone)data!!.dimmingLights!![1].getDimmingCurrentValue()
                else 0)
            //滑动监听
            setOnChangeListener {
            }

        }
        contentAdapter.bindToRecyclerView(holder?.recyclerView)
        contentAdapter.setOnItemChildClickListener { adapter, view, position ->

        }
        // Type 1 rows return 4, which fills a whole row of the four-column grid. Every other row
        // returns 1, so tiles sit four to a row.
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (contentAdapter.getItemViewType(position)==1) {
                    4
                } else {
                    1
                }
            }

        })
        // Each entry in lights adds a title bean carrying the zone name, its index and the whole
        // data, and that index feeds LightAdapter's position branches. One tile bean follows for
        // each entry in zoneLights. For example, zones with 3 and 2 lights give 7 rows: title, 3
        // tiles, title, 2 tiles.
        val list = ArrayList<LightViewBean>()
        data?.lights?.forEachIndexed { index, light ->
            list.add(LightViewBean(light.zone.nameT,index,data))
            light.zoneLights?.forEachIndexed { index, lightResponse ->
                list.add(LightViewBean(lightResponse))
            }
        }
        contentAdapter.setNewData(list)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ThreeRoomViewHolder {
        val view = parent?.let {
            // Inflates with attachToRoot false, so the banner attaches the view itself.
            LayoutInflater.from(it.context).inflate(R.layout.item_three_room,it,false)
        }
        return ThreeRoomViewHolder(view!!)
    }


    class ThreeRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView:RecyclerView =itemView.findViewById(R.id.recyclerView)
        val zoneName1=itemView.findViewById<TextView>(R.id.tv_zone_name1)
        val zoneName2=itemView.findViewById<TextView>(R.id.tv_zone_name2)
        val lightName1=itemView.findViewById<TextView>(R.id.tv_light_name1)
        val lightName2=itemView.findViewById<TextView>(R.id.tv_light_name2)
        val brightness1=itemView.findViewById<ColumnBrightnessView>(R.id.brightness1)
        val brightness2=itemView.findViewById<ColumnBrightnessView>(R.id.brightness2)
    }

}
