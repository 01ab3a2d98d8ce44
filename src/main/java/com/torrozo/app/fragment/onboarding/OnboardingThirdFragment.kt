/*
 * Lets the user pick interests on two levels: a four-column grid of categories, and a tag flow
 * showing the interests of the one highlighted category. Selection lives on the Interest and
 * InterestCategory objects loaded from the server. The flat interests list behind the tags holds
 * the same objects as one category's list, so its select flags write straight back into
 * categories. After each change updateSelectionState recounts selected ids across all categories
 * and reports to OnboardingFillInActivity, while updateTagFlow caps further tag picks; EventBus
 * events add a custom interest or reset every pick.
 */
package com.torrozo.app.fragment.onboarding

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import logging.AppLogger
import app.api.ApiClient
import app.event.AddCustomInterestEvent
import app.event.InterestResetEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.base.BaseVBLazyFragment
import com.torrozo.app.databinding.FragmentOnboardingThirdBinding
import com.torrozo.app.entity.ListInterestCategoryResponse
import com.torrozo.app.entity.ListInterestCategoryResponse.Interest
import com.torrozo.app.entity.ListInterestCategoryResponse.InterestCategory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnboardingThirdFragment : BaseVBLazyFragment<FragmentOnboardingThirdBinding>() {

    /**
     * Assigned in initView; the load callback and the event handlers use it, and touching it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var mCategoryAdapter: BaseQuickAdapter<InterestCategory, BaseViewHolder>

    val categories = arrayListOf<InterestCategory>()
    /**
     * tagAdapter is built over this same list instance, so the list is only ever cleared and
     * refilled, never reassigned.
     */
    val interests = arrayListOf<Interest>()
    private val tagAdapter: SelectableInterestTagAdapter = SelectableInterestTagAdapter(this, interests)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentOnboardingThirdBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        binding.tvSaveLater.setOnClickListener {
            findNavController().navigate(R.id.action_onboardingThirdFragment_to_onboardingFourthFragment)
        }
        mCategoryAdapter = object : BaseQuickAdapter<InterestCategory, BaseViewHolder>(
            R.layout.item_profile_interest_category,
            null
        ) {
            // Each styling choice switches on item.select: white or color_5e title colour,
            // iconSelect or iconNormal, and one of two card drawables; the selected-interest count
            // is passed together with whether it is above zero.
            override fun convert(helper: BaseViewHolder, item: InterestCategory) {
                helper.h(R.id.tv_title, item.name)
                helper.i(
                    R.id.tv_title,
                    ContextCompat.getColor(mContext, if (item.select) R.color.white else R.color.color_5e)
                )
                helper.g(R.id.iv_img, if(item.select) item.iconSelect else item.iconNormal)
                helper.d(
                    R.id.ctl_item,
                    if (item.select) R.drawable.card_purple20_shadow_shape2 else R.drawable.card_ff20_shadow_shape2
                )
                helper.h(R.id.tv_num, "${item.getSelectCount()}")
                helper.j(R.id.tv_num, item.getSelectCount() > 0)
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 4)
        mCategoryAdapter.bindToRecyclerView(binding.recyclerView)
        // Tapping the highlighted category does nothing; otherwise the highlight moves by name
        // match, so two categories sharing a name would both light up.
        mCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? InterestCategory
            if (item == null || item.select) return@setOnItemClickListener

            mCategoryAdapter.data.forEach {
                it.select = it.name == item.name
            }
            mCategoryAdapter.notifyDataSetChanged()

            // The tag list is refilled in place with the tapped category's interests; a category
            // with null interests shows no tags.
            interests.clear()
            interests.addAll(item.interests ?: mutableListOf())
            updateTagFlow()
        }

        binding.tagFlowLayout.adapter = tagAdapter
        // selectPosSet holds positions in the shown tag list only, so flags in other categories
        // stay untouched; the grid is redrawn so its per-category counts follow.
        binding.tagFlowLayout.setOnSelectListener { selectPosSet ->
            interests.forEachIndexed { index, interest ->
                interest.select = selectPosSet.contains(index)
            }
            mCategoryAdapter.notifyDataSetChanged()
            updateSelectionState()
            updateTagFlow()
        }
    }

    override fun loadData() {
        AppLogger.d("startLoad: 3")

        val api = ApiClient()
        val request = http.HttpRequest("https://gateway.example" + "/api/app" + "/service/onboarding/list-user-interest-category")
        request.headers.put(api.headers)
        // On success the first category is preselected and its interests become the tag list; a
        // null category list or a failed request leaves the screen unchanged.
        api.execute(request, { response ->
            response.data?.interestCategories?.let { items ->
                categories.clear()
                categories.addAll(items)
                categories.firstOrNull()?.select = true

                mCategoryAdapter.setNewData(categories)
                updateSelectionState()
                reloadInterests()
            }
        }, {}, ListInterestCategoryResponse::class.java, true)
    }

    /**
     * Without moduleResource the maximum is 20 and the minimum 3; for example, 2 picks show 2/20
     * and pass false to updateNextButton, while 3 picks pass true.
     */
    fun updateSelectionState() {
        val selectedCount = getSelectedInterestIds().size
        binding.tvNum.text = "$selectedCount/${SessionState.moduleResource?.maximumInterest ?: 20}"
        (activity as OnboardingFillInActivity?)?.updateNextButton(
            2,
            getSelectedInterestIds().size >= (SessionState.moduleResource?.minimumInterest ?: 3)
        )
    }

    /**
     * Covers every category, not just the shown one, and yields one entry per selected Interest
     * object, null ids included.
     */
    internal fun getSelectedInterestIds(): List<String?> {
        return categories
            .filter { !it.interests.isNullOrEmpty() }
            .flatMap { it.interests!! }
            .filter { it.select }
            .map { it.interestId }
    }

    /**
     * Resets the tag list to the first category's interests, matching the preselection in loadData
     * and the reset handler, and restores tag checks from the stored flags.
     */
    fun reloadInterests() {
        val selectedInterestIds = getSelectedInterestIds()

        interests.clear()
        if (categories.isNotEmpty()) {
            interests.addAll(categories[0].interests ?: mutableListOf())

            tagAdapter.setSelectedList(interests.mapIndexedNotNull { index, interest ->
                if (interest.select) index else null
            }.toSet())
        }
        updateSelectionState()
        updateTagFlow()
    }

    /**
     * Limits further tag picks to what the overall maximum allows: with a maximum of 20, 18 picks
     * overall and 3 of them in this category, left is 2, so up to 5 tags can be checked here.
     */
    fun updateTagFlow() {
        val selectedIndices = interests.mapIndexedNotNull { index, interest ->
            if (interest.select) index else null
        }
        tagAdapter.setSelectedList(selectedIndices.toSet())

        var left =
            (SessionState.moduleResource?.maximumInterest ?: 20) - getSelectedInterestIds().size
        // Clamped because the total can pass the maximum, for example when a custom interest is
        // added without any check against it.
        if (left < 0) left = 0
        // When no picks are left, 0 is passed instead of the current count.
        binding.tagFlowLayout.setMaxSelectCount(if (left != 0) selectedIndices.size + left else 0)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddCustomInterestEvent) {
        // Events whose id is null or empty are ignored.
        if (!TextUtils.isEmpty(event.interestId)) {
            // With no "customize" category the new interest goes into a fresh list. It is then
            // shown as tags but not counted by getSelectedInterestIds.
            val category = categories.find { it.categoryType == "customize" }
            // A customize category arriving with null interests gets a list attached first, so the
            // new interest is kept in categories and counted.
            if (category != null && category.interests == null) {
                category.interests = ArrayList<Interest>()
            }
            val selectedInterests = category?.interests as MutableList<Interest>? ?: mutableListOf()
            // Built from the event's id and name, with null values turned into empty strings.
            selectedInterests.add(
                Interest(
                    event.interestId ?: "", "", event.name ?: "", true
                )
            )
            // The tags now show the list the interest went into, whichever category the grid
            // highlights.
            interests.clear()
            interests.addAll(selectedInterests)

            mCategoryAdapter.notifyDataSetChanged()
            updateSelectionState()
            updateTagFlow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InterestResetEvent) {
        // Clears every interest flag and category highlight, then highlights the first category as
        // loadData does; reloadInterests then refreshes the tags, the count and the cap.
        categories.filter { !it.interests.isNullOrEmpty() }.flatMap { it.interests!! }.forEach {
            it.select = false
        }
        categories.forEach {
            it.select = false
        }
        categories.firstOrNull()?.select = true
        mCategoryAdapter.notifyDataSetChanged()
        reloadInterests()
    }
}
