/*
 * Holds an optional crest, a background color value and a list of news items.
 */
package com.selvoro.home.model

data class HomeTeamNewsModel(
    val teamCrest: String?,
    val backgroundColor: Int,
    val teamNews: List<TeamNews>
)
