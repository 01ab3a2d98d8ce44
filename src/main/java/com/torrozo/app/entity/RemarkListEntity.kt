/*
 * Holds a parsed response listing user remarks, each pairing a user number with its remark text.
 */
package com.torrozo.app.entity

class RemarkListEntity:DefaultEntity() {
    var data:DataBean? = null

    class DataBean{
        var userRemarks: List<ListBean>? = null
        class ListBean {
            var userNumber: String? = null
            var remark: String? = null
        }
    }
}
