/*
 * Models the create-order response, whose nullable Data gives the order id and total price as
 * strings.
 */
package com.torrozo.app.entity

data class SteyPlusCreateOrderResponse(val data: Data?) : DefaultEntity() {
    data class Data(
        /** 订单id **/
        val orderId: String?,
        /** 总价 **/
        val totalPrice: String?
    )
}
