/*
 * Models a cancellation reply: an optional data block holding a nullable reason list and project,
 * plus non-null prepayment and free-cancellation flags.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class CancelReasonResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        val cancelReasons: ArrayList<CancelReasonBean>?,
        val project: Project?,
        val isFreeCancellation: Boolean,
        val isPrePaymentRequired: Boolean,
        val isPrePaymentPaid: Boolean,
        val cancellationPolicyType: String?,
        val freeCancellationUntil: String?
    )

    data class Project(val projectId: String?, val phone: String?)

    /**
     * Each reason requires title, operationReasonId and code; only description may be null.
     */
    data class CancelReasonBean(
        val title: String,
        val description: String?,
        val operationReasonId: String,
        val code: String
    )
}
