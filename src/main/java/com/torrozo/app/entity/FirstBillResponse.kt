/*
 * Holds a response whose optional data carries an optional billId string, without extending
 * DefaultEntity.
 */
package com.torrozo.app.entity

data class FirstBillResponse(
    val data: Data?
) {
    data class Data(val billId:String?)
}
