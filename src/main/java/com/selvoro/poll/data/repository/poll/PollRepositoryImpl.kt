/*
 * Implements PollRepository by handing each call to one of three data sources and returning its
 * answer unchanged. Poll fetches go to RawPollDataSource, while remaining-vote and last-vote reads
 * and writes go to their own local sources, so the two kinds of stored value never share a source.
 * No state is held here.
 */
package com.selvoro.poll.data.repository.poll

import com.selvoro.poll.data.local.LastVoteLocalDataSource
import com.selvoro.poll.data.local.RemainingVotesLocalDataSource
import com.selvoro.poll.data.model.Poll
import com.selvoro.poll.data.remote.RawPollDataSource

/**
 * Poll repository implementation.
 *
 * Available datasources:
 * [RawPollDataSource]
 * [LastVoteLocalDataSource]
 * [RemainingVotesLocalDataSource]
 */
internal class PollRepositoryImpl(
    private val pollDataSource: RawPollDataSource,
    private val remainingVotesLocalDataSource: RemainingVotesLocalDataSource,
    private val lastVoteLocalDataSource: LastVoteLocalDataSource
) : PollRepository {

    override suspend fun getPoll(url: String): Poll {
        return pollDataSource.getPoll(url)
    }

    /**
     * The defaultValue is forwarded untouched; what is returned when nothing is stored is decided
     * by the local source.
     */
    override suspend fun getRemainingVotes(pollId: String, defaultValue: Int, globoId: String): Int {
        return remainingVotesLocalDataSource.getRemainingVotes(pollId, defaultValue, globoId)
    }

    /**
     * The repository's update maps to the source's store call, and the Int that call returns is
     * passed back as is.
     */
    override suspend fun updateRemainingVotes(pollId: String, remainingVotes: Int, globoId: String): Int {
        return remainingVotesLocalDataSource.storeRemainingVotes(pollId, remainingVotes, globoId)
    }

    override suspend fun getLastVote(pollId: String, globoId: String): String {
        return lastVoteLocalDataSource.getLastVote(pollId, globoId)
    }

    /**
     * Same store mapping as updateRemainingVotes, but for the last voted option id, returning the
     * source's String.
     */
    override suspend fun updateLastVote(pollId: String, optionId: String, globoId: String): String {
        return lastVoteLocalDataSource.storeLastVote(pollId, optionId, globoId)
    }

}
