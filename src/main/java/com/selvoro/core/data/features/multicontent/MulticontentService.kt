/*
 * Retrofit GET to raw/{url}; encoded = true inserts url without escaping its slashes.
 */
package com.selvoro.core.data.features.multicontent

import retrofit2.http.GET
import retrofit2.http.Path

interface MulticontentService {
    @GET("raw/{url}")
    suspend fun getRaw(@Path(value = "url", encoded = true) url: String): MulticontentDto
}
