/*
 * Models feed entries as a sealed hierarchy in which Live, Video, News and SportEvent extend
 * FeedItem, sharing id, title, summary, feedType, image and url through abstract properties, while
 * a `when` over the sealed type reaches variant-only fields such as match, video or
 * aggregatedPostMCS. Every constructor parameter has a default, so any variant can be built with
 * no arguments.
 */
package com.selvoro.hometeams.data.model

sealed class FeedItem {

    /**
     * These are nullable although subclass defaults are empty strings, so callers may still pass
     * null and readers must handle it.
     */
    abstract val id: String?

    abstract val title: String?

    abstract val summary: String?

    abstract val feedType: String?

    abstract val image: ImageInfo?

    abstract val url: String?

    data class Live(
        override val title: String? = "",

        val postTitle: String? = "",

        override val summary: String? = "",

        override val feedType: String? = "",

        val isLive: Boolean = false,

        override val url: String? = "",

        override val image: ImageInfo? = null,

        val firstPublicationDate: String? = "",

        val lastPublicationDate: String? = "",

        override val id: String? = ""
    ) : FeedItem()

    /**
     * The nested class name Video shadows the model Video inside FeedItem, which is why the video
     * field spells out the full package.
     */
    data class Video(
        override val title: String? = "",

        override val summary: String? = "",

        override val feedType: String? = "",

        override val url: String? = "",

        override val image: ImageInfo? = null,

        val video: com.selvoro.hometeams.data.model.Video? = null,

        val postTitle: String? = "",

        val firstPublicationDate: String? = "",

        val lastPublicationDate: String? = "",

        val section: String? = "",

        override val id: String? = ""
    ) : FeedItem()

    data class News(
        override val title: String? = "",

        val postTitle: String? = "",

        override val summary: String? = "",

        override val feedType: String? = "",

        override val url: String? = "",

        override val image: ImageInfo? = null,

        val aggregatedPostMCS: List<AggregatedPostMC> = listOf(),

        val firstPublicationDate: String? = "",

        val lastPublicationDate: String? = "",

        override val id: String? = ""
    ) : FeedItem()

    /**
     * Uses the fully qualified Video for the same shadowing reason as Video above.
     */
    data class SportEvent(
        override val title: String? = "",

        val postTitle: String? = "",

        override val summary: String? = "",

        override val feedType: String? = "",

        override val url: String? = "",

        override val image: ImageInfo? = null,

        val match: Match? = null,

        val video: com.selvoro.hometeams.data.model.Video? = null,

        val firstPublicationDate: String? = "",

        val lastPublicationDate: String? = "",

        override val id: String? = ""
    ) : FeedItem()

    /**
     * Nested but not a FeedItem subclass, so a `when` over FeedItem never matches an AdType.
     */
    data class AdType(
        val injectedAfterPostID: String? = "",

        val tvgPos: String? = "",

        val type: String? = "",

        val cmsID: String? = "",

        val accountID: String? = "",

        val unit: String? = ""
    )
}
