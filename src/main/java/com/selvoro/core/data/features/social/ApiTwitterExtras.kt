/*
 * Declares a Retrofit GET to the oembed path whose response body is decoded into
 * ApiEmbedContentExtras.
 */
package com.selvoro.core.data.features.social

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiTwitterExtras {
    /**
     * With encoded set to true, Retrofit sends the url value as given without encoding it again,
     * so callers must pass it already encoded.
     */
    @GET("/oembed")
    fun getPost(@Query("url", encoded = true) url: String): Call<ApiEmbedContentExtras>
}
