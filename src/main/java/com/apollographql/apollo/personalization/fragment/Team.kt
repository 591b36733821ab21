/*
 * Holds one team's name, score, penalties, short name, id and logo URL, each nullable.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

public data class Team(
  public val name: String?,
  public val score: Int?,
  public val penalties: Int?,
  public val shortName: String?,
  public val id: Int?,
  public val logoUrl: String?,
) : Fragment.Data
