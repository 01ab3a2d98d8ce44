/*
 * Holds the response listing the login options for a phone number: an optional Data with a user id
 * and an optional list of Option entries.
 */
package com.torrozo.app.entity

/**
 * 获取 当前手机号可用的登录方式 返回参数
 */
data class ListLoginOptionResponse(
        val data: Data?
) : DefaultEntity() {
    data class Data(
            val userId: String,
            val loginOptions: ArrayList<Option>?
    )

    /**
     * Every field is nullable, so one Option may carry only some credentials.
     */
    data class Option(
            val email: String?,
            val nationCode: String?,
            val mobile: String?,
            val username: String?,
            val password: String?,
            val _type: String?
    )
}
