/*
 * Holds an athlete's identity, names, optional photos and required position as one immutable
 * fragment value.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
data class AthleteDetails(
  val id: Int?,
  val name: String,
  val slug: String,
  val popularName: String,
  val shirtNumber: String?,
  val photoURL: String?,
  val contextualPhoto: ContextualPhoto?,
  val position: Position
) : Fragment.Data {
  /**
   * Both this wrapper and its url may be null, so callers must check each level.
   */
  @StabilityInferred(parameters = 1)
  data class ContextualPhoto(
    val url: String?
  )

  @StabilityInferred(parameters = 1)
  data class Position(
    val description: String
  )
}
