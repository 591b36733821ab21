/*
 * Carries home and away scores plus an optional nested penalty score pair.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamCardScoreboard(
  val home: Int?,
  val away: Int?,
  val penalty: Penalty?
) : Fragment.Data {
  data class Penalty(
    val home: Int?,
    val away: Int?
  )
}
