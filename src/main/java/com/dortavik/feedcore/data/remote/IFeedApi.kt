/*
 * Declares the Retrofit endpoints that fetch a feed, either as a first page by tenant or URI or as
 * a later page by tenant, offer and page number, each returning a FeedResponse.
 */
package com.dortavik.feedcore.data.remote

import com.dortavik.feedcore.data.entity.FeedResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface IFeedApi {

    companion object {
        const val getPostsFromUriRequestSufix = "feed/{tenantOrUri}"
        const val getPostsFromPageRequestSufix = "feed/page/{tenantUrl}/{offer}/{page}"
    }

    @GET(getPostsFromUriRequestSufix)
    suspend fun getPostsFromUri(@Path("tenantOrUri") tenantOrUri: String, ): FeedResponse

    @GET(getPostsFromPageRequestSufix)
    suspend fun getPostsFromPage(
        @Path("tenantUrl") tenantUrl: String,
        @Path("offer") offer: String,
        @Path("page") page: Int
    ): FeedResponse
}
