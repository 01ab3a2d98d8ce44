/*
 * Models a reply that lists existing scenario schedules. Every level is nullable: the data block,
 * the list and each field, so callers must handle any of them being absent.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class ScheduleListResponse(val data: Data?) : DefaultEntity() {
    data class Data constructor(
        val scenarioSchedules: ArrayList<ScenarioScheduleItem>?,
    )

    /**
     * triggerTime and createdAt are kept as raw strings, and nothing here parses them or checks
     * their format.
     */
    data class ScenarioScheduleItem(
        val spaceScenarioScheduleId: String?,
        val scenarioId: String?,
        val scenarioName: String?,
        val scenarioCode: String?,
        val triggerTime: String?,
        val createdBy: String?,
        val createdAt: String?,


        )


}
