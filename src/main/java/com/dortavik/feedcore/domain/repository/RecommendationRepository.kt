/*
 * Declares one suspending lookup that turns a RecommendationRequestParameters object into a
 * recommendation result, leaving the fetching to implementations.
 */
package com.dortavik.feedcore.domain.repository

import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters

interface RecommendationRepository {
    /**
     * Like FeedRepository.getPosts, the result may be null.
     */
    suspend fun getRecommendations(recommendationUrlParameters: RecommendationRequestParameters): PostRecommendedBaseDomain?
}
