/*
 * Holds a transmission fragment's data as immutable values, with nested types for broadcast
 * status, featured video and period.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

public data class TransmissionData(
  public val url: String?,
  public val hasPreGame: Boolean?,
  public val currentTime: String?,
  public val featuredVideo: FeaturedVideo?,
  public val period: Period?,
  public val broadcastStatus: BroadcastStatus,
) : Fragment.Data {
  /**
   * broadcastStatus is the only non-null nested field, and its id and label are required.
   */
  public data class BroadcastStatus(
    public val id: String,
    public val label: String,
  )

  public data class FeaturedVideo(
    public val id: Int?,
  )

  public data class Period(
    public val id: String,
    public val label: String,
    public val abbreviation: String,
  )
}
