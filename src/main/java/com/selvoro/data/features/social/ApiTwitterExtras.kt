/*
 * Retrofit interface that asks /oembed about a url and parses the reply.
 */
package com.selvoro.data.features.social

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiTwitterExtras {

    /**
     * Because encoded is true, Retrofit puts url into the query as given, so callers must pass it
     * already URL-encoded.
     */
    @GET("/oembed")
    fun getPost(@Query(value = "url", encoded = true) url: String): Call<ApiEmbedContentExtras>

}
