/*
 * Shows the user's biography in a text box beside a numbered list of biography questions, inside a
 * profile-editing activity. initData loads the questions from the API into the `questions` list
 * that backs the adapter and into the `answers` map, then redraws on the main thread. initView
 * seeds the bio strings from the session profile, registers for EventBus events and wires each
 * button to a `BioClickListener` with a step code. Three strings drive the text box: `initialBio`
 * from the session, `currentBio` shown in read mode, and `pendingBio` holding captured edit text.
 * `updateViewState` renders them and assumes the host activity is `EditProfileActivity`.
 */
package com.torrozo.app.fragment.profile

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.ActivityTextWatcher
import com.torrozo.app.activity.EditProfileActivity
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentBioBinding
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.SpaceItemDecoration
import app.event.BioRefreshEvent
import app.event.GenBioEvent
import app.event.InterestResetEvent
import app.api.ApiClient
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BioFragment : BaseVBFragment<FragmentBioBinding>() {
    /**
     * Set once in initView and read only as the edit-mode fallback when pendingBio is empty.
     */
    var initialBio: String? = null
    /**
     * Shown in read mode; when null or empty the hint text is shown, centred, in the text_80
     * colour.
     */
    var currentBio: String? = null
    /**
     * Filled from the edit box on OK or Cancel, or from a finished generation; in edit mode it
     * wins over initialBio.
     */
    var pendingBio: String? = null

    @JvmField
    val questions = ArrayList<SearchUserBiographyQuestionResponse.Question>()
    @JvmField
    val answers = LinkedHashMap<String, Any>()
    /**
     * Bound to the main looper so API results reach views on the UI thread; also runs the delayed
     * reload.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmField
    val questionAdapter =
        object : BaseQuickAdapter<SearchUserBiographyQuestionResponse.Question, BaseViewHolder>(R.layout.item_profile_answer, questions) {

            override fun convert(helper: BaseViewHolder, item: SearchUserBiographyQuestionResponse.Question) {
                // layoutPosition is zero-based, so the first row shows "1"; the empty-string
                // prefix turns the Int into text.
                helper.setText(R.id.tv_index, "" + (helper.layoutPosition + 1))
                helper.setText(R.id.tv_answer, item.question)
            }
        }

    override fun initData() {
        ApiClient(20).searchUserBiographyQuestions(
            { response ->
                val questions = response.data?.questions
                // When two questions share a questionId the later answer wins; null data gives an
                // empty map.
                val answers = questions.orEmpty().associate { it.questionId to it.answer }
                // Clearing first makes a repeated load replace the list rather than append to it.
                this@BioFragment.questions.clear()
                this@BioFragment.questions.addAll(questions ?: emptyList())
                this@BioFragment.answers.putAll(answers)
                // updateViewState reads the binding and the host activity, so it runs on the main
                // thread.
                handler.post {
                    updateViewState(false)
                    questionAdapter.notifyDataSetChanged()
                }
            },
            { }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBioBinding {
        val view = inflater.inflate(R.layout.fragment_bio, container, false)
        // Every required view is looked up in turn; the first missing one is reported by its id
        var id = R.id.ctl1
        run {
            // `return@run` leaves the block with `id` still naming the missing view, so the throw
            // below reports it; if et_content is absent, the message names et_content.
            val ctl1 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ctl2
            val ctl2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ctl3
            val ctl3 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ctl_loading
            // Checked for presence only; it is not passed to the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.et_content
            val etContent = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.iv_des1
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_des2
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_des_loading1
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_des_loading2
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_img
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_loading
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tv_answer_more
            val tvAnswerMore = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_edit
            val tvEdit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_edit_cancel
            val tvEditCancel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_edit_ok
            val tvEditOk = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_gen
            val tvGen = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_loading
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_tip
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root must be a NestedScrollView or this cast throws ClassCastException.
            return FragmentBioBinding(
                view as NestedScrollView,
                ctl1, ctl2, ctl3, etContent, recyclerView,
                tvAnswerMore, tvEdit, tvEditCancel, tvEditOk, tvGen
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this)

        // Both start equal; with no session profile both stay null and the hint is shown.
        initialBio = SessionState.meProfile?.biography
        currentBio = SessionState.meProfile?.biography
        updateViewState(false)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(0, ScreenUtil.dip2px(context, 20f), false))
        }
        // The click listener is set before the adapter is bound to the RecyclerView.
        questionAdapter.setOnItemClickListener(ProfileQuestionClickListener(binding.recyclerView))
        questionAdapter.bindToRecyclerView(binding.recyclerView)

        binding.tvGen.setOnClickListener {
            // Step code 0 is also used by the OK button of the answer-more dialog, so both lead to
            // the same action.
            BioClickListener(this, 0).onClick(it)
        }
        binding.etContent.addTextChangedListener(ActivityTextWatcher(this, 8))
        binding.tvEdit.setOnClickListener {
            BioClickListener(this, 1).onClick(it)
        }
        binding.tvEditOk.setOnClickListener {
            // Throws ClassCastException if the host is not EditProfileActivity.
            val editProfileActivity = activity as EditProfileActivity
            pendingBio = binding.etContent.text.toString()
            // This redraw still uses the old currentBio; the typed text becomes currentBio only on
            // the next line, before listener step 2 runs.
            updateViewState(false)

            currentBio = pendingBio
            BioClickListener(this, 2).onClick(it)
        }
        binding.tvEditCancel.setOnClickListener {
            val editProfileActivity = activity as EditProfileActivity
            // Cancel keeps the typed text in pendingBio but leaves currentBio unchanged.
            pendingBio = binding.etContent.text.toString()

            BioClickListener(this, 3).onClick(it)
        }
        binding.tvAnswerMore.setOnClickListener {
            if (activity is EditProfileActivity) {
                val act = activity as EditProfileActivity
                // With too few interests the button does nothing.
                if (!act.hasEnoughInterests()) return@setOnClickListener
                AlertDialog.Builder(it.context)
                    .setTitle(R.string.Title_Tip)
                    .setMessage(R.string.Text_GenerateBioTipTemp)
                    .setPositiveButton(R.string.Button_OK) { dialog, _ ->
                        BioClickListener(this@BioFragment, 0).onClick(it)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.Button_Cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * ctl1 and ctl2 show together when there are enough interests and ctl3 shows otherwise.
     * Gravity and colour follow currentBio even in edit mode. In edit mode, initialBio "Hi" with
     * an empty pendingBio shows "Hi".
     */
    fun updateViewState(edit: Boolean) {
        val act = activity as EditProfileActivity
        binding.ctl1.visibility = if (act.hasEnoughInterests()) View.VISIBLE else View.GONE
        binding.ctl2.visibility = if (act.hasEnoughInterests()) View.VISIBLE else View.GONE
        binding.ctl3.visibility = if (!act.hasEnoughInterests()) View.VISIBLE else View.GONE

        binding.etContent.run {
            AppLogger.d("setUpView: $currentBio")
            gravity = if (TextUtils.isEmpty(currentBio)) Gravity.CENTER_HORIZONTAL else Gravity.START
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (TextUtils.isEmpty(currentBio)) R.color.text_80 else R.color.color_5e
                )
            )
            if (edit) {
                setText(
                    if (TextUtils.isEmpty(initialBio) && TextUtils.isEmpty(pendingBio)) {
                        // The hint is set as real text, so reading etContent afterwards returns
                        // the hint string.
                        getString(R.string.Hint_NothingHere)
                    } else {
                        if (!TextUtils.isEmpty(pendingBio)) pendingBio else initialBio
                    }
                )
            } else {
                setText(if (TextUtils.isEmpty(currentBio)) getString(R.string.Hint_NothingHere) else currentBio)
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event arrives while the fragment is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InterestResetEvent) {
        // Only currentBio and the question list are reset; initialBio, pendingBio and answers keep
        // their values.
        currentBio = null
        questions.clear()
        updateViewState(false)
        questionAdapter.notifyDataSetChanged()
        // The list was just cleared, so its size is 0 here and the button is always made visible.
        binding.tvAnswerMore.visibility = if (questions.size >= 10) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BioRefreshEvent) {
        updateViewState(false)
        // After 500 ms the reload runnable runs on the main-looper handler.
        handler.postDelayed(BioLoadRunnable(this), 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GenBioEvent) {
        // Steps other than "done" and "status" are ignored.
        when (event.step) {
            "done" -> {
                currentBio = event.bio
                pendingBio = currentBio
                updateViewState(false)
            }

            "status" -> {
                // A null or false `enable` disables the generate button.
                binding.tvGen.isEnabled = event.enable == true
            }
        }
    }
}
