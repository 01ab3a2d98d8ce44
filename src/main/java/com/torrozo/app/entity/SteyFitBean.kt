/*
 * Holds a nested tree of trainers, then their workouts, then each workout's segments, all as
 * mutable nullable fields set after construction. WorkoutsBean and SegmentsBean implement
 * Serializable, so a workout can be serialized together with its segment list.
 */
package com.torrozo.app.entity

import com.torrozo.app.utils.LocalManageUtil
import java.io.Serializable

class SteyFitBean {


    var trainers: List<TrainersBean>? = null

    class TrainersBean {

        var id = 0
        var name: String? = null
        var title: String? = null
        var intro: String? = null
        var avatar: String? = null
        var avatarPositionC: String? = null
        var highlights: List<String>? = null
        var workouts: List<WorkoutsBean>? = null

        class WorkoutsBean : Serializable {

            var id = 0
            var name: String? = null
            var level: String? = null
                get() {
                    // Only when LocalManageUtil.isAppZh(null) is true and the stored level matches
                    // "Moderate" ignoring case (so "MODERATE" also matches) does this return a
                    // fixed Chinese label. Any other value, including null, comes back unchanged,
                    // and the field itself is never rewritten.
                    return if (LocalManageUtil.isAppZh(null) && "Moderate".equals(field, ignoreCase = true)) {
                        "适中"
                    } else field
                }
                set(level) {
                    field = level
                }
            var duration = 0
            var calories = 0
            var intro: String? = null
            var cover: String? = null
            var thumbnail: String? = null
            var full: String? = null
            var segments: List<SegmentsBean>? = null

            class SegmentsBean : Serializable {

                var id = 0
                var name: String? = null
                var duration: String? = null
                var thumbnail: String? = null
            }
        }
    }
}
