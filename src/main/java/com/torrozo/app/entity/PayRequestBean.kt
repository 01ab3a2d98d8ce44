/*
 * Mutable payment request fields; amount defaults to zero and the others to null.
 */
package com.torrozo.app.entity

class PayRequestBean {
    var amount:Double = 0.0
    var paymentType: String? = null
    var projectId: String? = null
    var apartmentBillId: String? = null
}
