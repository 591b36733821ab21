package com.selvoro.rentenex.network.feed.services

import app.rail.response.RailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Interface that describes the short videos public api methods.
 */
interface FeedService {

    /**
     * Get a list of short video content that represents a specific rail.
     * @param railId a [String] that represents the rail id from which the servers will determine which short videos list to fetch.
     * @param tenant a [String] that represents the tenant which the list of videos belongs to.
     * @return a [Response] holding the videos list of a rail.
     * */
    @GET("{tenant}/instances/{rail_id}/posts/ssi")
    suspend fun getVideos(
        @Path("rail_id") railId: String,
        @Path("tenant") tenant: String,
    ): Response<RailResponse>
}
