/*
 * Creates the ApiRecommendationRaw proxy for a caller-supplied host; unlike the other providers it
 * takes no converter and builds its own default Gson one.
 */
package com.dortavik.multicontent.core.di

import com.google.gson.GsonBuilder
import com.dortavik.multicontent.data.remote.ApiRecommendationRaw
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ApiRecommendationRawProvider(
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String
) {
    fun get(): ApiRecommendationRaw {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(ApiRecommendationRaw::class.java)
    }
}
