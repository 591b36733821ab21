/*
 * Stores an option id as the last vote for a poll and globoId through PollRepository, returning
 * the String the repository's update returns.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.repository.poll.PollRepository

/**
 * Last voted option updater.
 *
 */
class UpdateLastVoteUseCase(
    private val pollRepository: PollRepository
) {

    suspend fun execute(pollId: String, optionId: String, globoId: String): String {
        return pollRepository.updateLastVote(pollId, optionId, globoId)
    }
}
