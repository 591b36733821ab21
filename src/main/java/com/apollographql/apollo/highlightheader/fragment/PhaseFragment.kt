/*
 * Holds a phase's nullable fields and an optional nested edition, which may carry an optional
 * championship; only the edition's id and name are declared non-null.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Fragment

data class PhaseFragment(
  val id: Int?,
  val name: String?,
  val type: String?,
  val format: String?,
  val championshipEdition: ChampionshipEdition?
) : Fragment.Data {
  data class Championship(
    val id: Int?,
    val name: String?,
    val popularName: String?,
    val alternativeName: String?,
    val logoUrl: String?,
    val url: String?,
    val slug: String?
  )

  data class ChampionshipEdition(
    val id: Int,
    val name: String,
    val url: String?,
    val championship: Championship?
  )
}
