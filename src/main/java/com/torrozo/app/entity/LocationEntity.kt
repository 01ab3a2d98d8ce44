/*
 * Mutable location response whose Serializable location items carry a space id, a name and an
 * isSelect flag starting false.
 */
package com.torrozo.app.entity

import java.io.Serializable
import java.util.ArrayList

class LocationEntity : DefaultEntity() {

    var data: DataBean? = null

    class DataBean {
        var locations: ArrayList<ItemsBean>? = null

        class ItemsBean :Serializable{
            var isSelect:Boolean=false
            var spaceId: String? = null
            var name: String? = null
        }
    }
}
