/*
 * Fills the preset scenario list from a response and returns the tapped scenario to the caller.
 * onData marks the entry whose scenarioId matches the activity's current scenarioItem and gives
 * the list to the adapter. A child tap on view_top stores that item, sets it as the RESULT_OK
 * result under "data", and finishes the activity.
 */
package com.torrozo.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrozo.app.R
import com.torrozo.app.entity.ScheduleListDisplayableScenarioResponse

internal class PresetScenarioHandler (
    private val presetActivity: PresetActivity
) :DataCallback<Any>, BaseQuickAdapter.OnItemChildClickListener {
    override fun onData(data: Any?) {
        val resp = data as ScheduleListDisplayableScenarioResponse
        // A null scenario list skips the marking, and setNewData then receives null. With no
        // current scenarioItem, only items whose scenarioId is null are marked.
        if (resp.data?.scenarios != null) {
            for (item in resp.data?.scenarios!!) {
                // Mark the currently chosen scenario as selected
                item.select = (item.scenarioId == presetActivity.scenarioItem?.scenarioId)
            }
        }

        presetActivity.mAdapter.setNewData(resp.data?.scenarios)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only taps on view_top act; taps on other child views are ignored.
        when (view.id) {
            R.id.view_top -> {
                val scenarioItem = adapter.getItem(position) as ScheduleListDisplayableScenarioResponse.ScenarioItem
                presetActivity.scenarioItem=(scenarioItem)
                presetActivity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra(
                            "data",
                            presetActivity.scenarioItem
                        )
                )
                presetActivity.finish()
            }
        }
    }

}
