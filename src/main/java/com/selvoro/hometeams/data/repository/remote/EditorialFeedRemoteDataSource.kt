/*
 * Contract for a suspending fetch of one editorial feed page by slug, item count and cursor.
 */
package com.selvoro.hometeams.data.repository.remote

import app.feed.query.GetEditorialFeedCompleteQuery

interface EditorialFeedRemoteDataSource {
   suspend fun fetchEditorialFeed(
      slug: String,
      itensAmount: Int,
      cursor: String?,
   ): GetEditorialFeedCompleteQuery.Data
}
