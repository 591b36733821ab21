/*
 * Models a two-step vote. beginVote returns a VoteBeginResult, and that result must be passed into
 * commitVote to finish the vote.
 */
package com.selvoro.poll.data.remote

import com.selvoro.poll.data.model.BeginVoteRequest
import com.selvoro.poll.data.model.CommitVoteRequest
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.model.VoteCommitResult

internal interface VegasService {

    suspend fun beginVote(origin: String, body: BeginVoteRequest): VoteBeginResult

    suspend fun commitVote(
        commitVoteRequest: CommitVoteRequest,
        voteBeginResult: VoteBeginResult
    ): VoteCommitResult
}
