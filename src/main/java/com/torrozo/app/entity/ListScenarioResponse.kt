/*
 * Response model carrying an optional scenario list; each scenario's name, icon and showUnread
 * flag stay mutable after parsing.
 */
package com.torrozo.app.entity

data class ListScenarioResponse(
    val data: Data?
): DefaultEntity()
{
    data class Data(
        val scenarios: ArrayList<Scenario>?
    )

    data class Scenario(
        val projectId: String?,
        val scenarioId: String?,
        val associatedTemplateId: String?,
        var name: String?,
        val code: String?,
        val description: String?,
        var icon: Int?,
        var showUnread:Boolean
    )
}
