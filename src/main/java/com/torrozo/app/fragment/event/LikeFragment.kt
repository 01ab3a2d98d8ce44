/*
 * Lists users who liked an item, each row showing a round avatar, a name and a relative time built
 * from the like timestamp. The likes field must be set before the lazy load runs; initView builds
 * and binds the adapter, and loadData then hands the list to it.
 */
package com.torrozo.app.fragment.event

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.camera.core.impl.d
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentCommentBinding
import com.torrozo.app.entity.EventLikeListBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil

import java.util.ArrayList

class LikeFragment : BaseVBLazyFragment<FragmentCommentBinding>() {

    var likeAdapter: BaseQuickAdapter<EventLikeListBean.User, BaseViewHolder>? = null
    /**
     * Filled from outside this class; nothing here sets it.
     */
    var likes : ArrayList<EventLikeListBean.User>? = null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentCommentBinding.inflate(inflater, container)
     }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        likeAdapter = object : BaseQuickAdapter<EventLikeListBean.User, BaseViewHolder>(R.layout.item_like) {
            override fun convert(helper: BaseViewHolder, item: EventLikeListBean.User) {
                // The avatar, date and name are each registered as child clicks, so a tap on any
                // of them reaches the listener set in initView.
                helper.addOnClickListener(R.id.iv_photo)
                helper.addOnClickListener(R.id.tv_date)
                helper.addOnClickListener(R.id.tv_name)
                GlideUtil.displayCircleImage(
                    mContext,
                    item.avatarUrl,
                    helper.getView<ImageView>(R.id.iv_photo)
                )
                helper.setText(R.id.tv_name, item.displayName)
                helper.setText(
                    R.id.tv_date,
                    RelativeTimeFormatter.o(mContext, SteyDateUtil.formatTimeToLong(item.likedAt))
                )
            }
        }
        likeAdapter?.bindToRecyclerView(binding.recyclerView)
        likeAdapter?.setOnItemChildClickListener(d(this@LikeFragment, 19))
    }

    override fun loadData() {
        // Runs after initView, so likeAdapter is already set. If likes is still null at this
        // point, nothing here fills the list later.
        likeAdapter?.setNewData(likes)
    }
}
