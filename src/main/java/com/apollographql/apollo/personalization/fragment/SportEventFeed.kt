/*
 * Holds one sport event feed fragment result as immutable values: the entry's text fields, an
 * optional image and an optional match whose home and away sides each pair a type name with a
 * Team.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

data class SportEventFeed(
    val title: String?,
    val url: String?,
    val image: Image?,
    val summary: String?,
    val feedType: String?,
    val match: Match?
) : Fragment.Data {
  /**
   * The Image itself may be absent, but when present its url is never null.
   */
  data class Image(
      val url: String
  )

  data class Match(
      val id: Int?,
      val championship: String?,
      val status: String?,
      val description: String?,
      val title: String?,
      val spectors: Int?,
      val url: String?,
      val homeTeam: HomeTeam?,
      val awayTeam: AwayTeam?
  )

  /**
   * Unlike the Match fields, both values are required once a home side exists; AwayTeam has the
   * same shape.
   */
  data class HomeTeam(
      val __typename: String,
      val team: Team
  )

  data class AwayTeam(
      val __typename: String,
      val team: Team
  )
}
