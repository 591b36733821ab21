/*
 * Runs the second vote step, passing the commit request together with the VoteBeginResult from
 * BeginVoteUseCase to VotingRepository.commitVote and returning its result unchanged.
 */
package com.selvoro.poll.data.usecase

import com.selvoro.poll.data.model.CommitVoteRequest
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.model.VoteCommitResult
import com.selvoro.poll.data.repository.voting.VotingRepository

/**
 * Vote commit action use case.
 *
 */
class CommitVoteUseCase(
    private val votingRepository: VotingRepository
) {

    suspend fun execute(commitVoteRequest: CommitVoteRequest, beginResult: VoteBeginResult): VoteCommitResult =
        votingRepository.commitVote(commitVoteRequest, beginResult)
}
