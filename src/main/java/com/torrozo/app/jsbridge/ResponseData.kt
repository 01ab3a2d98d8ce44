package com.torrozo.app.jsbridge

/**
 * status:结果
 * data:返回数据
 */
data class ResponseData (var status :String, var data :String)
