/*
 * Wraps a wallet balance response whose balance is a nullable string.
 */
package com.torrozo.app.entity

data class MeWalletBalanceResponse(
    val data: Data
) : DefaultEntity() {
    data class Data(
        val balance: String?
    )
}
