/*
 * Carries the extension id returned after creating a contract extension.
 */
package com.torrozo.app.entity

data class ContractExtensionCreateResponse(
	val data: Data
) : DefaultEntity() {
	data class Data(val extensionId: String)
}
