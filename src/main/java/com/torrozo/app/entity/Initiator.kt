/*
 * Serializable user record whose identity is userId alone, so two instances that differ in any
 * other field still count as one in sets and maps.
 */
package com.torrozo.app.entity

import java.io.Serializable

data class Initiator(
    var displayName: String,
    var userId: String,
    var userNumber: String,
    var avatarPath: String = "",
    var avatarUrl: String = "",
    var lastName: String = "",
    var initiatorType: String = "",
    var likedAt: String = "",
    var firstName: String = "",
    var isHost: Boolean = false,
    var isHostAndAttend: Boolean = false
):Serializable{
    // Initiators are considered equal when they share the same userId.
    override fun equals(other: Any?): Boolean {
        return other is Initiator && other.userId == userId
    }

    /**
     * Hashing only userId keeps hash-based collections consistent with the equals override above.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
