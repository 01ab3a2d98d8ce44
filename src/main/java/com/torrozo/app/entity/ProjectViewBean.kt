/*
 * Represents a project list row whose layout type depends on whether name is set, and whose
 * equality depends on city alone.
 */
package com.torrozo.app.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class ProjectViewBean : MultiItemEntity {

    var city: String? = null
    var id: String? = null
    var name: String? = null
    var isSelected: Boolean = false
    var projectsBean: UserInfoResponse.Project? = null

    override fun getItemType(): Int {
        // For example, name "A" gives TYPE_1 (2), while a null or "" name gives TYPE_0 (1).
        if (!TextUtils.isEmpty(name)) {
            return TYPE_1
        }
        return TYPE_0
    }

    override fun equals(other: Any?): Boolean {
        // A null or empty city makes the bean unequal to everything, even itself, while hashCode
        // still returns 0 for a null city.
        if (other != null && !TextUtils.isEmpty(city) && other is ProjectViewBean) {
            return city == other.city
        }
        return false
    }

    override fun hashCode(): Int {
        return city?.hashCode() ?: 0
    }

    companion object {
        const val TYPE_0: Int = 1
        const val TYPE_1: Int = 2
    }
}
