/*
 * Retrofit service that fetches an ApiRawPost, inserting url unencoded so its slashes stay path
 * separators.
 */
package com.dortavik.multicontent.data.remote

import com.dortavik.multicontent.data.entity.ApiRawPost
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiGloboRaw {

    @GET("/globo/raw/{url}")
    suspend fun getPostAsync(
        @Path("url", encoded = true) url: String
    ): ApiRawPost
}
