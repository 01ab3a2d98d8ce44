/*
 * Shows the comment list for an event, following the same flow as the buzz comment fragment.
 * initView registers with the default EventBus and wires the adapter and the listeners. loadData
 * pushes the comments field into the adapter. Bus events scroll to the end or replace the data,
 * and onDestroy unregisters. The event types it matches and the source of the replacement list
 * differ.
 */
package com.torrozo.app.fragment.event

import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentCommentBinding
import com.torrozo.app.entity.EventCommentListBean
import app.event.EventFilter
import app.event.PopDismissEvent
import app.event.comment.EventCommentClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentFragment : BaseVBLazyFragment<FragmentCommentBinding>() {
    var commentAdapter: CommentAdapter? = null
    /**
     * Set from outside before loadData, which passes it to the adapter unchanged.
     */
    var comments: ArrayList<EventCommentListBean.Comment>? = null
    var targetId: String? = null
    var targetName: String? = null
    var popupView: BasePopupView? = null
    var backgroundView: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentCommentBinding.inflate(inflater, container)
    }

    override fun initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two balanced.
        EventBus.getDefault().register(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        commentAdapter = CommentAdapter(this, R.layout.item_event_comment)
        commentAdapter!!.bindToRecyclerView(binding.recyclerView)
        commentAdapter?.onItemChildLongClickListener = EventCommentClickListener(this)
        commentAdapter?.onItemChildClickListener = EventCommentClickListener(this)
    }

    override fun loadData() {
        // Requires initView to have run, since the adapter is force-unwrapped.
        commentAdapter!!.setNewData(comments)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventFilter) {
        if ("EVENT_COMMENT_SCROLL" == event.type) {
            // Throws if comments is null; an empty list yields position -1.
            binding.recyclerView.scrollToPosition(comments!!.size - 1)
        } else if ("EVENT_COMMENT_DELETE" == event.type) {
            // The new data comes from event.selectedList, and the comments field is not updated to
            // match.
            commentAdapter!!.setNewData(event.selectedList as List<EventCommentListBean.Comment>?)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PopDismissEvent?) {
        // context!! throws if this event is delivered after the fragment is detached.
        if (backgroundView != null) backgroundView!!.setBackgroundColor(ContextCompat.getColor(
            context!!, R.color.white))
    }
}
