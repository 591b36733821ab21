/*
 * Contract for sending a vote for two nullable team ids, with no result value.
 */
package com.selvoro.ge.ratetheplayers.domain

interface GiveYourRatingVoteRepository {
    suspend fun sendVoteGiveYourRating(team1: Int?, team2: Int?)
}
