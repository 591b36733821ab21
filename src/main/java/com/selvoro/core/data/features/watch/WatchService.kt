/*
 * Retrofit endpoint that returns the watch response for one date, given as a path segment.
 */
package com.selvoro.core.data.features.watch

import retrofit2.http.GET
import retrofit2.http.Path

interface WatchService {
    @GET("assista/data/{date}/")
    suspend fun get(@Path("date") date: String): WatchDto
}
