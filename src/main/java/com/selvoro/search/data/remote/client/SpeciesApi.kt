/*
 * Declares the Retrofit POST for species search. It sends a JSON list of search requests and
 * returns a list of responses. The thumborize header defaults to true, and the caller must supply
 * the full Origin value.
 */
package com.selvoro.search.data.remote.client

import com.selvoro.search.data.remote.model.SearchRequest
import com.selvoro.search.data.remote.model.SpeciesResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface SpeciesApi {

    @Headers("Content-Type: application/json")
    @POST("v1/search")
    suspend fun getSearchResults(
        @Header("X-Tenant-id") tenantId: String,
        @Header("Origin") origin: String,
        @Header("X-Must-Thumborize") thumborize: Boolean = true,
        @Body request: List<SearchRequest>
    ): List<SpeciesResponse>
}
