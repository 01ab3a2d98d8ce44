/*
 * Maps a response whose nested me section holds an overall show flag plus separate show flags for
 * the contract and invoice modules, which can be cleared locally.
 */
package com.torrozo.app.entity

data class RedDotResponse(val data: Data?) : DefaultEntity() {
    data class Data(val me: Me?) {
        /** Marks the named module's dot ("invoice" or "contract") as seen. */
        fun clearRedDotResponse(module: String) {
            // Any other module name changes nothing, and if me, modules or the module entry is
            // null, the write is skipped silently.
            when (module) {
                "invoice" -> me?.modules?.invoice?.show = false
                "contract" -> me?.modules?.contract?.show = false
            }
        }
    }
    data class Invoice(var show: Boolean?)
    data class Contract(var show: Boolean?)
    data class Me(
        val show: Boolean?,
        val modules: Modules?
    )
    data class Modules(
        val contract: Contract?,
        val invoice: Invoice?
    )
}
