/*
 * Holds the reply to creating a contract extension payment: payment and bill identifiers plus
 * nested third-party payment details.
 */
package com.torrozo.app.entity

import java.util.HashMap

data class ContractExtensionCreatePaymentResponse(
	val data: Data
) : DefaultEntity() {
	data class Data(
		val paymentId: String,
		val hotelBillId: String,
		val outTradeNo: String,
		val thirdPartInfo: ThirdPartInfo,
		var extensionId: String?,
		var projectId: String?,
	)

	data class ThirdPartInfo(
		val _type: String,
		val body: String?,
		val prepayId: String?,
		val partnerId: String?,
		val nonceStr: String?,
		val timestamp: String?,
		val packageValue: String?,
		val sign: String?,
		val data: HashMap<String, String>?,
		val paymentFormUrl: String?
	)
}
