/*
 * Holds one video feed item's fields, with id and isTrendingVideo always present.
 */
package app.feed

import com.apollographql.apollo.api.Fragment

data class FeedItemVideoFragment(
  val id: Int,
  val programTitle: String?,
  val isTrendingVideo: Boolean,
  val duration: Int?,
  val kind: String?,
  val url: String?,
  val previewUrl: String?,
) : Fragment.Data
