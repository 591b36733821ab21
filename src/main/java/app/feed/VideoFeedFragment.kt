/*
 * Holds a feed entry's nullable text fields and an optional Image2 as a data class that the Apollo
 * client returns as fragment data. VideoFeedFragmentImageAdapter parses and writes the Image2
 * part.
 */
package app.feed

import com.apollographql.apollo.api.Fragment

data class VideoFeedFragment(
  val postTitle: String?,
  val firstPublicationDate: String?,
  val lastPublicationDate: String?,
  val title: String?,
  val feedType: String?,
  val summary: String?,
  val url: String?,
  val section: String?,
  val image: Image2?
) : Fragment.Data {
  override fun toString(): String = "VideoFeedFragment(postTitle=$postTitle, firstPublicationDate=$firstPublicationDate, lastPublicationDate=$lastPublicationDate, title=$title, feedType=$feedType, summary=$summary, url=$url, section=$section, image=$image)"

  data class Image2(
    val width: Int,
    val height: Int,
    val url: String
  ) {
    /**
     * The text says Image rather than Image2, so logged values carry that label.
     */
    override fun toString(): String = "Image(width=$width, height=$height, url=$url)"
  }
}
