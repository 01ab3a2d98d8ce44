/*
 * Holds a response whose data payload reports whether the profile is complete.
 */
package com.torrozo.app.entity

data class ProfileIsCompleteResponse(val data: Data) : DefaultEntity() {
    data class Data(val isComplete: Boolean)
}
