/*
 * Groups a team, featured match and championships; each defaults to an empty value.
 */
package com.selvoro.hometeams.data.model

data class TeamInfoNewHome(
    val teamInfo: TeamInfo? = TeamInfo(),
    val featuredMatch: Match? = Match(),
    val championships: List<Championship>? = emptyList()
)
