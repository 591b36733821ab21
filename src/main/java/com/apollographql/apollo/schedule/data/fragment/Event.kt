/*
 * Holds an event's runtime type name plus one optional data object per event kind, set when that
 * kind applies.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class Event(
  val __typename: String,
  val matchEventData: MatchEventData?,
  val confrontationEventData: ConfrontationEventData?,
  val disputeEventData: DisputeEventData?,
  val ceremonyEventData: CeremonyEventData?
) : Fragment.Data
