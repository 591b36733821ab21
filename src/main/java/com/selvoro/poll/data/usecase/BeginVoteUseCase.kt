/*
 * Runs the first vote step by passing origin and request straight to VotingRepository.beginVote;
 * its VoteBeginResult must be kept for CommitVoteUseCase.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.model.BeginVoteRequest
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.repository.voting.VotingRepository

/**
 * Vote begin action use case.
 *
 */
class BeginVoteUseCase(
    private val votingRepository: VotingRepository
) {

    suspend fun execute(origin: String, request: BeginVoteRequest): VoteBeginResult {
        return votingRepository.beginVote(origin, request)
    }
}
