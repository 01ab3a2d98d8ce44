/*
 * Shows a centered popup that steps through a user's biography questions one at a time, starting
 * at the given position. isTranslate picks between the original and the translated question and
 * answer. setUpView repaints the index, the texts and Next's enabled state from position. onCreate
 * binds the views and then calls it once. Next advances position and repaints, and Close
 * dismisses.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse

class ProfileViewAnswerPop(
    ctx: Context,
    questions: MutableList<SearchUserBiographyQuestionResponse.Question>?,
    position: Int,
    isTranslate: Boolean
) : CenterPopupView(ctx) {
    var ctx: Context
    lateinit var tvClose: TextView
    lateinit var tvQuestion: TextView
    lateinit var tvAnswer: TextView
    lateinit var tvNext: TextView
    lateinit var tvIndex: TextView

    var isTranslate = isTranslate
    var questions = questions
    var position = position

    init {
        this.ctx = ctx
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_profile_view_answer
    }

    private fun setUpView() {
        // The index shown starts at 1, so position 0 shows "1".
        tvIndex.text = (position + 1).toString()
        // A null list leaves the texts empty. A non-null list with a position outside 0..size-1
        // throws IndexOutOfBoundsException, so the starting position must be in range.
        tvQuestion.text =
            if (isTranslate) questions?.get(position)?.questionTranslate else questions?.get(position)?.question
        tvAnswer.text =
            if (isTranslate) questions?.get(position)?.answerTranslate else questions?.get(position)?.answer
        // Next stays enabled only while a later question exists. With 3 questions, position 1
        // gives 1 < 2, enabled, and position 2 gives 2 < 2, disabled. A null list gives 0 < -1,
        // disabled.
        tvNext.isEnabled = position < (questions?.size ?: 0) - 1
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        tvNext = findViewById(R.id.tv_next)
        tvClose = findViewById(R.id.tv_close)
        tvQuestion = findViewById(R.id.tv_question)
        tvAnswer = findViewById(R.id.tv_answer)
        tvIndex = findViewById(R.id.tv_index)
        tvNext.setOnClickListener { onFirstButtonClick(this, it) }
        tvClose.setOnClickListener { onSecondButtonClick(this, it) }
        setUpView()
    }


    companion object {
        /** Next: shows the following question. */
        @JvmStatic
        fun onFirstButtonClick(popup: ProfileViewAnswerPop, v: View?) = with(popup) {
            // Disabling Next on the last question keeps position inside the list.
            position++
            setUpView()
        }

        /** Close. */
        @JvmStatic
        fun onSecondButtonClick(popup: ProfileViewAnswerPop, v: View?) {
            popup.dismiss()
        }
    }
}
