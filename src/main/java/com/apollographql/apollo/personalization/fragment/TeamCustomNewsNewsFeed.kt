/*
 * Holds one news-feed item's optional text fields and an optional image whose url is required.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

data class TeamCustomNewsNewsFeed(
  val title: String?,
  val postTitle: String?,
  val feedType: String?,
  val url: String?,
  val summary: String?,
  val image: Image?
) : Fragment.Data {
  data class Image(
    val url: String
  )
}
