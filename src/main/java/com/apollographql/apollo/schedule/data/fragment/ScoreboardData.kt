/*
 * Holds a fragment's nullable home and away integers, plus an optional nested Penalty with its own
 * nullable home and away.
 */
package com.apollographql.apollo.schedule.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
data class ScoreboardData(
  val home: Int?,
  val away: Int?,
  val penalty: Penalty?,
) : Fragment.Data {
  @StabilityInferred(parameters = 1)
  data class Penalty(
    val home: Int?,
    val away: Int?,
  )
}
