package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Information about a Feed post
 */
data class FeedPostFragment(
  val title: String?,
  val feedType: String?,
  val summary: String?,
  val url: String?,
  val image: Image?
) : Fragment.Data {
  /**
   * An image associated with the post
   */
  data class Image(
    val width: Int,
    val height: Int,
    val url: String
  )
}
