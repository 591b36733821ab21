/*
 * Holds the nullable fields of one team news feed item from the response, plus an optional image
 * whose url is required.
 */
package com.apollographql.apollo.personalization.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
data class TeamCustomNewsDefaultFeed(
  val title: String?,
  val feedType: String?,
  val url: String?,
  val summary: String?,
  val image: Image?
) : Fragment.Data {
  @StabilityInferred(parameters = 1)
  data class Image(
    val url: String
  )
}
