/*
 * Describes the single Retrofit GET request that carries one analytics hit, with every field
 * passed as a short-named query parameter.
 */
package com.selvoro.rentenex.network.ga

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface that describes the Google Analytics public api methods.
 */
interface GAService {

    /**
     * The leading slash resolves the path against the host root of the base URL.
     */
    @GET("/collect")
    suspend fun sendEvent(
        @Query("v") version: String,
        @Query("tid") trackerID: String,
        @Query("cid") clientID: String,
        @Query("t") hitType: String,
        @Query("ec") eventCategory: String,
        @Query("ea") eventAction: String,
        @Query("el") eventLabel: String,
        @Query("ua") userAgent: String,
        @Query("an") appName: String
    )
}
