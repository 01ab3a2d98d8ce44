/*
 * Payment result response whose nullable Data carries trade, payment, project and bill identifiers
 * plus optional third-party fields.
 */
package com.torrozo.app.entity

import java.io.Serializable

data class PayResultEntity(val data:Data?): DefaultEntity(){
    /**
     * Data and ThirdPartInfo both implement Serializable.
     */
    data class Data(var outTradeNo:String?,
                    var paymentId:String?,
                    var projectId:String?,
                    var apartmentBillId:String?,
                    var thirdPartInfo:ThirdPartInfo?): Serializable

    /**
     * All fields except data and paymentFormUrl are non-null, so those two are the only ones that
     * can be absent.
     */
    data class ThirdPartInfo(
            val _type: String,
            val body: String,
            val nonceStr: String,
            val packageValue: String,
            val partnerId : String,
            val prepayId: String,
            val sign: String,
            val timestamp: String,
            val data: HashMap<String,String>?,
            val paymentFormUrl: String?): Serializable
}
