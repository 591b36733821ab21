/*
 * Groups a team with its optional featured match and its optional list of championship schedules.
 */
package com.selvoro.domain.entity.schedule

data class TeamSchedule(
        val team: Team,
        val featuredMatch: Match?,
        val championshipSchedules: List<ChampionshipSchedule>?
)
