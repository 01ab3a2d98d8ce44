/*
 * Response entity carrying available interests, a user id and that user's interests; the Parcelize
 * plugin makes Interest Parcelable.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class ListInterestResponse (
    val data: Data
) : DefaultEntity() {
    data class Data(
        val interests: List<Interest>?,
        val userId: String?,
        val userInterests: List<Interest>?
    ) {
        /**
         * Checks only the interests list, not userInterests, comparing interestId; a null list or
         * no match returns false.
         */
        fun haveInterestByIdForOnboarding(id: String): Boolean {
            interests?.let {
                for(interestItem in it) {
                    if(interestItem.interestId == id) {
                        return true
                    }
                }
            }

            return false
        }
    }

    @Parcelize
    data class Interest (
        val interestId: String?,
        val code: String?,
        val title: String?,
        var select: Boolean,
        val userInterestId: String?,
        val isSimilar: Boolean,
        var isAdd: Boolean
    ) : Parcelable {
        /**
         * Builds an entry with empty strings and false flags; only isAdd comes from the caller.
         */
        constructor(isAdd: Boolean) : this("", "", "", false, "", false, isAdd) {
            this.isAdd = isAdd
        }

        // The interest's category as the server names it; user interests are sorted by it.
        val interestCategoryName: String? = null
    }
}
