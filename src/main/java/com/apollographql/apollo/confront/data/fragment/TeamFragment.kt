/*
 * Holds a team's fields as fragment data, with an optional abbreviation and an optional nested
 * colour set whose three shades may each be null.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamFragment(
  val id: Int,
  val name: String,
  val popularName: String,
  val slug: String,
  val abbreviation: String?,
  val badgePng: String,
  val badgeSvg: String,
  val colors: Colors?,
) : Fragment.Data {
  data class Colors(
    val primary: String?,
    val secondary: String?,
    val tertiary: String?,
  )
}
