/*
 * Holds a featured-match GraphQL fragment's parsed result as immutable values implementing
 * Apollo's Fragment.Data. Each nested wrapper pairs an object's __typename with a reused fragment,
 * while scores are plain nullable integers.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.highlightheader.type.MatchMoment

data class FeaturedMatchFragment(
  val id: Int?,
  val startDate: String?,
  val startHour: String?,
  val homeTeam: HomeTeam?,
  val scoreboard: Scoreboard?,
  val awayTeam: AwayTeam?,
  val liveWatchSources: List<LiveWatchSource?>?,
  val transmission: Transmission?,
  val phase: Phase?,
  val moment: MatchMoment?,
) : Fragment.Data {
  data class LiveWatchSource(
    val __typename: String,
    val eventsLiveWatchSourceFragment: EventsLiveWatchSourceFragment
  )

  data class HomeTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  data class AwayTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  data class Phase(
    val __typename: String,
    val phaseFragment: PhaseFragment
  )

  data class Penalty(
    val home: Int?,
    val away: Int?,
  )

  /**
   * Both sides and the penalty shootout are nullable, so each part of a score may be absent on its
   * own.
   */
  data class Scoreboard(
    val home: Int?,
    val away: Int?,
    val penalty: Penalty?,
  )

  /**
   * Unlike the other wrappers, its inner fragment is nullable, so a transmission may carry only
   * its __typename.
   */
  data class Transmission(
    val __typename: String,
    val featuredTransmissionsFragment: FeaturedTransmissionsFragment?
  )
}
