/*
 * Contract for fetching recommendations from a URL, returning mapped videos and their experiment
 * properties together, or a failure, in Result.
 */
package com.dortavik.multicontent.domain.recommendation.repository

import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.domain.RecommendedVideo

interface RecommendationRepository {
  suspend fun fetchRecommendation(
      url: String,
  ): Result<Pair<List<RecommendedVideo>, List<ABExperimentalProperties>>>
}
