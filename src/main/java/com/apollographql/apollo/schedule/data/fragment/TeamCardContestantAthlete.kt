/*
 * Models an athlete fragment with a required popularName and an optional Represents, whose flag
 * always has both png and svg branches; png nests one level deeper under x2, and each branch ends
 * in a non-null url string.
 */
package com.apollographql.apollo.schedule.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
data class TeamCardContestantAthlete(
  val popularName: String,
  val represents: Represents?,
) : Fragment.Data {
  @StabilityInferred(parameters = 1)
  data class Represents(
    val flag: Flag,
  )

  @StabilityInferred(parameters = 1)
  data class Flag(
    val png: Png,
    val svg: Svg,
  )

  @StabilityInferred(parameters = 1)
  data class Png(
    val x2: X2,
  )

  @StabilityInferred(parameters = 1)
  data class X2(
    val url: String,
  )

  @StabilityInferred(parameters = 1)
  data class Svg(
    val url: String,
  )
}
