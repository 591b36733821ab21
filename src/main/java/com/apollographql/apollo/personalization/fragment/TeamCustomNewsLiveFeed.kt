/*
 * Holds one live team news feed item, including postTitle and a nullable isLive flag, plus an
 * optional image whose url is required.
 */
package com.apollographql.apollo.personalization.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
data class TeamCustomNewsLiveFeed(
  val title: String?,
  val postTitle: String?,
  val feedType: String?,
  val isLive: Boolean?,
  val url: String?,
  val summary: String?,
  val image: Image?
) : Fragment.Data {
  @StabilityInferred(parameters = 1)
  data class Image(
    val url: String
  )
}
