package com.torrozo.app.utils

/**
 * Guard that would keep the main thread alive after an uncaught exception. The app never installs
 * it, so removing it leaves the platform's uncaught-exception handling as it is.
 */
object Cockroach {

    @JvmStatic
    fun uninstall() {
    }
}
