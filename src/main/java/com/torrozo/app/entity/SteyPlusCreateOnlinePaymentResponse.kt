/*
 * Models the create-online-payment response, built on DefaultEntity, whose nullable Data holds
 * payment and bill identifiers plus third-party parameters.
 */
package com.torrozo.app.entity

import java.util.HashMap

data class SteyPlusCreateOnlinePaymentResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        /** 支付id **/
        val paymentId: String?,
        /** 预约账单id **/
        val reservationBillId: String?,
        /** 交易单号 **/
        val outTradeNo: String?,
        /** 第三方参数 **/
        val thirdPartInfo: ThirdPartInfo?
    )

    /**
     * Every field here except data and paymentFormUrl is declared non-null, and data maps strings
     * to strings.
     */
    data class ThirdPartInfo(
        val _type: String,
        val body: String,
        val nonceStr: String,
        val packageValue: String,
        val partnerId: String,
        val prepayId: String,
        val sign: String,
        val timestamp: String,
        val data: HashMap<String, String>?,
        val paymentFormUrl: String?
    )
}
