/*
 * Reads the stored remaining vote count for a poll and globoId through PollRepository.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.repository.poll.PollRepository

/**
 * Remaining votes retriever.
 *
 */
class GetRemainingVotesUseCase(
    private val pollRepository: PollRepository
) {

    /**
     * defaultValue is 0 when omitted, but since it comes before globoId, callers that omit it must
     * pass globoId by name.
     */
    suspend fun execute(pollId: String, defaultValue: Int = 0, globoId: String): Int {
        return pollRepository.getRemainingVotes(pollId, defaultValue, globoId)
    }
}
