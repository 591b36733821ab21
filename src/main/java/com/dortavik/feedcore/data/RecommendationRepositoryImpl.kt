/*
 * Fetches a list of recommended posts from the remote API and wraps it in a domain object.
 * getRecommendations builds a header map holding the two ids and a boolean map holding the
 * impression flag from the request parameters. It passes both to the API call inside
 * networkBoundResource and maps a successful parsed Trend list through RecommendationMapper. It
 * returns the object only when the wrapped Result succeeded, and null otherwise.
 */
package com.dortavik.feedcore.data

import com.selvoro.architecture.BaseRepository
import com.dortavik.feedcore.data.entity.Trend
import com.dortavik.feedcore.data.remote.IRecommendationApi
import com.dortavik.feedcore.domain.RecommendationMapper
import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters
import com.dortavik.feedcore.domain.repository.RecommendationRepository

class RecommendationRepositoryImpl(
    private val recommendationService: IRecommendationApi
) : BaseRepository(), RecommendationRepository {

    companion object {
        const val postRecommendedType = "recomendacao-trilho-materias"
        const val glbUId = "GLBUID"
        const val glbId = "GLBID"
        const val registerImpression = "registerImpression"
    }

    override suspend fun getRecommendations(recommendationUrlParameters: RecommendationRequestParameters): PostRecommendedBaseDomain? {
        // Null ids are sent as empty strings, so both keys are always present in the map.
        val headers = mutableMapOf<String, String>().apply {
            put(glbId, recommendationUrlParameters.glbId ?: "")
            put(glbUId, recommendationUrlParameters.glbUId ?: "")
        }

        // A missing impression flag defaults to false rather than being left out.
        val queryMap = mutableMapOf<String, Boolean>().apply {
            put(registerImpression, recommendationUrlParameters.registerImpression ?: false)
        }

        val response = networkBoundResource(
            fetchFromRemote = {
                try {
                    transform(recommendationService.getRecommendation(
                        headersString = headers,
                        headersBoolean = queryMap,
                        url = recommendationUrlParameters.uri ?: ""
                    )) { response ->
                        when (val jsonParsedResponse = response.parseResponse()) {
                            is Output.Success<*> -> {
                                val listRecommended =
                                    jsonParsedResponse.value as List<Trend>
                                Result.success(RecommendationMapper.postTrendList(listRecommended))
                            }
                            is Output.Failure -> {
                                // The parse error is kept only in the message, and the check at
                                // the end turns this failure into a null return.
                                Result.failure(Throwable("Http request status code is ${jsonParsedResponse.error}"))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception from the call or the mapping makes fetchFromRemote yield null
                    // instead of propagating.
                    null
                }
            }
        )

        return PostRecommendedBaseDomain(
            type = postRecommendedType,
            postTrendsObjects = response
        ).takeIf {
            // A null or failed Result makes this false, so callers get null and never see an
            // object with a failed Result. The type field is always the fixed constant.
            it.postTrendsObjects?.isSuccess == true
        }
    }
}
