/*
 * Shows a partial-shadow popup inflated from pop_missing_info. It adds no views, listeners or
 * data, so its content comes from the layout alone.
 */
package com.torrozo.app.widget

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R

class MissingInfoPop(context: Context) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_missing_info
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
    }
}
