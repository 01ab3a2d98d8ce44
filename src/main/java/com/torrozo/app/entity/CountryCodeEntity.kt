/*
 * Country calling-code data: labels and region lists are each kept per locale, with Gson's
 * SerializedName mapping the en-US and zh-CN JSON keys to Kotlin fields.
 */
package com.torrozo.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 国家区号实体类
 */
class CountryCodeEntity {
    var label: LabelBean? = null
    var value: ValueBean? = null

    class LabelBean {
        @SerializedName("en-US")
        var enUS: String? = null

        @SerializedName("zh-CN")
        var zhCN: String? = null
    }

    class ValueBean {
        @SerializedName("en-US")
        var enUS: List<RegionBean>? = null

        @SerializedName("zh-CN")
        var zhCN: List<RegionBean>? = null

        /**
         * One region entry; every field is nullable, so absent JSON keys stay null.
         */
        class RegionBean {
            var region: String? = null
            var code: String? = null
            var sort: Int? = null
            var select: Boolean? = null
        }
    }
}
