/*
 * Contract for loading the rating model for two nullable team ids, wrapped in Result.
 */
package com.selvoro.ge.ratetheplayers.domain

import com.selvoro.ge.ratetheplayers.data.GiveYourRatingModel

interface GiveYourRatingRepository {
    suspend fun getGiveYourRatingList(
        team1: Int?,
        team2: Int?
    ): Result<GiveYourRatingModel>
}
