/*
 * Fragment data: a type name and nullable home and away integers.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Fragment

data class PenaltyFields(
  val __typename: String,
  val home: Int?,
  val away: Int?
) : Fragment.Data
