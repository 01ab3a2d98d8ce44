/*
 * Carries the user's payment types as strings, plus a wallet balance held as a nullable string.
 */
package com.torrozo.app.entity

/**
 * 获取 当前用户可用的支付方式 返回参数
 */
data class ListPaymentTypeResponse(
        val data: Data
) : DefaultEntity() {
    data class Data(
            val paymentTypes: ArrayList<String>,// 支付方式集合
            val steyWalletBalance: String?
    )
}
