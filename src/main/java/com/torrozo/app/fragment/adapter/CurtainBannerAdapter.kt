/*
 * Shows each ThreeRoomCurtainData as a banner page holding a two-column grid of curtains. Every
 * bind builds a new CurtainAdapter with title and curtain item types, a new GridLayoutManager and
 * a span lookup, then flattens the page's zones into a single list. sendCurtainRequest runs an IoT
 * command through ApiClient with a DataResponseHandler that receives this adapter along with the
 * direction string and the pause flag.
 */
package com.torrozo.app.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.d
import androidx.constraintlayout.core.state.NoOpErrorCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.activity.DataResponseHandler
import com.torrozo.app.entity.CurtainViewBean
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.ThreeRoomCurtainData
import com.youth.banner.adapter.BannerAdapter

class CurtainBannerAdapter(
    val context: Context,
    mDatas: ArrayList<ThreeRoomCurtainData>?
) : BannerAdapter<ThreeRoomCurtainData, CurtainBannerAdapter.ThreeRoomViewHolder>(mDatas) {


    class ThreeRoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ThreeRoomViewHolder {
        return ThreeRoomViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_three_room_curtain,
                parent, false
            )
        )
    }

    override fun onBindView(
        holder: ThreeRoomViewHolder?,
        data: ThreeRoomCurtainData?,
        position: Int,
        size: Int
    ) {
        // The layout id 0 is not used for rows; each row's layout comes from the item types added
        // below.
        val adapter = CurtainAdapter(0, null)
        adapter.addItemType(1, R.layout.item_curtain_title)
        adapter.addItemType(2, R.layout.item_curtain)
        val manager = GridLayoutManager(context, 2)
        holder?.recyclerView?.layoutManager = manager
        adapter.bindToRecyclerView(holder?.recyclerView)
        adapter.setOnItemChildClickListener(d(this, 15))
        // Zone titles take the whole row, curtains one column each
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = adapter.getItemViewType(position)
                if (itemType == 1) {
                    return 2
                }
                return 1
            }
        }
        val dates = ArrayList<CurtainViewBean>()
        // Rows are ordered as each zone's title followed by its curtains: two zones with three and
        // one curtains give six rows, title, three curtains, title, one curtain. A zone with null
        // zoneCurtains yields only its title.
        data?.curtains?.forEachIndexed { index, curtain ->
            dates.add(
                CurtainViewBean(
                    curtain.zone.nameT,
                    index, data
                )
            )
            curtain.zoneCurtains?.forEach {
                dates.add(CurtainViewBean(it))
            }
        }
        adapter.setNewData(dates)
    }

    fun sendCurtainRequest(item: IotPostRequest, upDown: String, isPause: Boolean) {
        ApiClient(20).runIotCommand(item, DataResponseHandler(upDown, isPause, this), NoOpErrorCallback(22))
    }
}
