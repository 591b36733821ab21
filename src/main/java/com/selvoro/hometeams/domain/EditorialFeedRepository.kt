/*
 * Declares a suspending lookup that returns one editorial feed page, defaulting to ten items and
 * no page token.
 */
package com.selvoro.hometeams.domain

import com.selvoro.hometeams.data.model.EditorialFeed

interface EditorialFeedRepository {
    suspend fun getEditorialFeed(id: String, limit: Int = 10, pageToken: String? = null): EditorialFeed
}
