/*
 * Holds one team's fields; every field is a nullable String defaulting to empty, so Team() needs
 * no arguments.
 */
package com.selvoro.hometeams.data.model

data class Team(
    val id: String? = "",
    val name: String? = "",
    val shortName: String? = "",
    val score: String? = "",
    val logoUrl: String? = "",
    val penalties: String? = "",
    val genderDefiniteArticle: String? = "",
    val genderAbbreviation: String? = ""
)
