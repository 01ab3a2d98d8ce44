/*
 * Models a reply that lists the scenarios that can be scheduled, with every field nullable. Each
 * item is Parcelable, so it can be passed through Android bundles or intents, and its select flag
 * is the only mutable field.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

data class ScheduleListDisplayableScenarioResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        val scenarios: ArrayList<ScenarioItem>?,
    )

    @Parcelize
    data class ScenarioItem(
        val scenarioId: String?,
        val scenarioName: String?,
        val scenarioCode: String?,
        val displayOrder: Int?,
        var select: Boolean?,
    ) : Parcelable
}
