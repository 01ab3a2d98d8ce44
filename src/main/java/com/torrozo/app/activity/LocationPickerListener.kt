/*
 * Serves LocationActivity both as the list's click listener and as the data callback that fills
 * that list, writing into the activity's selectedItem, locationList and adapter.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.view.View
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.torrozo.app.entity.LocationEntity

//   - clicking a location in the picker -> set selectedItem and return it
//     to the caller.
//   - the location list arriving -> push the locations into the adapter.
class LocationPickerListener(val activity: LocationActivity) : OnItemClickListener, DataCallback<Any> {
    @Override
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val b: LocationPickerListener = this
        // adapter!! assumes the click comes from an attached adapter. Positions holding anything
        // other than an ItemsBean are ignored.
        val `object`: Any? = adapter!!.getData().get(position)
        if (`object` is LocationEntity.DataBean.ItemsBean) {
            b.activity.selectedItem = adapter.getData().get(position) as LocationEntity.DataBean.ItemsBean
            val intent: Intent = Intent()
            intent.putExtra("location", b.activity.selectedItem)
            // The starting screen receives result code 1011 with the extra "location" before this
            // one closes.
            b.activity.setResult(1011, intent)
            b.activity.finish()
        }
    }

    @Override
    override fun onData(data: Any?) {
        val b: LocationPickerListener = this
        val obj: LocationEntity = data as LocationEntity
        // items is null when the response has no data or no locations. That null is still stored
        // and passed on, and the adapter step is skipped while adapter is null.
        val items: ArrayList<LocationEntity.DataBean.ItemsBean>? = obj.data?.locations
        b.activity.locationList = items
        b.activity.adapter?.setNewData(items)
    }
}
