/*
 * Holds a response listing spaces, where both Data and its space list may be null.
 */
package com.torrozo.app.entity

/**
 * 获取区域
 */
data class ListPublicSpaceResponse(
        val data: Data?
) : DefaultEntity() {

    data class Data(
            val spaces: ArrayList<Space>?
    )

    /**
     * pinyin is the only var, so it can be set after parsing.
     */
    data class Space(
            val spaceId: String?,
            val code: String?,
            val name: String?,
            var pinyin: String?
    )
}
