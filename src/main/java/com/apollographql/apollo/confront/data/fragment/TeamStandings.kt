/*
 * Holds a team's position and points, both possibly null, along with its __typename.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamStandings(
  val __typename: String,
  val position: Int?,
  val points: Int?,
) : Fragment.Data
