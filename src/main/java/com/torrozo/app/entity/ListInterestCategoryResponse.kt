/*
 * Response entity listing interest categories, each holding its interests, a name, a type and two
 * icon ids; the select flags on categories and interests can be changed after parsing.
 */
package com.torrozo.app.entity

data class ListInterestCategoryResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val interestCategories: List<InterestCategory>?
    )

    data class InterestCategory(
        var interests: List<Interest>?,
        val name: String,
        val categoryType: String,
        var iconNormal: Int,
        var select: Boolean,
        var iconSelect: Int
    ) {
        fun getSelectCount(): Int {
            // Keeps only interests whose select flag is true; a null interest list gives 0.
            val selectList = interests?.let { interestsItem -> interestsItem.filter { it.select } }
            return selectList?.size ?: 0
        }
    }

    data class Interest(
        val interestId: String,
        val code: String,
        val title: String,
        var select: Boolean
    )
}
