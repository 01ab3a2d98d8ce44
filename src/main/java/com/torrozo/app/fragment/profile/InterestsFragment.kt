/*
 * Lets the user pick interests grouped into categories while editing a profile: a grid of
 * categories chooses which interests fill a tag flow layout below it. Selection state is kept on
 * the category and interest objects themselves. Selected ids are gathered across every category to
 * show a count against a quota and to cap how many tags the visible category may take. Event bus
 * messages add a custom interest or clear all choices; registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.torrozo.app.fragment.profile

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.activity.EditProfileActivity
import com.torrozo.app.base.BaseVBFragment
import com.torrozo.app.databinding.FragmentInterestsBinding
import com.torrozo.app.entity.ListInterestCategoryResponse
import com.torrozo.app.widget.FlowLayout.TagFlowLayout
import com.torrozo.app.widget.ObservableScrollView
import com.torrozo.app.widget.ProfileCustomInterestPop
import com.lxj.xpopup.core.PopupInfo
import app.event.AddCustomInterestEvent
import app.event.InterestResetEvent
import app.api.ApiClient as HttpLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import http.HttpRequest

class InterestsFragment : BaseVBFragment<FragmentInterestsBinding>() {

    /**
     * Source of truth for selection: counts and caps are always recomputed from the select flags
     * of these objects.
     */
    val categories = ArrayList<ListInterestCategoryResponse.InterestCategory>()
    /**
     * Interests of the category on screen; this same list object is given to the tag adapter, so
     * it is refilled with clear and addAll and never reassigned.
     */
    val interests = ArrayList<ListInterestCategoryResponse.Interest>()
    private val tagAdapter = InterestTagAdapter(this,interests)
    lateinit var mCategoryAdapter: BaseQuickAdapter<ListInterestCategoryResponse.InterestCategory, BaseViewHolder>
    /**
     * Ids that were selected when showFirstCategory last ran; null until then.
     */
    var selectedIds : ArrayList<Any?>? = null

    /**
     * The request copies the loader's headers and hands success to InterestsListener with code 2.
     */
    override fun initData() {
        val loader = HttpLoader(20)
        val onSuccess = InterestsListener(this, 2)
        val onError = androidx.constraintlayout.core.state.NoOpErrorCallback(22)
        val url = "https://gateway.example" + "/api/app" + "/community/explore/edit/list-user-interest-category"
        val request = HttpRequest(url)
        request.headers.put(loader.headers as HttpHeaders)
        loader.execute(request, onSuccess, onError, ListInterestCategoryResponse::class.java, true)
    }

    /**
     * Checks each required child in turn; id always holds the last id looked up, so the exception
     * names the first view that is missing.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_interests, parent, false)
        var id = R.id.ctl1
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.iv_my_choice
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    // The root itself must be an ObservableScrollView and is passed both as the
                    // binding root and as its scrollView.
                    val scrollView = view as ObservableScrollView
                    id = R.id.tag_flow_layout
                    val tagFlowLayout = ViewBindings.findChildViewById<TagFlowLayout>(view, id)
                    if (tagFlowLayout != null) {
                        id = R.id.tv_num
                        val tvNum = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvNum != null) {
                            id = R.id.tv_tip
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                return FragmentInterestsBinding(scrollView, recyclerView, scrollView, tagFlowLayout, tvNum)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        binding.scrollView.setOnScrollListener(InterestsListener(this, 0))
        mCategoryAdapter = object : BaseQuickAdapter<ListInterestCategoryResponse.InterestCategory, BaseViewHolder>(R.layout.item_profile_interest_category, null) {

            override fun convert(holder: BaseViewHolder, item: ListInterestCategoryResponse.InterestCategory) {
                val category = item
                holder.h(R.id.tv_title, category.name)
                // A selected category gets white text, its selected icon and the purple card; the
                // count badge shows only when at least one of its interests is selected.
                holder.i(R.id.tv_title, ContextCompat.getColor(mContext, if (category.select) R.color.white else R.color.color_5e))
                holder.g(R.id.iv_img, if (category.select) category.iconSelect else category.iconNormal)
                holder.d(R.id.ctl_item, if (category.select) R.drawable.card_purple20_shadow_shape2 else R.drawable.card_ff20_shadow_shape2)
                holder.h(R.id.tv_num, category.getSelectCount().toString())
                holder.j(R.id.tv_num, category.getSelectCount() > 0)

            }
        }
        binding.recyclerView.run {
            // Four categories per row.
            layoutManager = GridLayoutManager(context, 4)
            mCategoryAdapter.bindToRecyclerView(this)
        }

        // Makes the clicked category the only selected one, then shows its interests and rebuilds
        // the tag selection from their flags; with flags false, true, true the selected set is {1,
        // 2}.
        mCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            categories.forEach {
                it.select = false
            }
            categories[position].select = true
            adapter.notifyDataSetChanged()

            interests.clear()
            categories[position].interests?.apply {
                interests.addAll(this)
            }
            val selectedList = ArrayList<Int>()
            interests.forEachIndexed { index, interest ->
                if(interest.select){
                    selectedList.add(index)
                }
            }
            tagAdapter.setSelectedList(selectedList.toMutableSet())
            updateCount()
            // Runs after updateCount and recomputes the same selected set before setting the cap.
            updateMaxSelectCount()
            // The custom category asks for an interest of the resident's own.
            if (categories[position].categoryType == "customize") {
                ProfileCustomInterestPop(requireContext()).apply { popupInfo = PopupInfo() }.show()
            }
        }
        binding.tagFlowLayout.run {
            adapter = tagAdapter
            // Tag taps go to InterestsListener with code 1.
            setOnSelectListener(InterestsListener(this@InterestsFragment, 1))

        }


    }

    fun updateCount(){
        binding.run {
            // Shows overall selections against the quota, e.g. "3/20"; 20 is used when
            // moduleResource or maximumInterest is null.
            tvNum.text = "${getSelectedInterestIds().size}/${SessionState.moduleResource?.maximumInterest ?: 20}"
        }
        // Stops here when the fragment has no activity; an activity of another type makes the cast
        // throw.
        val parent = activity as EditProfileActivity? ?: return
        parent.updateSaveButtonState()
    }

    /**
     * Counts selections in every category, not just the one shown; the filter before flatMap
     * guarantees the non-null interests that !! relies on.
     */
    fun getSelectedInterestIds(): ArrayList<Any?> {
        return categories.filter { !it.interests.isNullOrEmpty() }
                .flatMap { it.interests!! }
                .filter { it.select }
                .mapTo(ArrayList<Any?>()) { it.interestId }
    }

    /**
     * Shows the first category's interests with their saved selection; with no categories the tag
     * list is left empty, but the count and cap are still refreshed.
     */
    fun showFirstCategory(){
        selectedIds =  getSelectedInterestIds()
        interests.clear()
        categories.apply {
            if(isNotEmpty()) {
                get(0).interests?.apply {
                    interests.addAll(this)
                }

                val selectedList = ArrayList<Int>()
                interests.forEachIndexed { index, interest ->
                    if(interest.select){
                        selectedList.add(index)
                    }
                }
                tagAdapter.setSelectedList(selectedList.toMutableSet())

            }
        }
        updateCount()
        updateMaxSelectCount()
    }


    /**
     * Lets this category keep its own selected tags plus whatever quota is left. With a quota of
     * 20, 18 selected overall and 3 of them here: 20 - 18 = 2, then 3 + 2 = 5 tags allowed here.
     * With 20 or more selected, num clamps to 0 and is passed through unchanged.
     */
    fun updateMaxSelectCount(){
        val selectedList = ArrayList<Int>()
        interests.forEachIndexed { index, interest ->
            if(interest.select){
                selectedList.add(index)
            }
        }
        tagAdapter.setSelectedList(selectedList.toMutableSet())
        // Tags already selected here stay selectable, plus whatever is left of the overall quota
        var num = SessionState.moduleResource?.maximumInterest ?: 20
        num = num - getSelectedInterestIds().size
        if(num < 0){
            num = 0
        }
        if( num != 0){
            num = selectedList.size + num
        }
        binding.tagFlowLayout.setMaxSelectCount(num)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddCustomInterestEvent) {
        // Events with a null or empty id are ignored.
        if(!TextUtils.isEmpty(event.interestId)) {
            // A custom interest goes into the "customize" category, which is then shown as the tag list
            val category = categories.find { it.categoryType == "customize" }
            if (category != null && category.interests == null) {
                category.interests = ArrayList<ListInterestCategoryResponse.Interest>()
            }
            // With no customize category, the interest goes into a new list that only the tag list
            // ever sees.
            val list = category?.interests as MutableList<ListInterestCategoryResponse.Interest>? ?: ArrayList()
            list.add(ListInterestCategoryResponse.Interest(event.interestId ?: "", "",event.name ?: "",true))
            interests.clear()
            interests.addAll(list)
            // Refreshes the category grid so the badge counts include the new interest.
            mCategoryAdapter.notifyDataSetChanged()
            updateCount()
            updateMaxSelectCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InterestResetEvent) {
        // Clears every interest's flag in all categories; toMutableList copies only the list, so
        // the flags are cleared on the shared interest objects.
        categories.filter { !it.interests.isNullOrEmpty() }.flatMap { it.interests!!.toMutableList() }.forEach { it.select = false }
        categories.forEach { it.select = false }
        categories.apply {
            if(isNotEmpty()){
                get(0).select = true
            }
        }
        mCategoryAdapter.notifyDataSetChanged()

        // Selects the first category in the grid and then shows its interests through
        // showFirstCategory.
        showFirstCategory()
    }
}
