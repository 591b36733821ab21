/*
 * Groups an optional team crest, a background colour as an Int, and the team's news list.
 */
package com.selvoro.appsplatform.main.model

data class HomeTeamNewsModel(
    val teamCrest: String?,
    val backgroundColor: Int,
    val teamNews: List<TeamNews>
)
