/*
 * One team's id, name, and SVG and PNG badges, all non-null.
 */
package com.apollographql.apollo.widgets.fragment

import com.apollographql.apollo.api.Fragment

data class TeamData(
  val id: Int,
  val popularName: String,
  val badge_svg: String,
  val badge_png: String
) : Fragment.Data
