/*
 * Implements VotingRepository over two services. Result reads go to CassinoRoyaleService, while
 * both vote steps go to VegasService. Each method returns the service's answer as is. Nothing is
 * kept between the begin and commit calls, so the caller must hold the VoteBeginResult and pass it
 * back.
 */
package com.selvoro.poll.data.repository.voting

import com.selvoro.poll.data.model.BeginVoteRequest
import com.selvoro.poll.data.model.CommitVoteRequest
import com.selvoro.poll.data.model.RawResultOptions
import com.selvoro.poll.data.model.VoteBeginResult
import com.selvoro.poll.data.model.VoteCommitResult
import com.selvoro.poll.data.remote.CassinoRoyaleService
import com.selvoro.poll.data.remote.VegasService

/**
 * Poll voting repository implementation.
 *
 * Available datasources:
 * [CassinoRoyaleService]
 * [VegasService]
 */
internal class VotingRepositoryImpl(
    private val royaleService: CassinoRoyaleService,
    private val vegasService: VegasService
) : VotingRepository {

    override suspend fun getVoteResults(pollID: String): RawResultOptions {
        return royaleService.getResults(pollID)
    }

    override suspend fun beginVote(origin: String, beginVoteRequest: BeginVoteRequest): VoteBeginResult {
        return vegasService.beginVote(origin, beginVoteRequest)
    }

    /**
     * The begin result is sent back to the same service that produced it in beginVote.
     */
    override suspend fun commitVote(commitVoteRequest: CommitVoteRequest, voteBeginResult: VoteBeginResult): VoteCommitResult {
        return vegasService.commitVote(commitVoteRequest, voteBeginResult)
    }

}
