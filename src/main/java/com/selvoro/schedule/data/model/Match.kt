/*
 * Describes one match with every field nullable; date, hour, result and moment stay plain strings,
 * and watch sources form a list.
 */
package com.selvoro.schedule.data.model

data class Match(
    val id: Int? = null,
    val startDate: String? = null,
    val startHour: String? = null,
    val result: String? = null,
    val phase: Phase? = null,
    val moment: String? = null,
    val firstContestant: Contestant? = null,
    val secondContestant: Contestant? = null,
    val scoreboard: ScoreBoard? = null,
    val transmission: Transmission? = null,
    val featuredVideo: Video? = null,
    val liveWatchSources: List<LiveWatchSources>? = null
)
