/*
 * Holds an athlete's data as an Apollo fragment result. id, photoURL, contextualPhoto and
 * shirtNumber may be null, while the name fields and position are required.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

public data class MatchAthleteBaseFragment(
  public val id: Int?,
  public val name: String,
  public val slug: String,
  public val nickName: String,
  public val popularName: String,
  public val photoURL: String?,
  public val contextualPhoto: ContextualPhoto?,
  public val position: Position,
  public val shirtNumber: String?,
) : Fragment.Data {
  /**
   * Even when a photo is present, its url may still be null.
   */
  public data class ContextualPhoto(
    public val url: String?,
  )

  /**
   * All three fields are non-null.
   */
  public data class Position(
    public val initials: String,
    public val description: String,
    public val playAt: String,
  )
}
