package com.torrozo.app.tracker

/**
 * Login analytics: the ways a user can log in.
 */
object LoginTracker {
    enum class LoginType {
        SMS,
        EMAIL,
        TEMPORARY
    }
}
