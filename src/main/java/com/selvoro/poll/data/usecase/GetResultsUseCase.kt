/*
 * Fetches the raw result options for a poll through VotingRepository.getVoteResults, returning
 * them without any processing.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.model.RawResultOptions
import com.selvoro.poll.data.repository.voting.VotingRepository

/**
 * Results retriever.
 *
 */
class GetResultsUseCase(
    private val votingRepository: VotingRepository
) {

    suspend fun execute(pollId: String): RawResultOptions {
        return votingRepository.getVoteResults(pollId)
    }
}
