/*
 * Generic response from the rerent service, carrying only a success flag.
 */
package com.torrozo.app.entity

/**
 * 调用rerent服务的通用响应
 */
data class RerentCommonResponse(val data: Data?) : DefaultEntity() {
    data class Data(val isSuccess: Boolean)
}
