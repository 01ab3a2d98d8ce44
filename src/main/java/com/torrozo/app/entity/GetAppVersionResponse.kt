/*
 * Describes an app version record with current and compatible version number and code pairs, title
 * and description text, and package download details.
 */
package com.torrozo.app.entity

data class GetAppVersionResponse(
    val data: Data?
) : DefaultEntity() {
    /**
     * The first seven fields are required; only the last five are nullable.
     */
    data class Data(
        val versionId: String,
        val versionNumber: String,
        val versionCode: String,
        val compatibleVersionNumber: String,
        val compatibleVersionCode: String,
        val title: String,
        val description: String,
        val platform: String?,
        val packagePath: String?,
        val packageMd5: String?,
        val downloadUrl: String?,
        val updateTime: String?
    )
}
