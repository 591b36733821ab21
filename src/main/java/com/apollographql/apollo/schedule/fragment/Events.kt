/*
 * Event fragment data: a type name plus a match carrying MatchFields data.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Fragment

data class Events(
  val __typename: String,
  val match: Match
) : Fragment.Data {
  data class Match(
    val __typename: String,
    val matchFields: MatchFields
  )
}
