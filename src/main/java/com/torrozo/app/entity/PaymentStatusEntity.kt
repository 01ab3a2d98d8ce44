/*
 * Payment status response whose nullable DataBean holds amount, status and other values as
 * nullable strings.
 */
package com.torrozo.app.entity

data class PaymentStatusEntity(val data: DataBean?) : DefaultEntity() {
    data class DataBean(var amount: String?,
                        var status: String?,
                        var projectId: String?,
                        var paymentType: String?)
}
