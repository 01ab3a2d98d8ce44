/*
 * Response wrapper whose payload reuses MeProfileResponse's nested Data type, which may be null.
 */
package com.torrozo.app.entity

data class ExploreGetProfileResponse(
    val data: MeProfileResponse.Data?,
) : DefaultEntity()
