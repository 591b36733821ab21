/*
 * Holds parsed TeamStatistics fragment data as immutable values.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

/**
 * Each statistic is a nullable wrapper around a nullable number, so a missing object and a present
 * object with a null value stay distinguishable.
 */
@StabilityInferred(parameters = 1)
public data class TeamStatistics(
  public val __typename: String,
  public val cornerKicks: CornerKicks?,
  public val yellowCards: YellowCards?,
  public val expulsions: Expulsions?,
) : Fragment.Data {
  @StabilityInferred(parameters = 1)
  public data class CornerKicks(
    public val average: Double?,
  )

  @StabilityInferred(parameters = 1)
  public data class YellowCards(
    public val average: Double?,
  )

  @StabilityInferred(parameters = 1)
  public data class Expulsions(
    public val total: Int?,
  )
}
