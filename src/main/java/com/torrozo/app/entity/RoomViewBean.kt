/*
 * Selectable room list item for a multi-type adapter, identified by its city.
 */
package com.torrozo.app.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class RoomViewBean : MultiItemEntity {

    companion object{
        const val TYPE_0 = 1
        const val TYPE_1 = 2
    }

    var projectName: String? = null
    var isSelected: Boolean = false
    var roomName: String? = null
    var city: String? = null

    var roomData: ReservationEntity.Reservation? = null

    /**
     * A non-empty projectName makes the item TYPE_1 (2); a null or empty one makes it TYPE_0 (1).
     */
    override fun getItemType(): Int {
        if (!TextUtils.isEmpty(projectName)) {
            return TYPE_1
        }
        return TYPE_0
    }

    /**
     * Equality uses only city; a bean with a null or empty city equals nothing, not even itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || TextUtils.isEmpty(city) || other !is RoomViewBean) {
            return false
        }
        return city.equals(other.city)
    }

    /**
     * Hashes city alone, so equal beans hash alike.
     */
    override fun hashCode(): Int {
        return city?.hashCode() ?: 0
    }
}
