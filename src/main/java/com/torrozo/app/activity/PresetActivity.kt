/*
 * Shows the scenarios of the current space as a list. initData requests them by the session's
 * spaceId and hands the typed response to a PresetScenarioHandler. initViews reads the scenario
 * passed in, sets up the list and sends item child clicks to a second PresetScenarioHandler. Rows
 * come from a lazily built adapter that shows each scenario's name and selection state.
 */
package com.torrozo.app.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPresetBinding
import com.torrozo.app.entity.ScheduleListDisplayableScenarioResponse
import app.api.ApiClient
import http.HttpRequest

class PresetActivity : BaseVBActivity<ActivityPresetBinding>(){

    /**
     * Created on first use with no initial data; each row binds the scenario name and a checkbox.
     */
    val mAdapter:BaseQuickAdapter<ScheduleListDisplayableScenarioResponse.ScenarioItem,BaseViewHolder> by lazy {
        object:BaseQuickAdapter<ScheduleListDisplayableScenarioResponse.ScenarioItem,BaseViewHolder>(R.layout.item_preset,null){
            override fun convert(holder: BaseViewHolder, item: ScheduleListDisplayableScenarioResponse.ScenarioItem) {

                holder.a(R.id.view_top)
                holder.h(R.id.tv_title, item.scenarioName)
                // A null select counts as unchecked, since only an explicit true ticks the box.
                holder.e(R.id.checkbox, item.select == true)

            }
        }
    }
    companion object { const val defaultValue = 0 }
    var scenarioItem:ScheduleListDisplayableScenarioResponse.ScenarioItem?=null


    override fun createBinding() = ActivityPresetBinding.inflate(layoutInflater)

    override fun initData() {
        val apiClient = ApiClient(20)
        val spaceId= SessionAccessor.getSpaceId()

        val presetScenarioHandler= PresetScenarioHandler(this)
        val onErrorListener= MultiCallbackListener(5)

        val request= HttpRequest("https://gateway.app.example" + "/api/app" + "/home/iot/schedule/list-displayable-scenario")
        request.headers.put(apiClient.target as HttpHeaders)
        request.addParam("spaceId",spaceId)
        apiClient.sendRequest(request,presetScenarioHandler,onErrorListener,ScheduleListDisplayableScenarioResponse::class.java,true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This is null when the starting intent carries no "data" extra, so any reader must allow
        // for that.
        scenarioItem = intent.getParcelableExtra("data")
        binding.b.setOnClickListener(ViewClickListener2(this, 18))

        val recyclerView = binding.c
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.setOnItemChildClickListener(PresetScenarioHandler(this))

    }

}
