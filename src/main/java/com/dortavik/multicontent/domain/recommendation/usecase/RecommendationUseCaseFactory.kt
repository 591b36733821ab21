/*
 * Builds a recommendation use case from an OkHttp client and base URL by stacking raw API,
 * repository and use case, each wrapping the one before.
 */
package com.dortavik.multicontent.domain.recommendation.usecase

import com.dortavik.multicontent.core.di.ApiRecommendationRawProvider
import com.dortavik.multicontent.data.remote.ApiRecommendationRaw
import com.dortavik.multicontent.domain.recommendation.repository.RecommendationRepositoryImpl
import okhttp3.OkHttpClient

object RecommendationUseCaseFactory {

    fun make(okHttpClient: OkHttpClient, baseUrl: String): RecommendationUseCase {
        val raw: ApiRecommendationRaw = ApiRecommendationRawProvider(okHttpClient, baseUrl).get()
        val impl = RecommendationRepositoryImpl(raw)
        return RecommendationUseCaseImpl(impl)
    }
}
