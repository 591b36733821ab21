/*
 * Holds these response fields together with two nested types. Most fields are nullable, but
 * __typename, id and broadcastStatus are required, and a Period that is present must carry all
 * three of its fields.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Fragment

data class TrFields(
  val __typename: String,
  val id: String,
  val title: String?,
  val subtitle: String?,
  val url: String?,
  val timerStatus: String?,
  val period: Period?,
  val timerStart: String?,
  val currentTime: String?,
  val hasTimer: Boolean?,
  val broadcastStatus: BroadcastStatus,
) : Fragment.Data {
  data class Period(
    val __typename: String,
    val id: String,
    val label: String,
  )

  data class BroadcastStatus(
    val id: String,
  )
}
