/*
 * Order response nested as order, then items, then each item's selected options, then the choices
 * picked in each option. Unset numeric fields read as 0 and references read as null.
 */
package com.torrozo.app.entity

import java.io.Serializable

class OrderEntity : DefaultEntity() {
    var data: DataBean? = null

    /**
     * DataBean and each bean nested in it implement Serializable, so a field type added at any
     * level must also be serializable, or serializing the order fails.
     */
    class DataBean : Serializable {
        var roomOrderId = 0
        var orderNumber: String? = null
        var serviceTypeC: String? = null
        var statusC: String? = null
        var currencyC: String? = null
        var currencySymbol: String? = null
        var userNumber: String? = null
        var deliveryTime: Long = 0
        var totalAmount = 0
        var comments: String? = null
        var paymentModeC: String? = null
        var orderItems: List<OrderItemsBean>? = null

        class OrderItemsBean : Serializable {
            var id = 0
            var name: String? = null
            var desc: String? = null
            var price = 0
            var quantity = 0
            var total = 0
            var picture: ImageEntity.DataBean.ItemsBean? = null
            var selectedOptions: List<OptionsBean>? = null

            class OptionsBean : Serializable {
                var id = 0
                var name: String? = null
                var typeC: String? = null
                var selectedChoices: List<ChoicesBean>? = null

                class ChoicesBean : Serializable {
                    var id = 0
                    var name: String? = null
                }
            }

        }
    }
}
