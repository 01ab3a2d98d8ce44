/*
 * Mutable holder for a first-greeting result that starts with no data, a false greeting flag and
 * no user.
 */
package com.torrozo.app.entity

/**
 * 首次打招呼实体
 */
class FirstSayHiEntity : DefaultEntity() {
    /**
     * Null until assigned, so readers must null-check it.
     */
    var data: DataBean? = null

    class DataBean {
        /**
         * 是否已向该用户打招呼
         */
        var isSayHello = false
        /**
         * 用户信息
         */
        var userInfo: UserEntity.DataBean? = null
    }
}
