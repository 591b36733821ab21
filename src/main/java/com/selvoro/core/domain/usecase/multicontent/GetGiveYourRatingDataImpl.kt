package com.selvoro.core.domain.usecase.multicontent

import com.selvoro.core.domain.entity.MulticontentBlock
import com.selvoro.core.domain.repository.MulticontentRepository
import logging.Logger

class GetGiveYourRatingDataImpl(
    private val repository: MulticontentRepository,
) : GetGiveYourRatingData {

    /**
     * Searches for a Block that has both a team id and a match id
     *
     * @return Returns the valid Block or null if none could be found
     */
    override suspend operator fun invoke(contentId: String): MulticontentBlock? {
        return try {
            // A failed fetch, a null block list, or no block with both ids yields null; the first
            // match wins.
            repository.getRaw(contentId).getOrNull()?.let { multicontent ->
                multicontent.blocks?.firstOrNull { it.teamId != null && it.matchId != null }
            }
        } catch (ex: Exception) {
            // Any exception is logged and becomes null rather than being rethrown.
            Logger.e(ex)
            null
        }
    }
}
