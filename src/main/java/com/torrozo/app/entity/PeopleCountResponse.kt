/*
 * Carries per-space people counts and writes them onto ListSpaceResponse spaces by matching
 * spaceId.
 */
package com.torrozo.app.entity

data class PeopleCountResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val projectId: String,
        val spaces: ArrayList<Space>?
    ) {
        fun reloadData(spaceList: List<ListSpaceResponse.Space>?) {
            spaceList?.map {
                // Unmatched ids or a null spaces list give 0, and with duplicate ids the first
                // match wins.
                it.peopleCount = spaces?.firstOrNull { self -> self.spaceId == it.spaceId }?.peopleCount ?: 0
            }
        }
    }

    data class Space(
        val spaceId: String,
        val peopleCount: Int
    )
}
