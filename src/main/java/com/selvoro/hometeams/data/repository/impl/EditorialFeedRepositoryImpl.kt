/*
 * Fetches one page of an editorial feed from the remote source and maps the raw response to
 * EditorialFeed, passing the entity id, item count and optional after cursor through unchanged.
 */
package com.selvoro.hometeams.data.repository.impl

import com.selvoro.hometeams.data.mappings.toEditorialFeed
import com.selvoro.hometeams.data.model.EditorialFeed
import com.selvoro.hometeams.data.repository.remote.EditorialFeedRemoteDataSource
import com.selvoro.hometeams.domain.EditorialFeedRepository

class EditorialFeedRepositoryImpl(
    private val remote: EditorialFeedRemoteDataSource
) : EditorialFeedRepository {
    override suspend fun getEditorialFeed(
        entityId: String,
        itemsAmount: Int,
        after: String?,
    ): EditorialFeed {
        // Errors from the fetch or the mapping are not caught here and reach the caller directly.
        val data = remote.fetchEditorialFeed(entityId, itemsAmount, after)
        return data.toEditorialFeed()
    }
}
