/*
 * Holds parsed laundry status as device groups keyed by code, each with per-device availability
 * flags. Available dryer and washer counts are derived from these groups.
 */
package com.torrozo.app.entity

class LaundryStatusEntity : DefaultEntity() {
    var data: DataBean? = null
    class DataBean {
        var deviceGroup: ArrayList<ItemsBean>? = null

        /**
         * Any pair where neither code is "DRYER" (in any case) compares equal, so a stable sort
         * keeps their relative order.
         */
        class ItemsBean : Comparable<ItemsBean> {
            var code: String? = null
            var deviceAvailability: ArrayList<Boolean>? = null
            var estimatedTimeToAvailable = 0

            // Dryer groups sort first
            override fun compareTo(other: ItemsBean): Int {
                if ("DRYER".equals(this.code, ignoreCase = true)) {
                    return -1
                }
                if ("DRYER".equals(other.code, ignoreCase = true)) {
                    return 1
                }
                return 0
            }
        }

        /**
         * Counts the true flags in the first group whose code is exactly "DRYER", matching
         * case-sensitively unlike compareTo. For example, [true, false, true] gives 2. A missing
         * list, group or flag list yields 0.
         */
        val dryerAvailableCount: Int
            get() {
                val dryerGroup = deviceGroup?.find { "DRYER" == it.code }
                dryerGroup?.let {
                    return it.deviceAvailability?.count { available -> available } ?: 0
                }
                return 0
            }

        val washerAvailableCount: Int
            get() {
                val washerGroup = deviceGroup?.find { "WASHER" == it.code }
                washerGroup?.let {
                    return it.deviceAvailability?.count { available -> available } ?: 0
                }
                return 0
            }
    }
}
