/*
 * Pairs a team with an optional featured match and championship schedules.
 */
package com.selvoro.core.domain.entity.schedule

data class TeamSchedule(
    val team: Team,
    val featuredMatch: Match?,
    val championshipSchedules: List<ChampionshipSchedule>?
)
