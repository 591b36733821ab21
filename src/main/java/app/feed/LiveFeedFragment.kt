/*
 * Holds a live feed item's fields, all optional, plus an image whose width, height and url are
 * required whenever the image is present.
 */
package app.feed

import com.apollographql.apollo.api.Fragment

data class LiveFeedFragment(
  val id: String?,
  val firstPublicationDate: String?,
  val lastPublicationDate: String?,
  val title: String?,
  val postTitle: String?,
  val summary: String?,
  val feedType: String?,
  val isLive: Boolean?,
  val url: String?,
  val image: Image?,
) : Fragment.Data {
  data class Image(
    val width: Int,
    val height: Int,
    val url: String,
  )
}
