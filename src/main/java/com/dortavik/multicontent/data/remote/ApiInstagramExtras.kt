/*
 * Retrofit oEmbed lookup that returns an unstarted Call; the url query value must already be
 * percent-encoded.
 */
package com.dortavik.multicontent.data.remote

import com.dortavik.multicontent.data.entity.ApiEmbedContentExtras
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInstagramExtras {

    @GET("/oembed")
    fun getPost(
        @Query("url", encoded = true) url: String
    ): Call<ApiEmbedContentExtras>
}
