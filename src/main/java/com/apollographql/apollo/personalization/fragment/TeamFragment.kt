/*
 * Holds a team's identity, names, link and badge image strings, with an optional abbreviation and
 * two optional nested color groups.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

public data class TeamFragment(
  public val id: Int,
  public val name: String,
  public val popularName: String,
  public val url: String,
  public val slug: String,
  public val abbreviation: String?,
  public val badgePng: String,
  public val badgeSvg: String,
  public val colors: Colors?,
  public val editorialColors: EditorialColors?,
) : Fragment.Data {
  /**
   * Each of the three color slots may be null independently.
   */
  public data class Colors(
    public val primary: String?,
    public val secondary: String?,
    public val tertiary: String?,
  )

  public data class EditorialColors(
    public val primary: String?,
  )
}
