/*
 * One TextWatcher serves several screens: the integer mode picks the type that target is cast to
 * and the reaction that runs. afterTextChanged handles modes 0 to 2, 5 to 7 and the fallback,
 * while onTextChanged handles only modes 3 and 4, so each mode reacts in exactly one callback. A
 * reaction either restyles views through the host's binding, filters a list the host owns, stores
 * the trimmed text in a host field, or calls the host so it can refresh its submit state. A target
 * whose type does not match its mode makes the cast throw ClassCastException.
 */
package com.torrozo.app.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityCancelReasonBinding
import com.torrozo.app.databinding.ActivityLocationBinding
import com.torrozo.app.databinding.ActivityPayInvoiceBinding
import com.torrozo.app.databinding.ActivityPublishBuzzBinding
import com.torrozo.app.databinding.FragmentOnboardingFourBinding
import com.torrozo.app.entity.LocationEntity
import com.torrozo.app.fragment.onboarding.OnboardingFiveFragment
import com.torrozo.app.fragment.onboarding.OnboardingFourFragment
import com.torrozo.app.fragment.profile.BioFragment
import com.torrozo.app.utils.FontCustom
import java.util.Locale

/**
 * target is typed Any so that one class can hold an activity or a fragment; mode alone decides
 * which cast is applied.
 */
class ActivityTextWatcher(
    val target: Any,
    val mode: Int
) : TextWatcher {

    /**
     * Runs after the editable has changed, so reading the binding's field here gives the new text.
     */
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                val activity = target as CancelReasonActivity
                val binding = activity.binding as ActivityCancelReasonBinding

                val text = binding.etReason.text
                // The counter shows the raw character count, so "abc" shows "3" and surrounding
                // spaces are counted too.
                binding.tvCount.text =
                    if (TextUtils.isEmpty(text)) "0" else text.length.toString()

                // The text is not trimmed, so a reason made only of spaces still enables the title
                // bar's extra action.
                val isTextEmpty = TextUtils.isEmpty(binding.etReason.text.toString())
                binding.titleBar.setMoreTextEnable(!isTextEmpty)

                // Only the color differs between the two states; both branches set the size to
                // 14sp.
                if (!isTextEmpty) {
                    binding.titleBar.moreTextView.setTextColor(ContextCompat.getColor(activity, R.color.red_hidden))
                    binding.titleBar.moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                } else {
                    binding.titleBar.moreTextView.setTextColor(ContextCompat.getColor(activity, R.color.gray_light))
                    binding.titleBar.moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
            }

            1 -> {
                val activity = target as LocationActivity
                val binding = activity.binding as ActivityLocationBinding

                // The results list is created on first use and then cleared on every change, so it
                // holds only the matches for the current keyword.
                if (activity.searchResults == null) {
                    activity.searchResults = ArrayList<LocationEntity.DataBean.ItemsBean>()
                }
                activity.searchResults?.clear()

                val searchText = binding.etSearch.text.toString()
                if (!TextUtils.isEmpty(searchText)) {
                    // Matching is a case-insensitive substring test: " Par " becomes "par" and
                    // matches "Paris". Text made only of spaces trims to "", and every name
                    // contains "", so every location matches.
                    val keyword = searchText.trim().lowercase(Locale.getDefault())
                    val locations = activity.locationList
                    if (locations != null && locations.size > 0) {
                        for (location in locations) {
                            // A null or empty name becomes "", which matches only an empty
                            // keyword.
                            val locationLower = if (TextUtils.isEmpty(location.name)) {
                                ""
                            } else {
                                location.name!!.lowercase(Locale.getDefault())
                            }
                            if (locationLower.contains(keyword)) {
                                activity.searchResults?.add(location)
                            }
                        }
                    }
                    // Any non-empty text enables confirm, even when no location matched.
                    activity.adapter?.setNewData(activity.searchResults)
                    binding.btnConfirm.setBackgroundResource(R.drawable.corner_200_6d)
                    binding.btnConfirm.isEnabled = true
                } else {
                    // Cleared text restores the full list and disables confirm.
                    activity.adapter?.setNewData(activity.locationList)
                    binding.btnConfirm.setBackgroundResource(R.drawable.corner_200_d0)
                    binding.btnConfirm.isEnabled = false
                }
            }

            2 -> {
                val activity = target as MaintenanceActivity
                activity.updateSubmitButton()
            }

            // These modes react in onTextChanged instead.
            3, 4 -> {
                // No-op for these modes
            }

            5 -> {
                val activity = target as UpdateLoginMethodActivity
                activity.updateSubmitState()
            }

            6 -> {
                val activity = target as OnboardingFiveFragment
                // The trimmed text is stored, unless it equals the placeholder string, in which
                // case it is stored as "".
                activity.savedBio = s.toString().trim()
                if (s.toString().trim() == activity.getString(R.string.Hint_NothingHere)) {
                    activity.savedBio = ""
                }
            }

            7 -> {
                val fragment = target as OnboardingFourFragment
                val adapter = fragment.mAdapter
                val binding = fragment.binding as FragmentOnboardingFourBinding

                // The Other box follows whether trimmed custom text exists; typing one unchecks
                // every preset choice, while clearing the text leaves the presets as they are.
                val hasCustomChoice = !TextUtils.isEmpty(s.toString().trim())
                binding.cbOther.isChecked = hasCustomChoice

                if (binding.cbOther.isChecked) {
                    adapter.data.forEach { choice ->
                        choice.select = false
                    }
                }

                // The list is redrawn before the submit button is updated, so the button reads the
                // final selection state.
                adapter.notifyDataSetChanged()
                fragment.updateSubmitButton()
            }

            else -> {
                // Any unmatched mode, including negative values, lands here and needs a
                // BioFragment.
                val fragment = target as BioFragment
                fragment.currentBio = s.toString().trim()
                if (s.toString().trim() == fragment.getString(R.string.Hint_NothingHere)) {
                    fragment.currentBio = ""
                }
                (fragment.activity as EditProfileActivity?)?.updateSaveButtonState()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Fires while the change is applied; for modes 3 and 4, s is already the new text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            3 -> {
                val activity = target as PayInvoiceActivity
                val binding = activity.binding as ActivityPayInvoiceBinding

                // The clear icon is shown only while some amount is typed.
                if (TextUtils.isEmpty(s)) {
                    binding.ivClear.visibility = View.GONE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }

                // Call the activity's callback
                activity.onAmountChanged(s)

                // An empty field gets placeholder styling (14sp, regular, faded); any input
                // switches it to 24sp bold black.
                if (TextUtils.isEmpty(s)) {
                    binding.etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    binding.etAmount.setTextColor(ContextCompat.getColor(activity, R.color.black_20))
                    binding.etAmount.setTypeface(FontCustom.setFontRegular(activity))
                } else {
                    binding.etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    binding.etAmount.setTextColor(ContextCompat.getColor(activity, R.color.black))
                    binding.etAmount.setTypeface(FontCustom.setFontBold(activity))
                }
            }

            4 -> {
                val activity = target as PublishBuzzActivity
                val binding = activity.binding as ActivityPublishBuzzBinding

                // Only the background changes here; the button's enabled state is not touched.
                if (TextUtils.isEmpty(s)) {
                    binding.btnPublish.setBackgroundResource(R.drawable.corner_200_d0)
                } else {
                    binding.btnPublish.setBackgroundResource(R.drawable.corner_200_6d)
                }
            }

            else -> {
                // No-op for other modes
            }
        }
    }
}
