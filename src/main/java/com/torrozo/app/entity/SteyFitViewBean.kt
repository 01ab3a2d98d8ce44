/*
 * Carries display values for one workout, along with a WorkoutsBean reference. Its level getter
 * repeats the WorkoutsBean swap of "Moderate" for a Chinese label and leaves the stored field
 * untouched.
 */
package com.torrozo.app.entity

import com.torrozo.app.utils.LocalManageUtil

class SteyFitViewBean {
    var className: String? = null
    var level: String? = null
        get() {
            return if (LocalManageUtil.isAppZh(null) && "Moderate".equals(field, ignoreCase = true)) {
                "适中"
            } else field
        }
        set(level) {
            field = level
        }
    var calCount = 0
    var minute = 0
    var image: String? = null
    var workoutsBean: SteyFitBean.TrainersBean.WorkoutsBean? = null

}
