/*
 * Wraps a wallet's transaction list; each transaction carries display fields plus a mutable group
 * label.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class WalletTransactionEntity(
    val data: Data
): DefaultEntity(){
    data class Data(
        val trns: ArrayList<Transaction>?
    )
    data class Transaction(
        val trnDate: String,
        val amount: String,
        val description: String,
        val iconUrl: String,
        var group: String,
    )
}
