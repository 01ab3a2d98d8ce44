/*
 * Models the reply to creating a schedule, whose optional data block carries the new schedule id.
 */
package com.torrozo.app.entity

data class ScheduleCreateResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        val spaceScenarioScheduleId: String?
    )
}
