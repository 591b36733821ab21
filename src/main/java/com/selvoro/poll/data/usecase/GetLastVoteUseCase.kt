/*
 * Reads the last voted option id stored for a poll and globoId through PollRepository, returning
 * it unchanged.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.repository.poll.PollRepository

/**
 * Last vote option retriever.
 *
 */
class GetLastVoteUseCase(
    private val pollRepository: PollRepository
) {

    suspend fun execute(pollId: String, globoId: String): String {
        return pollRepository.getLastVote(pollId, globoId)
    }
}
