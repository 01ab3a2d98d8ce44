package com.torrozo.app.utils

import app.api.ApiClient
import com.torrozo.app.SessionState
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.ReservationEntity
import logging.AppLogger

/**
 * Loads the spaces whose doors the user may open (their reservations) into the session.
 */
class OpenLockHelper private constructor() {

    fun getAccessibleSpace() {
        val callback = OpenLockCallback(this)
        ApiClient(20).listReservations(callback, callback)
    }

    companion object {
        private var instance: OpenLockHelper? = null

        /** The shared helper; renew drops the current one and starts afresh. */
        @JvmStatic
        fun getInstance(renew: Boolean): OpenLockHelper? {
            if (instance == null || renew) {
                instance = OpenLockHelper()
            }
            return instance
        }

        @JvmStatic
        fun onReservationResponse(helper: OpenLockHelper, entity: ReservationEntity?) {
            val reservations = entity?.data?.reservations
            SessionState.reservations = if (reservations.isNullOrEmpty()) null else reservations
        }

        @JvmStatic
        fun onDefaultResponse(helper: OpenLockHelper, entity: DefaultEntity?) {
            AppLogger.e("getAccessibleSpace failed: ${entity?.message}")
        }
    }
}
