/*
 * Shows the facilities handed in by the launching screen as a list with a title and an icon on
 * each row. initViews reads the parcelable list stored under "facilities", gives the RecyclerView
 * a vertical LinearLayoutManager, binds the lazily built adapter to it and passes the list to the
 * adapter. The back icon closes the screen. initData does nothing here.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityFacilitiesBinding
import com.torrozo.app.entity.BkProjectDetailEntity
import com.torrozo.app.utils.GlideUtil

class FacilitiesActivity : BaseVBActivity<ActivityFacilitiesBinding>() {
    companion object {
        const val requestCode = 0
    }


    /**
     * Built on first use inside initViews, after the binding and its RecyclerView exist.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<BkProjectDetailEntity.Facility, BaseViewHolder>(
            R.layout.item_facilities,
            null
        ) {
            override fun convert(helper: BaseViewHolder, item: BkProjectDetailEntity.Facility) {
                // Every row except the last shows the divider. With 3 items, positions 0 and 1
                // show it and position 2 hides it.
                helper.setVisible(
                    R.id.view_line,
                    helper.layoutPosition != itemCount - 1
                )
                helper.setText(R.id.tv_name, item.title)
                val ivIcon = helper.getView(R.id.iv_icon) as ImageView
                // getImage yields either an Int drawable resource, set directly, or a value that
                // is cast to String and loaded through GlideUtil with the colour string "#FFFFFF".
                // Any other type makes the cast throw.
                val image = item.getImage(this@FacilitiesActivity)
                if (image is Int) {
                    ivIcon.setImageResource(image)
                } else {
                    GlideUtil.displayImage(
                        this@FacilitiesActivity,
                        image as String,
                        ivIcon,
                        "#FFFFFF"
                    )
                }
            }
        }
    }

    override fun initData() {
    }

    override fun createBinding(): ActivityFacilitiesBinding {
        return ActivityFacilitiesBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra gives null, which is passed unchanged to setNewData.
        val facilities =
            intent.getParcelableArrayListExtra<BkProjectDetailEntity.Facility>("facilities")
        mAdapter.bindToRecyclerView(binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FacilitiesActivity)
        })
        mAdapter.setNewData(facilities)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
}
