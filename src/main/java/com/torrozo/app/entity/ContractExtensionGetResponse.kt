/*
 * Describes a fetched contract extension, with every scalar value kept as a string.
 */
package com.torrozo.app.entity

data class ContractExtensionGetResponse(
	val data: Data
) : DefaultEntity() {
	data class Data(
		val amount: String,
		val projectId: String,
		val contractId: String,
		val billId: String,
		val status: String,
		val expiredAt: String,
		val pendingPayment: PendingPayment?
	)

	data class PendingPayment(
		val paymentId: String
	)
}
