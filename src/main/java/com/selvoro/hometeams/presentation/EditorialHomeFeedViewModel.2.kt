package com.selvoro.hometeams.presentation

import com.selvoro.hometeams.data.model.EditorialFeed
import com.selvoro.hometeams.data.model.FeedItem
import com.selvoro.hometeams.domain.entity.Post
import com.selvoro.hometeams.utils.toMulticontent
import com.selvoro.hometeams.utils.toMulticontentPost
import com.selvoro.hometeams.utils.toPostTR
import com.selvoro.hometeams.utils.toVideo

private const val AGGREGATED_POST_ENABLER = true
private const val TIME_TO_UPDATE_ON_RESUME = 5 * 60_000L // 5 minutos

/**
 * Capacity is sized before filling: each News counts itself plus its aggregated posts, every other
 * item one. Two News with 3 and 0 aggregated posts plus a Video give 6.
 */
fun EditorialFeed.toPosts(): List<Post> = buildList(
    items.sumOf { if (it is FeedItem.News) 1 + it.aggregatedPostMCS.size else 1 }
) {
    items.forEach {
        when (it) {
            is FeedItem.News -> {
                add(toMulticontent(it))
                // When this is false, aggregated posts are dropped and the list stays below the
                // reserved capacity.
                if (AGGREGATED_POST_ENABLER) {
                    it.aggregatedPostMCS.mapTo(this) { mcs -> mcs.toMulticontentPost() }
                }
            }
            is FeedItem.Video -> add(toVideo(it))
            is FeedItem.SportEvent -> add(toPostTR(it))
            is FeedItem.Live -> add(toMulticontent(it))
        }
    }
}
