/*
 * Holds a user-info response whose optional payload carries permissions, a user and cities that
 * group projects. Every reference field is nullable, so callers must handle missing parts.
 * Projects only get their city name once getAllProjects has run.
 */
package com.torrozo.app.entity

data class UserInfoResponse(
    val data: Data?
) : DefaultEntity() {
    data class Data(
        val permissions: List<String>?,
        val user: User?,
        val cities: List<City>?
    ) {

        // Tags each project with the name of its city, then flattens all cities' projects into one list
        fun getAllProjects(): List<Project>? {
            // This writes into the shared Project objects, so it overwrites any city value they
            // already hold, and a null City.name clears it.
            cities?.forEach { city ->
                city.projects?.forEach { project ->
                    project.city = city.name
                }
            }
            // Returns null when cities is null; a city with null projects adds nothing.
            return cities?.flatMap { it.projects ?: emptyList() }
        }
    }

    data class User(
        val avatarUrl: String?,
        val displayName: String?,
        val firstName: String?,
        val lastName: String?,
        var preferredLanguage: String?,
        val userId: String?,
        val userNumber: String?,
        val userResidentTag: String?
    ) {
        fun getMyPreferredLanguage(): String? {
            // Only the exact value "zh" is mapped, so "zh-TW" or null pass through unchanged.
            return if (preferredLanguage == "zh") {
                "zh-Hans"
            } else {
                preferredLanguage
            }
        }


    }

    data class City(
        val city: String?,
        val name: String?,
        val distance: String?,
        val projects: List<Project>?
    )

    /**
     * The city field is mutable so getAllProjects can fill it in after parsing.
     */
    data class Project(
        val projectId: String?,
        val code: String?,
        var city: String?,
        val name: String?,
        val nameInProjectPreferredLanguage: String?,
        val address: Address?,
        val distance: String?,
        val picture: String?,
        val currency: String?,
        val isCommunity: Boolean,
        val isCurrent: Boolean,
        val isDefault: Boolean,
        val isNew: Boolean,
        val isOpen: Boolean,
        val preferredLanguage: String?
    )

    data class Address(
        val title: String?
    )
}
