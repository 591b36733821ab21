/*
 * Team record keyed by an Int id, with a required popularName.
 */
package com.selvoro.core.domain.entity

data class TeamHighlightsTeamInfo (
    val id: Int,
    val nickname: String?,
    val popularName: String,
    val badgeSvgUrl: String? = null,
    val badgePngUrl: String? = null
)
