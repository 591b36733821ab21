/*
 * Holds one decoded match event: a sport and a category, each carrying a name, optional editorial
 * data, and a match. The editorial data and the match each pair a type name with a nested
 * fragment.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class MatchEventData(
  val sport: Sport,
  val category: Category,
  val editorialData: EditorialData?,
  val match: Match
) : Fragment.Data {
  data class Sport(
    val name: String
  )

  data class Category(
    val name: String
  )

  data class EditorialData(
    val __typename: String,
    val editorialDataFragment: EditorialDataFragment
  )

  data class Match(
    val __typename: String,
    val matchData: MatchData
  )
}
