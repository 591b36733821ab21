/*
 * Presentation-facing contract for fetching the rating model for two nullable team ids as a
 * Result.
 */
package com.selvoro.ge.ratetheplayers.presentation

import com.selvoro.ge.ratetheplayers.data.GiveYourRatingModel

interface GiveYourRatingUseCase {
    suspend fun getTransferMarketData(
        team1: Int?,
        team2: Int?
    ):Result<GiveYourRatingModel>
}
