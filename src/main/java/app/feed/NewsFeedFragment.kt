/*
 * Holds the feed post data produced by these adapters: the top-level post, its optional list of
 * aggregated posts, and the image and video objects those posts may carry.
 */
package app.feed

import com.apollographql.apollo.api.Fragment

// Fragment with all feed post fields
data class NewsFeedFragment(
    val id: String?,
    val firstPublicationDate: String?,
    val lastPublicationDate: String?,
    val aggregatedPosts: List<AggregatedPost?>?,
    val title: String?,
    val postTitle: String?,
    val summary: String?,
    val feedType: String?,
    val url: String?,
    val image: Image1?
) : Fragment.Data {

    /**
     * Built by AggregatedPostAdapter, which passes values positionally, so reordering these
     * parameters changes which JSON key fills which property.
     */
    data class AggregatedPost(
        val id: String?,
        val feedType: String?,
        val firstPublicationDate: String?,
        val image: Image?,
        val lastPublicationDate: String?,
        val summary: String?,
        val title: String?,
        val url: String?,
        val video: Video?
    )

    data class Image(
        val width: Int,
        val height: Int,
        val url: String
    )

    /**
     * Same shape as Image but a separate type: AggregatedPost uses Image, while the top-level
     * image is Image1, read by SizedImageAdapter with all three fields required.
     */
    data class Image1(
        val width: Int,
        val height: Int,
        val url: String
    )

    /**
     * Only id and isTrendingVideo are non-null; every other Video property may be null.
     */
    data class Video(
        val duration: Int?,
        val id: Int,
        val isTrendingVideo: Boolean,
        val kind: String?,
        val previewUrl: String?,
        val programTitle: String?,
        val url: String?
    )
}
