/*
 * Vote use case that passes both team ids straight to the repository; any exception it throws
 * reaches the caller unhandled.
 */
package com.selvoro.ge.ratetheplayers.domain

import com.selvoro.ge.ratetheplayers.presentation.GiveYourRatingVoteUseCase

class GiveYourRatingVoteUseCaseImpl(
    private val giveYourRatingVoteRepository: GiveYourRatingVoteRepository
) : GiveYourRatingVoteUseCase {
    override suspend fun sendVoteGiveYourRating(team1: Int?, team2: Int?) {
        giveYourRatingVoteRepository.sendVoteGiveYourRating(team1, team2)
    }
}
