/*
 * Holds a response whose data carries image items, each with an id and localized URL entries.
 */
package com.torrozo.app.entity

import java.io.Serializable

class ImageEntity : DefaultEntity() {
    var data: DataBean? = null

    class DataBean {
        var items: List<ItemsBean>? = null

        class ItemsBean : Serializable {
            var id = 0
            var entries: List<I18NUrlBean>? = null
        }
    }
}
