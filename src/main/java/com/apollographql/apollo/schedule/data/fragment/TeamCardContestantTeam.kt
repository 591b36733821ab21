/*
 * Holds a team contestant's id, display name and two badge strings, all required.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamCardContestantTeam(
  val id: Int,
  val popularName: String,
  val badgePng: String,
  val badgeSvg: String,
) : Fragment.Data
