/*
 * Retrofit endpoint that GETs trends from a full URL given per call, sending both header maps,
 * with the HTTP status left to the caller.
 */
package com.dortavik.feedcore.data.remote

import com.dortavik.feedcore.data.entity.Trend

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface IRecommendationApi {
    @GET
    suspend fun getRecommendation(@HeaderMap headersString: Map<String, String>, @HeaderMap headersBoolean: Map<String, Boolean>, @Url url: String): Response<List<Trend>>
}
