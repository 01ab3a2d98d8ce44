/*
 * Wraps a nullable list of tag items, each with a mutable selection flag.
 */
package com.torrozo.app.entity

import java.io.Serializable

class TagEntity : DefaultEntity() {
    var data: DataBean? = null

    class DataBean {

        var items: List<ItemsBean>? = null

        class ItemsBean(var id: Int, var name: List<EntriesBean>?) : Serializable {
            /**
             * Content of the first name entry, or null when the list is null or empty.
             */
            val nameString: String?
                get() = if (name != null && name!!.isNotEmpty()) name!![0].content else null
            var isSelect: Boolean = false
        }
    }
}
