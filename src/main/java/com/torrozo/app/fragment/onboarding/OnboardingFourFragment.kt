/*
 * Runs the onboarding step where the user answers biography questions. loadData fetches the user's
 * biography questions, and OnboardingFourCallback with code 0 receives the result. Choices appear
 * in a list bound to mAdapter, and answered questions appear in a numbered list bound to
 * mQuestionAdapter. Every change to a choice or to the custom input should be followed by
 * updateSubmitButton, which recomputes selectedTitle and enables submit only when a choice is
 * picked or the custom box is checked with non-blank text. addBiographyQuestion posts to the
 * onboarding endpoint, optionally naming a skipped question, and OnboardingFourCallback with code
 * 2 receives the response.
 */
package com.torrozo.app.fragment.onboarding

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.SessionAccessor
import com.torrozo.app.activity.ActivityTextWatcher
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentOnboardingFourBinding
import com.torrozo.app.entity.AddUserBiographyQuestionResponse
import com.torrozo.app.entity.ChoiceViewBean
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.SpaceItemDecoration
import logging.AppLogger

/**
 * Onboarding 第4步：简介问题
 */
class OnboardingFourFragment : BaseVBLazyFragment<FragmentOnboardingFourBinding>() {
    /**
     * Only its questionId is read here, and only when addBiographyQuestion is called with isSkip
     * true.
     */
    @JvmField
    var currentQuestion: SearchUserBiographyQuestionResponse.Question? = null // 当前问题
    /**
     * Not set directly; updateSubmitButton rewrites it and leaves it null when no choice is
     * selected.
     */
    @JvmField
    var selectedTitle: String? = null // 选中的选项标题
    /**
     * Order matters: updateSubmitButton takes the first selected entry, so with several selected
     * the earliest wins.
     */
    @JvmField
    val choiceList = arrayListOf<ChoiceViewBean>() // 选项列表

    /**
     * Created with null data, so items must be supplied after it is bound to rcvAnswer.
     */
    val mAdapter = object : BaseQuickAdapter<ChoiceViewBean, BaseViewHolder>(R.layout.item_profile_choice, null) {
        override fun convert(helper: BaseViewHolder, item: ChoiceViewBean) {
            helper.a(R.id.view_top)
            helper.h(R.id.tv_title, item.title)
            helper.e(R.id.checkbox, item.select)
        }
    }

    /**
     * Its size alone decides hasEnoughAnswers.
     */
    val answerList = arrayListOf<SearchUserBiographyQuestionResponse.Question>()
    val mainHandler = Handler(Looper.getMainLooper())

    val mQuestionAdapter =
        object : BaseQuickAdapter<SearchUserBiographyQuestionResponse.Question, BaseViewHolder>(R.layout.item_profile_answer, null) {
            override fun convert(helper: BaseViewHolder, item: SearchUserBiographyQuestionResponse.Question) {
                // layoutPosition is zero-based, so the first row shows "1" and the third shows
                // "3".
                helper.h(R.id.tv_index, (helper.layoutPosition + 1).toString())
                helper.h(R.id.tv_answer, item.question)
            }
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // The root is inflated unattached, and it must be a NestedScrollView or the cast when
        // building the binding throws.
        val view = inflater.inflate(R.layout.fragment_onboarding_four, container, false)

        // 按顺序查找必需的子View，缺失时抛出异常
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Required views are checked one after another, and the first missing ID is named in the
        // thrown NullPointerException.
        val ctl2 = requireChild<ConstraintLayout>(R.id.ctl2)
        val ctl3 = requireChild<ConstraintLayout>(R.id.ctl3)
        requireChild<ConstraintLayout>(R.id.ctl_custom)
        val etCheckbox = requireChild<CheckBox>(R.id.et_checkbox)
        val etCustom = requireChild<EditText>(R.id.et_custom)
        requireChild<ImageView>(R.id.iv_img)
        val rcvAnswer = requireChild<RecyclerView>(R.id.rcv_answer)
        val rcvQuestion = requireChild<RecyclerView>(R.id.rcv_question)
        val tvChange = requireChild<TextView>(R.id.tv_change)
        val tvContent = requireChild<TextView>(R.id.tv_content)
        val tvSaveLater = requireChild<TextView>(R.id.tv_save_later)
        requireChild<TextView>(R.id.tv_subTitle)
        requireChild<TextView>(R.id.tv_tip)
        requireChild<TextView>(R.id.tv_tip2)
        requireChild<TextView>(R.id.tv_title)
        val tvUpdate = requireChild<TextView>(R.id.tv_update)
        val viewProgress = requireChild<View>(R.id.view_progress)
        requireChild<ImageView>(R.id.view_progress_bg)

        return FragmentOnboardingFourBinding(
            view as NestedScrollView,
            ctl2,
            ctl3,
            etCheckbox,
            etCustom,
            rcvAnswer,
            rcvQuestion,
            tvChange,
            tvContent,
            tvSaveLater,
            tvUpdate,
            viewProgress
        )
    }

    /**
     * 初始化
     */
    override fun initView() {
        // 底部按钮
        binding.tvSaveLater.setOnClickListener(OnboardingFourClickListener(this, 0)) // 稍后再说

        // 问题区域
        binding.rcvQuestion.apply {
            layoutManager = LinearLayoutManager(context)
            // The 20dp gap is converted to pixels for the current screen density before the
            // decoration is built.
            addItemDecoration(SpaceItemDecoration(0, ScreenUtil.dip2px(context, 20f), false))
            // The adapter is bound only after the layout manager and decoration are in place.
            mQuestionAdapter.bindToRecyclerView(this)
        }
        binding.etCheckbox.setOnCheckedChangeListener(OnboardingFourCheckedListener(this)) // 自定义选项的选中状态
        binding.etCustom.addTextChangedListener(ActivityTextWatcher(this, 7)) // 自定义输入的文本监听

        // 选项区域
        binding.rcvAnswer.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter.bindToRecyclerView(this)
            mAdapter.setOnItemChildClickListener(
                androidx.camera.camera2.interop.e(23, mAdapter, this@OnboardingFourFragment)
            )
        }

        binding.tvChange.setOnClickListener(OnboardingFourClickListener(this, 1)) // 切换问题
        binding.tvUpdate.setOnClickListener(OnboardingFourClickListener(this, 2)) // 提交
    }

    override fun loadData() {
        AppLogger.d("startLoad: 4")
        // Requests the current session user's biography questions; on success
        // OnboardingFourCallback with code 0 is invoked, and errors go to a NoOpErrorCallback.
        ApiClient(20).searchUserBiographyByUser(
            SessionAccessor.getUserId(),
            OnboardingFourCallback(this, 0),
            androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        )
    }

    /**
     * 更新提交按钮状态，只有当选中了选项或勾选自定义且有输入时才启用
     */
    fun updateSubmitButton() {
        // Example: choices A (unselected), B (selected) and C (selected) give "B"; with none
        // selected the result is null.
        selectedTitle = choiceList.firstOrNull { it.select }?.title
        // Either condition is enough. Example: no choice selected, box checked and text "  " trims
        // to empty, so submit is disabled; text " hi " enables it.
        binding.tvUpdate.isEnabled = !selectedTitle.isNullOrEmpty() ||
                (binding.etCheckbox.isChecked && binding.etCustom.text.toString().trim().isNotEmpty())

        // The background follows the enabled state just computed, so both stay in step.
        binding.tvUpdate.setBackgroundResource(if (binding.tvUpdate.isEnabled) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
    }

    fun hasEnoughAnswers(): Boolean {
        // At least three answers are needed; two gives false.
        return answerList.size >= 3
    }

    /**
     * 添加简介问题，跳过时带上当前问题的ID
     */
    fun addBiographyQuestion(isSkip: Boolean) {
        val client = ApiClient(20)
        // When not skipping, the ID is left blank so the check below adds nothing; when skipping
        // with no currentQuestion it is null and is also left out.
        val questionId = if (isSkip) currentQuestion?.questionId else ""
        val url = "https://gateway.example" + "/api/app" + "/service/onboarding/add-user-biography-question"
        val params = HashMap<String, String?>()
        // The result is an empty body for a normal submit, or one entry, skippedQuestionId, for a
        // skip.
        if (!TextUtils.isEmpty(questionId)) {
            params["skippedQuestionId"] = questionId
        }
        // The response is parsed as AddUserBiographyQuestionResponse and passed to
        // OnboardingFourCallback with code 2; the accompanying lambda calls UiUtils.cancel().
        client.postRequest(
            url,
            OnboardingFourCallback(this, 2),
            { UiUtils.cancel() },
            AddUserBiographyQuestionResponse::class.java,
            com.google.android.gms.measurement.internal.CommonUtil.jsonBody(params),
            true,
            true
        )
    }
}
