/*
 * Groups display data for a team; only the name is required, and every other field defaults to
 * null.
 */
package com.selvoro.schedule.data.model

data class TeamCard(
    val name: String,
    val badgeUrl: String? = null,
    val primaryColor: String? = null,
    val highlightPlayerPhoto: String? = null,
    val featuredMatch: Match? = null,
)
