/*
 * Binds each biography question and its answer into one row of the given layout, with both texts
 * limited to a single line so that long questions or answers do not wrap.
 */
package com.torrozo.app.fragment.onboarding

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse

class OnboardingSixQuestionAdapter(
    layoutResId: Int,
    data: MutableList<SearchUserBiographyQuestionResponse.Question>?
) :
    BaseQuickAdapter<SearchUserBiographyQuestionResponse.Question, BaseViewHolder>(layoutResId, data) {

    override fun convert(
        helper: BaseViewHolder,
        item: SearchUserBiographyQuestionResponse.Question
    ) {
        (helper.c(R.id.tv_question) as TextView).run {
            text = item.question
            maxLines = 1
        }
        (helper.c(R.id.tv_answer) as TextView).run {
            text = item.answer
            maxLines = 1
        }
    }
}
