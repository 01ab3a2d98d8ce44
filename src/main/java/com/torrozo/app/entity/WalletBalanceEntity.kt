/*
 * Holds a wallet's id and per-currency accounts, each with a balance and a selection flag.
 */
package com.torrozo.app.entity

data class WalletBalanceEntity(
    val data: Data
): DefaultEntity() {
    data class Data(
        val walletId : String,
        val currencyAccounts: List<CurrencyAccount>?
    )
    data class CurrencyAccount(
        val currency : String,
        val balance: String,
        var select: Boolean
    )
}
