/*
 * Fetches raw recommendations through the API, converts the response into Output, and maps each
 * raw item twice: once into a video and once into its experiment properties. Both lists keep the
 * response order, so index i in each refers to the same item.
 */
package com.dortavik.multicontent.domain.recommendation.repository

import com.dortavik.multicontent.data.remote.ApiRecommendationRaw
import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.domain.RecommendedVideo
import com.dortavik.multicontent.domain.recommendation.usecase.RecommendedVideoMapper

class RecommendationRepositoryImpl(private val api: ApiRecommendationRaw) :
    RecommendationRepository {

  override suspend fun fetchRecommendation(
      url: String,
  ): Result<Pair<List<RecommendedVideo>, List<ABExperimentalProperties>>> {
    return try {
      when (val response = api.getPostAsync(url).parseResponse()) {
        is Output.Success -> {
          response.value
              .let { it.map { RecommendedVideoMapper.make(it) } }
              .run {
                val experimentsProperties =
                    response.value.map {
                      RecommendedVideoMapper.make(it.experimentProperties)
                    }

                // Videos come first and experiment properties second, matching the interface's
                // Pair order.
                Result.success(Pair(this, experimentsProperties))
              }
        }
        is Output.Failure -> Result.failure(Throwable("Http request status code is ${response.error}"))
      }
    } catch (throwable: Throwable) {
      // Exceptions from the call or the mappers end up here rather than propagating to the caller.
      Result.failure(throwable)
    }
  }
}
