/*
 * Carries one standings row: a team with its TeamFragment; nullable position, wins, matches played
 * and points; and a ClassificationRange giving start and end positions with an optional name and
 * color.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamStandingsFragment(
  val team: Team,
  val position: Int?,
  val wins: Int?,
  val matchesPlayed: Int?,
  val points: Int?,
  val classificationRange: ClassificationRange,
) : Fragment.Data {
  data class Team(
    val __typename: String,
    val teamFragment: TeamFragment,
  )

  data class ClassificationRange(
    val startingPosition: Int?,
    val endPosition: Int?,
    val name: String?,
    val color: String?,
  )
}
