/*
 * A feed entry is either a wrapped video or an ad slot with its placement details.
 */
package app.zalnoza.model

sealed class FeedItem {
    data class VideoItem(val video: ZalnozaVideo) : FeedItem()
    data class AdItem(val position: Int, val adId: Int, val adUnit: String, val adAccount: String, val templateIds: List<*>) : FeedItem()
}
