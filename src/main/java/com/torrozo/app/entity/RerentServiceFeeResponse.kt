/*
 * Response carrying the queried fee amount as a nullable string.
 */
package com.torrozo.app.entity

/**
 * 查询探房、看房费用的响应
 */
data class RerentServiceFeeResponse(val data: Data?) {
    data class Data(val amount: String?)
}
