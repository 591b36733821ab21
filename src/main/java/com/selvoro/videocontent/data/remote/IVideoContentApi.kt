/*
 * Retrofit service with two suspend GET calls returning the same response type, one looked up by
 * URL, the other by ID.
 */
package com.selvoro.videocontent.data.remote

import com.selvoro.videocontent.data.entity.VideoContentResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface IVideoContentApi {
    /**
     * Retrofit percent-encodes the uri by default, so slashes in it stay inside one path segment.
     */
    @GET("video/url/{uri}")
    suspend fun getVideoContentResponse(
        @Path(value = "uri") uri: String
    ): VideoContentResponse

    @GET("video/id/{id}")
    suspend fun getVideoContentByIdResponse(
        @Path(value = "id") id: String
    ): VideoContentResponse
}
