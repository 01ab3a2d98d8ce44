/*
 * Participant list response. Both data and its participants list may be null, and each participant
 * is typed as Initiator.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class ParticipantListBean(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val participants: ArrayList<Initiator>?
    )
}
