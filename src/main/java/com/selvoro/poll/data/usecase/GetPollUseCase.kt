/*
 * Fetches a poll through PollRepository; the value named pollId here is passed as the repository's
 * url argument.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.model.Poll
import com.selvoro.poll.data.repository.poll.PollRepository

/**
 * Poll retriever.
 *
 */
class GetPollUseCase(
    private val pollRepository: PollRepository
) {

    suspend fun execute(pollId: String): Poll {
        return pollRepository.getPoll(pollId)
    }
}
