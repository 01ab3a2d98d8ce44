/*
 * Carries an IM account's project id; both data and the id may be null.
 */
package com.torrozo.app.entity

data class GetImAccountProjectResponse (
    val data: Data?
): DefaultEntity()
{
    data class Data(
        val projectId:String?
    )
}
