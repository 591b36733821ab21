/*
 * Holds a transmission fragment: an id and a required broadcast status, plus an optional period
 * and URL, each status and period having id and label.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class TransmissionFragment(
  val id: String,
  val broadcastStatus: BroadcastStatus,
  val period: Period?,
  val url: String?
) : Fragment.Data {
  data class BroadcastStatus(
    val id: String,
    val label: String
  )

  data class Period(
    val id: String,
    val label: String,
    val abbreviation: String
  )
}
