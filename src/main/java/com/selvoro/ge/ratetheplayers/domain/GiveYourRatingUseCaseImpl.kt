/*
 * Fulfils the presentation use case by handing both team ids unchanged to the injected repository
 * and returning its Result as is.
 */
package com.selvoro.ge.ratetheplayers.domain

import com.selvoro.ge.ratetheplayers.data.GiveYourRatingModel
import com.selvoro.ge.ratetheplayers.presentation.GiveYourRatingUseCase

class GiveYourRatingUseCaseImpl(
    private val giveYourRatingRepository: GiveYourRatingRepository
) : GiveYourRatingUseCase {
    /**
     * Only delegates to getGiveYourRatingList, with no mapping or error handling.
     */
    override suspend fun getTransferMarketData(
        team1: Int?,
        team2: Int?
    ): Result<GiveYourRatingModel> =
        giveYourRatingRepository.getGiveYourRatingList(team1, team2)
}
