/*
 * Wraps a nullable Data record of project, IM account, display name and avatar, extending
 * DefaultEntity.
 */
package com.torrozo.app.chat

import com.torrozo.app.entity.DefaultEntity

data class GetServiceImAccountResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val projectId: String?,
        val imAccountId: String?,
        val displayName: String?,
        val avatar: String?
    )
}
