/*
 * Stores a new remaining vote count for a poll and globoId through PollRepository; valueToUpdate
 * becomes the count, and the returned Int comes from the repository.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.repository.poll.PollRepository

/**
 * Remaining votes updater.
 *
 */
class UpdateRemainingVotesUseCase(
    private val pollRepository: PollRepository
) {

    suspend fun execute(pollId: String, valueToUpdate: Int, globoId: String): Int {
        return pollRepository.updateRemainingVotes(pollId, valueToUpdate, globoId)
    }
}
