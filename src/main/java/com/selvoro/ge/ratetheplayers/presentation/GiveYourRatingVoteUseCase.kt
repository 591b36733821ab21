/*
 * Presentation-facing contract for sending a vote for two nullable team ids.
 */
package com.selvoro.ge.ratetheplayers.presentation

interface GiveYourRatingVoteUseCase {
    suspend fun sendVoteGiveYourRating(team1: Int?, team2: Int?)
}
