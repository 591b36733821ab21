/*
 * Holds one dispute's fields as read from a GraphQL response; only moment is non-null, and each
 * phase or live-watch entry pairs its __typename with a nested fragment's data.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.schedule.data.type.MatchMoment

/**
 * Encapsulates a group of fields that are commonly used together.
 */
data class DisputeData(
  val name: String?,
  val order: Int?,
  val startHour: String?,
  val moment: MatchMoment,
  val phase: Phase?,
  val liveWatchSources: List<LiveWatchSource?>?
) : Fragment.Data {
  data class LiveWatchSource(
    val __typename: String,
    val liveWatchSourcesData: LiveWatchSourcesData
  )

  data class Phase(
    val __typename: String,
    val championshipData: ChampionshipData
  )
}
