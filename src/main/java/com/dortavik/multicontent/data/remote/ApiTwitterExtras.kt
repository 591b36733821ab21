/*
 * oEmbed request that the caller must execute or enqueue; encoded = true sends the url query value
 * exactly as passed.
 */
package com.dortavik.multicontent.data.remote

import com.dortavik.multicontent.data.entity.ApiEmbedContentExtras
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiTwitterExtras {

    @GET("/oembed")
    fun getPost(
        @Query("url", encoded = true) url: String
    ): Call<ApiEmbedContentExtras>
}
