/*
 * Drives the interests editing screen: it advances to the next page when scrolling reaches the
 * bottom, loads data in two chained requests, and syncs tag selection back into the fragment. An
 * instance in mode 2 takes the category response, moves or adds the custom category at the end,
 * assigns icons and appends the categories to fragment.categories. It then requests the user's
 * interests with a new listener in mode 3. That second response sets each interest's select flag,
 * selects the first category, refreshes the category adapter and posts a BioRefreshEvent. Both
 * steps and onSelected write to the fragment's categories, interests and mCategoryAdapter.
 */
package com.torrozo.app.fragment.profile

import org.greenrobot.eventbus.EventBus
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.activity.EditProfileActivity
import com.torrozo.app.entity.ListInterestCategoryResponse
import com.torrozo.app.entity.ListUserInterestResponse
import com.torrozo.app.widget.FlowLayout.TagFlowLayout
import com.torrozo.app.widget.ObservableScrollView
import app.api.ApiClient
import callback.DataCallback
import app.event.BioRefreshEvent
import http.HttpRequest

class InterestsListener(
    val fragment: InterestsFragment,
    val mode: Int
) : ObservableScrollView.OnScrollListener,
    TagFlowLayout.OnSelectListener,
    DataCallback<Any> {

    override fun onScrolled(
        scrollView: ObservableScrollView,
        l: Int,
        t: Int,
        isScrolling: Boolean
    ) {
        // Only a scroll the user is actively making can trigger paging; settle or programmatic
        // callbacks with isScrolling false stop here.
        if (!isScrolling) return

        val height = scrollView.height
        // Checks for the bottom edge: with a view height of 800 and a content height of 1200,
        // scrollY must reach 400 before the page advances.
        if (scrollView.scrollY + height < scrollView.getChildAt(0).height) {
            return
        }

        // The host activity must be an EditProfileActivity, or this cast fails.
        val activity = fragment.activity as EditProfileActivity
        activity.goToNextPage()
    }

    override fun onData(data: Any?) {
        // mode decides how data is cast: 2 means the category list, and any other value is read as
        // the user-interest response.
        when (mode) {
            2 -> {
                data as ListInterestCategoryResponse
                // The list is cast to a MutableList so it can be reordered and extended in place;
                // a null list skips straight to the second request.
                val categories = data.data?.interestCategories as MutableList<ListInterestCategoryResponse.InterestCategory>?

                if (categories != null) {
                    // The custom category always goes last; add it when the server sent none
                    val customIndex = categories.indexOfFirst { it.categoryType == "customize" }

                    // For example, [customize, food, music] becomes [food, music, customize].
                    if (customIndex >= 0) {
                        val item = categories.removeAt(customIndex)
                        categories.add(item)
                    } else {
                        categories.add(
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

                    // Every known categoryType gets a normal and a selected mipmap, and an
                    // unrecognized type gets 0 for both.
                    categories.forEach { category ->
                        category.iconNormal = when (category.categoryType) {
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

                        category.iconSelect = when (category.categoryType) {
                            "celebrities" -> R.mipmap.icon_profile_category_celebrities_select
                            "personality_traits" -> R.mipmap.icon_profile_category_personality_select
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

                    // This appends rather than replaces, so anything already in
                    // fragment.categories stays ahead of the new entries.
                    fragment.categories.addAll(categories)
                }

                // The user-interest request is sent even when the category list was null, and its
                // response goes to a fresh listener in mode 3 so it reaches the else branch below.
                val apiClient = ApiClient(20)
                apiClient.sendRequest(
                    HttpRequest("https://gateway.example" + "/api/app" + "/community/explore/edit/list-user-interest")
                        .apply { headers.put(apiClient.target as HttpHeaders) },
                    InterestsListener(fragment, 3),
                    androidx.constraintlayout.core.state.NoOpErrorCallback(22),
                    ListUserInterestResponse::class.java,
                    true
                )
                return
            }

            else -> {
                data as ListUserInterestResponse

                // Each interest's flag is overwritten from the server and is true only when
                // haveInterestById returns true, so a null payload clears every selection.
                fragment.categories.forEach { category ->
                    category.interests?.forEach { item ->
                        item.select = data.data?.haveInterestById(item.interestId) == true
                    }
                }

                // Only the first category is marked selected here; the other categories keep
                // whatever select value they already had.
                val first = fragment.categories.firstOrNull()
                first?.select = true

                // The flags are set before the adapter receives the list, so the first render
                // already shows the loaded selections.
                fragment.mCategoryAdapter.setNewData(fragment.categories)
                fragment.showFirstCategory()

                logging.AppLogger.a.d("getData: 999999999")
                // The event is posted only after the list and the first category are on screen.
                EventBus.getDefault().post(BioRefreshEvent())
            }
        }
    }

    /**
     * selectedPosSet indexes fragment.interests and holds the whole selection: all flags are
     * cleared first, so a set of {0, 3} leaves exactly interests 0 and 3 selected.
     */
    override fun onSelected(selectedPosSet: Set<Int>) {
        fragment.interests.forEach { it.select = false }
        selectedPosSet.forEach { pos ->
            fragment.interests[pos as Int].select = true
        }
        // The adapter is refreshed before the counts are recalculated from the updated flags.
        fragment.mCategoryAdapter.notifyDataSetChanged()
        fragment.updateCount()
        fragment.updateMaxSelectCount()
    }
}
