/*
 * Adapts one untyped target to three callback roles, and the caller decides what the target really
 * is. For the RxJava Function and Consumer roles it must be a Kotlin function. For item clicks it
 * must be the RecyclerView whose context opens the question popup. The casts are unchecked, so a
 * target of the wrong kind throws ClassCastException when that role is used.
 */
package com.torrozo.app.fragment.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import com.torrozo.app.widget.ProfileViewQuestionPop
import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

class ProfileQuestionClickListener(private val target: Any?) : Function<Any?, List<*>>, OnItemClickListener, Consumer<Any?>{
    override fun apply(p0: Any): List<*> {
        // The function's result must be a List or the cast throws.
        return (target as Function1<Any?, Any?>).invoke(p0) as List<*>
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The clicked item must be a Question, or the cast throws.
        val rv = target as RecyclerView
        (adapter.getItem(position) as SearchUserBiographyQuestionResponse.Question).let {

            val bpv = ProfileViewQuestionPop(rv.context, it, true)
            bpv.popupInfo = PopupInfo().apply {
                this.C = false
            }
            bpv.show()
        }

    }

    /**
     * Whatever the function returns is discarded.
     */
    override fun accept(p0: Any?) {
        (target as Function1<Any?, Unit>).invoke(p0)
    }


}
