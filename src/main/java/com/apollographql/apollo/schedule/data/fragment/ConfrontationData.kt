/*
 * Holds the fields of a confrontation fragment, all nullable. Each phase and each live watch
 * source pairs its __typename with nested fragment data, and the watch-source list and its entries
 * may each be null.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.schedule.data.type.WinnerResult

data class ConfrontationData(
    val startHour: String?,
    val result: WinnerResult?,
    val canceled: Boolean?,
    val suspended: Boolean?,
    val phase: Phase?,
    val liveWatchSources: List<LiveWatchSource?>?
) : Fragment.Data {
    data class Phase(
        val __typename: String,
        val championshipData: ChampionshipData
    )

    data class LiveWatchSource(
        val __typename: String,
        val liveWatchSourcesData: LiveWatchSourcesData
    )
}
