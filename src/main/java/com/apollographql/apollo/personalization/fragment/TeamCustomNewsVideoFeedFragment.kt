/*
 * Holds the same item shape as TeamCustomNewsNewsFeed, but summary comes before url; the image's
 * url is required.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

data class TeamCustomNewsVideoFeedFragment(
  val title: String?,
  val postTitle: String?,
  val feedType: String?,
  val summary: String?,
  val url: String?,
  val image: Image?
) : Fragment.Data {
  data class Image(
    val url: String
  )
}
