/*
 * Callback that receives the Boolean outcome of a permission request.
 */
package com.torrozo.app.utils

interface PermissionListener {
    fun requestResult(isFlog: Boolean)
}
