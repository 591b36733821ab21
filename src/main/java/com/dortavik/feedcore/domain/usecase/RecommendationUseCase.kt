/*
 * Lets callers run a recommendation lookup as a plain function call, passing the parameters to the
 * repository without checking them.
 */
package com.dortavik.feedcore.domain.usecase

import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters
import com.dortavik.feedcore.domain.repository.RecommendationRepository

class RecommendationUseCase(private val repository: RecommendationRepository) {
    /**
     * A null from the repository is returned as is, with no fallback value.
     */
    suspend operator fun invoke(recommendationUrlParameters: RecommendationRequestParameters): PostRecommendedBaseDomain? {
        return repository.getRecommendations(recommendationUrlParameters)
    }
}
