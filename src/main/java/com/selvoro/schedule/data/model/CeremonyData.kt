/*
 * Groups a ceremony's sport, category, editorial, title, start hour and watch source.
 */
package com.selvoro.schedule.data.model

data class CeremonyData(
    val sport: Sport,
    val category: Category,
    val editorial: Editorial,
    val title: String,
    val startHour: String,
    val liveWatchSources: LiveWatchSources
)
