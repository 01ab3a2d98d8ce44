/*
 * Shows one biography question in a centred popup, with its choices as checkable rows plus a
 * free-text custom answer, and sends the user's answer. onCreate binds the views and listeners and
 * then calls setUpView, which fills the rows and custom field from question. The row listener, the
 * checkbox and the text watcher keep one answer source active at a time, and each of them calls
 * changeUpdateBtnStatus to enable or disable the update button. Static companion handlers run the
 * button clicks and network callbacks on the popup passed to them, showing and cancelling a
 * progress indicator around the requests.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.AddUserBiographyQuestionResponse
import com.torrozo.app.entity.ChoiceViewBean
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import com.torrozo.app.utils.UiUtils
import app.event.BioRefreshEvent

/**
 * isView picks the mode: true shows the delete and update buttons, false shows the change and OK
 * buttons.
 */
class ProfileViewQuestionPop(var ctx: Context, var question: SearchUserBiographyQuestionResponse.Question, var isView: Boolean) : CenterPopupView(ctx){

    /**
     * These lateinit views are assigned in onCreate, so reading them before that throws.
     */
    lateinit var tvContent : TextView
    lateinit var tvDelete : TextView
    lateinit var tvUpdate : TextView
    lateinit var recyclerView: RecyclerView
    lateinit var etCustom: EditText
    lateinit var etCheckbox: CheckBox
    /**
     * Holds the rows for the current question and is rebuilt on every setUpView call.
     */
    private val mChoiceList = arrayListOf<ChoiceViewBean>()
    /**
     * The answer last derived from the selected row, or null when no row is selected.
     */
    private var mAnswer: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_profile_view_question
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()

        tvContent = findViewById(R.id.tv_content)
        tvDelete = findViewById(R.id.tv_delete)
        tvUpdate = findViewById(R.id.tv_update)
        recyclerView = findViewById(R.id.recyclerView)
        etCustom = findViewById(R.id.et_custom)
        etCheckbox = findViewById(R.id.et_checkbox)

        // Checking the custom box clears every row selection, so a chosen row and a custom answer
        // are never active together.
        etCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mAdapter.data.forEach { it.select = false }
                mAdapter.notifyDataSetChanged()
            }
            changeUpdateBtnStatus()
        }
        etCustom.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The checkbox tracks whether the trimmed text is non-blank. Typing "  " leaves it
                // unchecked, and typing "x" checks it, which also fires the listener above.
                etCheckbox.isChecked = s.toString().trim().isNotEmpty()
                if (etCheckbox.isChecked) {
                    mAdapter.data.forEach { it.select = false }
                }
                mAdapter.notifyDataSetChanged()
                changeUpdateBtnStatus()
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        with(mAdapter) {
            bindToRecyclerView(this@ProfileViewQuestionPop.recyclerView)
            setOnItemChildClickListener { adapter, view, position -> onChoiceItemChildClick(this, this@ProfileViewQuestionPop, adapter, view, position) }
        }

        tvDelete.setOnClickListener { onFirstButtonClick(this, it) }

        tvUpdate.setOnClickListener { onSecondButtonClick(this, it) }

        setUpView()
    }

    /**
     * The button is enabled by a selected row, or else by a checked box with non-blank custom
     * text. For example, with no row selected, a checked box and the text " hi " trim to "hi", so
     * the button is enabled.
     */
    private fun changeUpdateBtnStatus() {
        mAnswer = mChoiceList.firstOrNull { it.select }?.title
        val isEnable = if (!mAnswer.isNullOrEmpty()) true else etCheckbox.isChecked && !etCustom.text.toString().trim().isNullOrEmpty()

        tvUpdate.isEnabled = isEnable
        tvUpdate.setBackgroundResource(if (isEnable) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
    }

    /**
     * Both button labels depend on isView, so the same popup serves viewing and choosing.
     */
    private fun setUpView() {
        mChoiceList.clear()
        tvDelete.text = context.getString(if (isView) R.string.Profile_ViewQuestionPop_DeleteBtn else R.string.Profile_ViewQuestionPop_ChangeBtn)
        tvUpdate.text = context.getString(if (isView) R.string.Profile_ViewQuestionPop_UpdateBtn else R.string.Button_Ok)
        tvContent.text = question.question
        // Each choice becomes a row, pre-selected when it equals the stored answer.
        question.choices.forEach {
            mChoiceList.add(ChoiceViewBean(it, (it == question.answer)))
        }
        // An answer that matches none of the choices is shown as a custom answer
        val find = question.choices.find { it == question.answer }
        // For choices ["A","B"], answer "C" checks the box and puts "C" in the field. Answer "A"
        // selects row A and clears the field.
        if (!question.answer.isNullOrEmpty() && find == null) {
            etCheckbox.isChecked = true
            etCustom.setText(question.answer)
        } else {
            etCheckbox.isChecked = false
            etCustom.setText("")
        }
        mAdapter.setNewData(mChoiceList)

        changeUpdateBtnStatus()
    }

    /**
     * A property initializer, so it runs at construction and exists before onCreate binds it.
     */
    private val mAdapter = object : BaseQuickAdapter<ChoiceViewBean, BaseViewHolder>(R.layout.item_profile_choice, null) {
        override fun convert(helper: BaseViewHolder, item: ChoiceViewBean) {
            // Only a click on view_top is reported to onChoiceItemChildClick, so only that area
            // selects a row.
            helper.addOnClickListener(R.id.view_top)
            helper.setText(R.id.tv_title, item.title)
            helper.setChecked(R.id.checkbox, item.select)
        }
    }

    companion object {
        /** A choice row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onChoiceItemChildClick(choiceAdapter: BaseQuickAdapter<*, *>, pop: ProfileViewQuestionPop, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val bean = choiceAdapter.getItem(position) as ChoiceViewBean?
            if (view?.id == R.id.view_top) {
                // Single selection: every row is cleared before the tapped one is set. Unchecking
                // the box leaves any custom text in the field, but that text is then ignored when
                // sending.
                choiceAdapter.data.forEach { (it as ChoiceViewBean).select = false }
                bean?.select = true
                pop.etCheckbox.isChecked = false
                choiceAdapter.notifyDataSetChanged()
                pop.changeUpdateBtnStatus()
            }
        }
    

        /** Delete (viewing) or change (choosing), as the popup wires it. */
        @JvmStatic
        fun onFirstButtonClick(popup: ProfileViewQuestionPop, v: View?) = with(popup) {
            // In view mode the popup closes before the removal request. A success only posts a
            // refresh event, and a failure goes to onFirstError.
            if (isView) {
                dismiss()
                ApiClient(20).postRequest(
                    "https://gateway.example/api/app/community/explore/edit/remove-user-biography-question",
                    { it: DefaultEntity -> onRequestData(it) },
                    { it: DefaultEntity -> onFirstError(it) },
                    DefaultEntity::class.java,
                    com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("questionId", question.questionId)),
                    true,
                    true
                )
            } else {
                // This progress indicator is closed by onQuestionAdded or onSecondError.
                UiUtils.showProgress(context)
                ApiClient(20).addUserBiographyQuestion(
                    question.questionId,
                    { response: AddUserBiographyQuestionResponse -> onQuestionAdded(this, response) },
                    { it: DefaultEntity -> onSecondError(it) }
                )
            }
        }

        /** Update or OK, as the popup wires it: sends the chosen or custom answer. */
        @JvmStatic
        fun onSecondButtonClick(popup: ProfileViewQuestionPop, v: View?) = with(popup) {
            UiUtils.showProgress(context)
            // Custom text is sent only when the box is checked and the text is non-blank.
            // Otherwise the selected row's title is sent, which is null when no row is selected.
            if (!etCheckbox.isChecked || etCustom.text.toString().trim().isEmpty())
                mAnswer = mChoiceList.firstOrNull { it.select }?.title
            else
                mAnswer = etCustom.text.toString().trim()
            ApiClient(20).postRequest(
                "https://gateway.example/api/app/community/explore/edit/answer-user-biography-question",
                { it: DefaultEntity -> onDefaultEntityData(this, it) },
                { it: DefaultEntity -> onThirdError(it) },
                DefaultEntity::class.java,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.s("questionId", question.questionId, "answer", mAnswer)),
                true,
                true
            )
        }

        /** The removal's success: the biography refreshes. */
        @JvmStatic
        fun onRequestData(entity: DefaultEntity?) {
            // Listeners for BioRefreshEvent are expected to reload the biography. The popup is
            // already dismissed by this point.
            EventBus.getDefault().post(BioRefreshEvent())
        }

        /** The new question arrived: the view is rebuilt from it. */
        @JvmStatic
        fun onQuestionAdded(popup: ProfileViewQuestionPop, response: AddUserBiographyQuestionResponse) = with(popup) {
            UiUtils.cancel()
            // When data is null, the progress indicator is still cancelled, but the popup keeps
            // the old question.
            response.data?.let {
                // Replacing question and rerunning setUpView rebuilds the rows and custom field.
                // isView is unchanged, so the change and OK labels stay.
                question = it
                setUpView()
            }
        }

        /** The answer was saved. */
        @JvmStatic
        fun onDefaultEntityData(popup: ProfileViewQuestionPop, entity: DefaultEntity?) = with(popup) {
            // The progress indicator is cancelled before the popup closes, and the refresh event
            // is posted last.
            UiUtils.cancel()
            dismiss()
            EventBus.getDefault().post(BioRefreshEvent())
        }

        @JvmStatic
        fun onFirstError(entity: DefaultEntity?) {
        }

        @JvmStatic
        fun onSecondError(entity: DefaultEntity?) {
            // This only cancels the progress indicator, so the popup stays open with its previous
            // state.
            UiUtils.cancel()
        }

        @JvmStatic
        fun onThirdError(entity: DefaultEntity?) {
            // A failed save leaves the popup open with the user's selection intact, so the answer
            // can be sent again.
            UiUtils.cancel()
        }
    }
}
