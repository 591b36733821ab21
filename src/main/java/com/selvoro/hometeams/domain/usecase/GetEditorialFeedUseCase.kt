/*
 * Wraps EditorialFeedRepository so callers fetch an editorial feed page by invoking the use case,
 * adding only default paging arguments.
 */
package com.selvoro.hometeams.domain.usecase

import com.selvoro.hometeams.data.model.EditorialFeed
import com.selvoro.hometeams.domain.EditorialFeedRepository

class GetEditorialFeedUseCase(
    private val repository: EditorialFeedRepository,
) {

    suspend operator fun invoke(
        id: String,
        pageSize: Int = 10,
        pageToken: String? = null,
    ): EditorialFeed = repository.getEditorialFeed(id, pageSize, pageToken)
}
