/*
 * Models the feed load as idle, failed with its Throwable, empty, or loaded with the editorial
 * feed and its posts.
 */
package com.selvoro.hometeams.presentation

import com.selvoro.hometeams.data.model.EditorialFeed
import com.selvoro.hometeams.domain.entity.Post

sealed class FeedState {
    data object Idle : FeedState()
    data class Failure(val error: Throwable) : FeedState()
    data class Success(val feed: EditorialFeed, val posts: List<Post>) : FeedState()
    data object Empty : FeedState()
}
