/*
 * Shows a centered confirm dialog that sends a batch edit of task work items for a project and
 * task, with the given list of strings. The flag is true or false depending on which button is
 * tapped. Either tap dismisses first, then issues the request through a new ApiClient(20). Of the
 * two callbacks, the first posts an EditTaskWorkItemsEvent on the default EventBus and the second
 * discards its result. The public Data and Error functions forward to the same private helpers
 * that the request lambdas use.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import android.widget.TextView
import app.api.ApiClient
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.DefaultEntity
import app.event.EditTaskWorkItemsEvent

class HskpBatchEditTipPop(
    val ctx: Context,
    val projectId: String?,
    val taskId: String?,
    val list: List<String>
) : CenterPopupView(ctx) {

    private lateinit var tvOk: TextView

    private lateinit var tvNo: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.pop_hskp_batch_edit_tip
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        tvOk = findViewById(R.id.tv_ok)
        tvNo = findViewById(R.id.tv_no)
        tvOk.setOnClickListener { onFirstButtonClick(this, it) }
        tvNo.setOnClickListener { onSecondButtonClick(this, it) }
    }


    companion object {
        private fun ignoreOkResult(entity: DefaultEntity) {}

        private fun ignoreNoResult(entity: DefaultEntity) {}

        /**
         * Both post helpers send the same event with no payload, so subscribers cannot tell which
         * button led to it; neither reads the entity.
         */
        private fun postRefreshEventOnOk(entity: DefaultEntity) {
            EventBus.getDefault().post(EditTaskWorkItemsEvent())
        }

        private fun postRefreshEventOnNo(entity: DefaultEntity) {
            EventBus.getDefault().post(EditTaskWorkItemsEvent())
        }
    

        /** OK, as the popup wires it: the batch edit with the flag set. */
        @JvmStatic
        fun onFirstButtonClick(popup: HskpBatchEditTipPop, v: View?) = with(popup) {
            // Dismissing before the call means the dialog closes whatever the request returns; the
            // callbacks use only companion helpers, not the popup's views.
            dismiss()
            ApiClient(20).batchEditTaskWorkItems(
                projectId, taskId, true, list,
                { postRefreshEventOnOk(it) },
                { ignoreOkResult(it) }
            )
        }

        /** No, as the popup wires it: the batch edit with the flag cleared. */
        @JvmStatic
        fun onSecondButtonClick(popup: HskpBatchEditTipPop, v: View?) = with(popup) {
            dismiss()
            ApiClient(20).batchEditTaskWorkItems(
                projectId, taskId, false, list,
                { postRefreshEventOnNo(it) },
                { ignoreNoResult(it) }
            )
        }

        /**
         * Calling any of these wrappers has the same effect as the matching request callback
         * above.
         */
        @JvmStatic
        fun onFirstData(entity: DefaultEntity) = postRefreshEventOnOk(entity)

        @JvmStatic
        fun onFirstError(entity: DefaultEntity) = ignoreOkResult(entity)

        @JvmStatic
        fun onSecondData(entity: DefaultEntity) = postRefreshEventOnNo(entity)

        @JvmStatic
        fun onSecondError(entity: DefaultEntity) = ignoreNoResult(entity)
    }
}
