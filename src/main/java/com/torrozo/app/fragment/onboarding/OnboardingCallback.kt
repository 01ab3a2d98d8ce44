/*
 * Handles the results of several onboarding API requests for an interest-picking fragment, and
 * also listens for tag selections there. The constructor's kind decides what onData does with the
 * response. Kinds 0 and 3 close the UI and navigate away. Kind 2 takes the category list, orders
 * it, gives each category its icons and stores it in the fragment. It then starts a user-interest
 * request whose result comes back to a new instance with kind 4. That instance falls into the else
 * branch and marks each interest as selected or not. This order matters because the else branch
 * only reads fragment.categories, so it works on whatever kind 2 has already added.
 */
package com.torrozo.app.fragment.onboarding

import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import callback.DataCallback
import com.torrozo.app.R
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.entity.ListInterestCategoryResponse
import com.torrozo.app.entity.ListInterestResponse
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.FlowLayout.TagFlowLayout
import app.event.BioRefreshEvent

/**
 * The fragment is shared state: onData fills its categories, and onSelected changes its interests,
 * so each call needs an attached fragment.
 */
class OnboardingCallback(
    private val fragment: OnboardingThirdFragment,
    private val kind: Int
) : DataCallback<Any>, TagFlowLayout.OnSelectListener {
    override fun onData(data: Any?) {
        // Kinds 0 and 3 ignore data; kind 2 casts it to ListInterestCategoryResponse and every
        // other kind casts it to ListInterestResponse, so a mismatched payload throws
        // ClassCastException.
        when (kind) {
            0 -> {
                UiUtils.cancel()
                SwitchToActivityUtil.navToHomePage(fragment.context, true)
            }
            2 -> {
                val result = data as ListInterestCategoryResponse
                // The list is cast to a mutable list so it can be reordered in place; it is null
                // when data or its categories are missing, and then no categories are added but
                // the interest request below still runs.
                val list = result.data?.interestCategories as MutableList<ListInterestCategoryResponse.InterestCategory>?
                if (list != null) {
                    // The custom category always goes last; it is created when the server sends none
                    val customCategory = list.find { it.categoryType == "customize" }
                    if (customCategory != null) {
                        // Removing and then adding the category moves it to the end, for example
                        // [customize, food, music] becomes [food, music, customize].
                        list.remove(customCategory)
                        list.add(customCategory)
                    } else {
                        list.add(
                            ListInterestCategoryResponse.InterestCategory(
                                null,
                                fragment.getString(R.string.Label_Customize),
                                "customize",
                                0,
                                false,
                                0
                            )
                        )
                    }
                    // Each category gets a normal icon and a selected icon, chosen by the same
                    // type strings; an unknown type gets 0 for both.
                    list.forEach {
                        it.iconNormal =
                            when (it.categoryType) {
                                "celebrities" -> R.mipmap.icon_profile_category_celebrities
                                "personality_traits" -> R.mipmap.icon_profile_category_personality
                                "art_form" -> R.mipmap.icon_profile_category_art
                                "sports" -> R.mipmap.icon_profile_category_sports
                                "philosophy" -> R.mipmap.icon_profile_category_philosophy
                                "travel" -> R.mipmap.icon_profile_category_travel
                                "food" -> R.mipmap.icon_profile_category_food
                                "drink" -> R.mipmap.icon_profile_category_drink
                                "music" -> R.mipmap.icon_profile_category_music
                                "hobbies" -> R.mipmap.icon_profile_category_hobbies
                                "languages" -> R.mipmap.icon_profile_category_languages
                                "customize" -> R.mipmap.icon_profile_category_custom
                                else -> 0
                            }
                        it.iconSelect =
                            when (it.categoryType) {
                                "celebrities" -> R.mipmap.icon_profile_category_celebrities_select
                                "personality_traits" ->
                                    R.mipmap.icon_profile_category_personality_select
                                "art_form" -> R.mipmap.icon_profile_category_art_select
                                "sports" -> R.mipmap.icon_profile_category_sports_select
                                "philosophy" -> R.mipmap.icon_profile_category_philosophy_select
                                "travel" -> R.mipmap.icon_profile_category_travel_select
                                "food" -> R.mipmap.icon_profile_category_food_select
                                "drink" -> R.mipmap.icon_profile_category_drink_select
                                "music" -> R.mipmap.icon_profile_category_music_select
                                "hobbies" -> R.mipmap.icon_profile_category_hobbies_select
                                "languages" -> R.mipmap.icon_profile_category_languages_select
                                "customize" -> R.mipmap.icon_profile_category_custom_select
                                else -> 0
                            }
                    }
                    // The categories are appended to whatever the fragment already holds, not
                    // swapped in for it.
                    fragment.categories.addAll(list)
                }
                // The callback gets kind 4, so its response reaches the else branch of onData.
                ApiClient(20)
                    .listUserInterest(
                        OnboardingCallback(fragment, 4),
                        androidx.constraintlayout.core.state.NoOpErrorCallback(22)
                    )
            }
            3 -> {
                UiUtils.cancel()
                (fragment.activity as OnboardingFillInActivity).goToNextPage()
            }
            else -> {
                val result = data as ListInterestResponse
                fragment.categories.forEach { category ->
                    category.interests?.forEach {
                        // An interest is marked selected when the user's saved interests contain
                        // its id.
                        it.select = result.data.haveInterestByIdForOnboarding(it.interestId)
                    }
                }
                // The first category starts highlighted, and an empty list skips this step.
                fragment.categories.firstOrNull()?.select = true
                fragment.mCategoryAdapter.setNewData(fragment.categories)
                fragment.reloadInterests()
                EventBus.getDefault().post(BioRefreshEvent())
            }
        }
    }

    override fun onSelected(selectedPositions: MutableSet<Int>?) {
        // Every flag is cleared first so that only the positions in the new set stay selected;
        // each position indexes fragment.interests and must be in range, and a null set throws at
        // the !!.
        fragment.interests.forEach { it.select = false }
        selectedPositions!!.forEach {
            fragment.interests[it].select = true
        }
        // The category adapter is refreshed before the fragment updates its selection state and
        // redraws the tag flow.
        fragment.mCategoryAdapter.notifyDataSetChanged()
        fragment.updateSelectionState()
        fragment.updateTagFlow()
    }
}
