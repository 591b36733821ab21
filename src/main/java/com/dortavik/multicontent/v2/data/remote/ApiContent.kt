/*
 * Retrofit calls for a raw post under /portal/raw and a trending list from a caller-given URL.
 */
package com.dortavik.multicontent.v2.data.remote

import com.dortavik.multicontent.v2.data.entity.ApiRawPost
import com.dortavik.multicontent.v2.data.entity.Trending
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiContent {
    /**
     * encoded = true keeps slashes in url unescaped.
     */
    @GET("/portal/raw/{url}")
    fun getContent(
        @Path(value = "url", encoded = true) url: String
    ): Call<ApiRawPost>

    @GET
    fun getTrending(
        @Url url: String
    ): Call<List<Trending>>
}
