/*
 * Passes a poll id straight to the voting repository and returns its Boolean unchanged.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.repository.voting.VotingRepository

class LoadVegasUseCase(private val votingRepository: VotingRepository) {

    suspend fun execute(pollId: String): Boolean {
        return votingRepository.loadVegas(pollId)
    }
}
