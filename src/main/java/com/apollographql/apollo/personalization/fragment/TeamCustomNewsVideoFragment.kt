/*
 * Holds a video's required integer id and its optional url and duration.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

public data class TeamCustomNewsVideoFragment(
  public val id: Int,
  public val url: String?,
  public val duration: Int?,
) : Fragment.Data
