/*
 * Retrofit call to the /oembed endpoint, passing the post URL as an unescaped query parameter.
 */
package com.dortavik.multicontent.v2.data.remote

import com.dortavik.multicontent.data.entity.ApiEmbedContentExtras
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiEmbedExtras {
    @GET("/oembed")
    fun getPost(
        @Query(value = "url", encoded = true) url: String
    ): Call<ApiEmbedContentExtras>
}
