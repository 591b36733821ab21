package com.selvoro.search.data.remote.client

import com.selvoro.search.data.remote.model.SearchSuggestionsResponse
import com.selvoro.search.di.SearchSDK
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface SearchApi {
    @GET("v1/suggest")
    suspend fun getSearchSuggestions(
        @Query("q") query: String,
        @Query("priority") tenant: String,
        @Query("score") score: String = "true",
        @Query("size") size: Int = 3,
        @Header("X-Tenant-Id") tenantId: String,
        @Header("X-Config-Id") config: String = "suggest_default",
        @Header("Origin") origin: String? = SearchSDK.tenantURI?.substringAfter("://")
    ): SearchSuggestionsResponse
}
