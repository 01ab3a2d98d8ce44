/*
 * Wraps a nullable, reassignable user privacy setting for a request.
 */
package com.torrozo.app.entity

data class PrivacySettingRequest(
    var userPrivacySetting: GetPrivacySettingResponse.Setting?,
)
