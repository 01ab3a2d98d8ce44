/*
 * Shows the users who liked an item in a vertical list. It reuses the comment fragment's layout
 * binding for its RecyclerView. initView creates an empty adapter and attaches a child-click
 * listener. loadData fills the adapter from the likes field.
 */
package com.torrozo.app.fragment.buzz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.impl.d
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentCommentBinding
import com.torrozo.app.entity.BuzzListBean

class LikeFragment : BaseVBLazyFragment<FragmentCommentBinding>() {
    var likeAdapter: LikeAdapter? = null
    /**
     * Must be set before loadData; a null value is passed straight to setNewData.
     */
    var likes: ArrayList<BuzzListBean.Creator>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The comment layout is reused, so this fragment depends on that layout containing
        // recyclerView.
        return FragmentCommentBinding.inflate(inflater, container)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        // The adapter is created with null data and filled only in loadData.
        likeAdapter = LikeAdapter(R.layout.item_like, null)
        likeAdapter!!.bindToRecyclerView(binding.recyclerView)
        // Child clicks on a like row
        likeAdapter?.setOnItemChildClickListener(d(this, 17))
    }

    override fun loadData() {
        // The safe call skips loading quietly if initView has not created the adapter.
        likeAdapter?.setNewData(likes)
    }
}
