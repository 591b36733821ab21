/*
 * Plain immutable holders for one feed entry and its optional image, video and match details;
 * every property has a default, so any subset can be given.
 */
package com.selvoro.core.data.features.newhome.model

/**
 * Item() with no arguments yields an ARTICLE entry with both flags false and all details null.
 */
data class Item(
    val title: String? = null,
    val url: String? = null,
    val feedType: FeedType = FeedType.ARTICLE,
    val isTrending: Boolean = false,
    val isLive: Boolean = false,
    val image: Image? = null,
    val video: Video? = null,
    val summary: String? = null,
    val match: Match? = null
) {
    data class Image(
        val url: String? = null
    )

    data class Video(
        val id: Int? = null,
        val url: String? = null,
        val duration: String? = null
    )

    data class Match(
        val id: Int? = null,
        val image: Image? = null,
        val championship: String? = null,
        val status: String? = null,
        val description: String? = null,
        val title: String? = null,
        val spectors: Int? = null,
        val url: String? = null,
        val homeTeam: Team? = null,
        val awayTeam: Team? = null,
    )

    /**
     * Score and penalties stay null when absent rather than defaulting to zero.
     */
    data class Team(
        val name: String? = null,
        val score: Int? = null,
        val penalties: Int? = null,
        val shortName: String? = null,
        val id: Int? = null,
        val logoUrl: String? = null
    )
}
