/*
 * Declares a Retrofit POST that sends a video id in the path and coordinates as query parameters.
 */
package com.selvoro.confront.data

import com.selvoro.confront.domain.entity.GeolocationApiSuccessResponse
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GeoLocationServiceAPI {
    /**
     * With id 7, this posts to videos/7/info with lat and long query values.
     */
    @POST("videos/{transmissionVideoId}/info")
    suspend fun getLocation(
        @Path("transmissionVideoId") transmissionVideoId: Int,
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double
    ): GeolocationApiSuccessResponse
}
