/*
 * Declares the voting operations: reading a poll's results, and a two-step vote in which beginVote
 * yields a VoteBeginResult that commitVote then needs.
 */
package com.selvoro.poll.data.repository.voting

import com.selvoro.poll.data.model.BeginVoteRequest
import com.selvoro.poll.data.model.CommitVoteRequest
import com.selvoro.poll.data.model.RawResultOptions
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.model.VoteCommitResult

/**
 * Poll voting repository interface.
 *
 * Implemented by:
 * [VotingRepositoryImpl]
 */
interface VotingRepository {
    suspend fun getVoteResults(pollID: String): RawResultOptions
    suspend fun beginVote(origin: String, beginVoteRequest: BeginVoteRequest): VoteBeginResult
    /**
     * Takes the VoteBeginResult from an earlier beginVote, so begin must run before commit.
     */
    suspend fun commitVote(commitVoteRequest: CommitVoteRequest, voteBeginResult: VoteBeginResult): VoteCommitResult
}
