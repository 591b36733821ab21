/*
 * Declares a suspending call that turns a URL into recommended videos plus their experiment
 * properties, inside a Result.
 */
package com.dortavik.multicontent.domain.recommendation.usecase

import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.domain.RecommendedVideo

interface RecommendationUseCase {
    suspend operator fun invoke(url: String): Result<Pair<List<RecommendedVideo>,List<ABExperimentalProperties>>>
}
