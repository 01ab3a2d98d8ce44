/*
 * Binds one question and its answer per row, taking the translated pair when the shared
 * ProfileViewBean has isTranslate set. questionExpanded is fixed for the adapter's lifetime, so
 * ProfileAdapter creates a new instance whenever expansion changes.
 */
package com.torrozo.app.activity.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.ProfileViewBean
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse

class QuestionAdapter(
    val viewBean: ProfileViewBean,
    val questionExpanded: Boolean,
    layoutResId: Int
) :
    BaseQuickAdapter<SearchUserBiographyQuestionResponse.Question, BaseViewHolder>(layoutResId, null) {
    override fun convert(helper: BaseViewHolder, item: SearchUserBiographyQuestionResponse.Question) {
        val tv_question = helper.c(R.id.tv_question) as TextView
        // isTranslate is read at bind time, so a change shows only after the rows are bound again.
        val textQuestion = if (viewBean.isTranslate) item.questionTranslate else item.question
        tv_question.text = textQuestion
        // Collapsed rows limit the question and the answer to one line each; expanded rows allow
        // up to 1000 lines.
        tv_question.maxLines = if(questionExpanded) 1000 else 1
        val tv_answer = helper.c(R.id.tv_answer) as TextView
        val textAnswer = if (viewBean.isTranslate) item.answerTranslate else item.answer
        tv_answer.text = textAnswer
        tv_answer.maxLines = if(questionExpanded) 1000 else 1

    }
}
