/*
 * Holds one team's fields from a response: abbreviation and gender may be null, and every other
 * field is required.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Fragment

data class TeamFields(
  val __typename: String,
  val id: Int,
  val name: String,
  val popularName: String,
  val slug: String,
  val abbreviation: String?,
  val badge: String,
  @property:Deprecated("")
  val gender: String?,
) : Fragment.Data
