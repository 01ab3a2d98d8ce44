/*
 * Screen for resetting the door code. The reset button works only when the session has a space id,
 * and its clicks go to DoorCodeClickListener.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.text.TextUtils
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityDoorCodeBinding

class DoorCodeActivity : BaseVBActivity<ActivityDoorCodeBinding>() {

    var doorCode: String? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvReset.apply {
            // An empty or missing space id disables the button and gives it the d0 background
            // instead of the 6d one.
            isEnabled = !TextUtils.isEmpty(SessionAccessor.getSpaceId())
            setBackgroundResource(if (isEnabled) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
            setOnClickListener(DoorCodeClickListener(this@DoorCodeActivity, 0))
        }
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun createBinding(): ActivityDoorCodeBinding {
        return ActivityDoorCodeBinding.inflate(layoutInflater)
    }
}
