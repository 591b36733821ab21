/*
 * Passes each recommendation request straight to the repository and returns its Result as is, with
 * no mapping, caching or error handling added.
 */
package com.dortavik.multicontent.domain.recommendation.usecase

import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.domain.RecommendedVideo
import com.dortavik.multicontent.domain.recommendation.repository.RecommendationRepository

/**
 * The parameter holds a repository despite its name.
 */
class RecommendationUseCaseImpl(private val apiRecommendationRaw: RecommendationRepository): RecommendationUseCase {
    override suspend fun invoke(url: String): Result<Pair<List<RecommendedVideo>,List<ABExperimentalProperties>>> =
        apiRecommendationRaw.fetchRecommendation(url)
}
