/*
 * Holds unread notification counts for service notifications, community, and contract-and-billing.
 */
package com.torrozo.app.entity

data class GetNotificationUnReadCountResponse(val data: Data) : DefaultEntity() {
    data class Data(val serviceNotification: Int, val community: Int, val contractAndBilling: Int)
}
