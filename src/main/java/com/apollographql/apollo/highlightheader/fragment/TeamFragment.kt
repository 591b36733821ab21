/*
 * Holds one team as read from a GraphQL response: an id, names, badge image strings, and optional
 * nested colour and gender values. Each nullable property is one the response adapter leaves null
 * when its key is absent or null.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.highlightheader.type.GenderAbbreviation
import com.apollographql.apollo.highlightheader.type.GenderArticle

data class TeamFragment(
  val id: Int,
  val abbreviation: String?,
  val nickname: String?,
  val popularName: String,
  val badge_svg: String,
  val badge_png: String,
  val colors: Colors?,
  val genderData: GenderData?
) : Fragment.Data {
  data class Colors(
    val primary: String?
  )

  data class GenderData(
    val definiteArticle: GenderArticle?,
    val abbreviation: GenderAbbreviation?
  )
}
