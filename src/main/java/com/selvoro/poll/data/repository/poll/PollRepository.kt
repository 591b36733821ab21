/*
 * Declares the poll operations the use cases rely on: fetching a poll by URL, and reading or
 * writing two values kept per poll and globoId, the remaining vote count and the last voted
 * option.
 */
package com.selvoro.poll.data.repository.poll

import com.selvoro.poll.data.model.Poll

/**
 * Poll repository interface.
 *
 * Implemented by:
 * [PollRepositoryImpl]
 */
interface PollRepository {
    suspend fun getPoll(url: String): Poll
    /**
     * defaultValue is passed down to the data layer along with the key pair.
     */
    suspend fun getRemainingVotes(pollId: String, defaultValue: Int, globoId: String): Int
    suspend fun updateRemainingVotes(pollId: String, remainingVotes: Int, globoId: String): Int
    suspend fun getLastVote(pollId: String, globoId: String): String
    suspend fun updateLastVote(pollId: String, optionId: String, globoId: String): String
}
