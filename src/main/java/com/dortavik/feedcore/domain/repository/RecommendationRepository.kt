package com.dortavik.feedcore.domain.repository

import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters

interface RecommendationRepository {
    /**
     * Unlike FeedRepository.getPosts, the result here is never null.
     */
    suspend fun getRecommendations(recommendationUrlParameters: RecommendationRequestParameters): PostRecommendedBaseDomain
}
