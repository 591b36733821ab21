/*
 * Holds a team contestant's name and two badge strings as fragment data.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class ContestantTeam(
  val popularName: String,
  val badgePng: String,
  val badgeSvg: String,
) : Fragment.Data
