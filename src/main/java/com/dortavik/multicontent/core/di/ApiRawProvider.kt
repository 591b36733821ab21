/*
 * Same Retrofit wiring as the Instagram provider, but for ApiGloboRaw and with the host supplied
 * by the caller.
 */
package com.dortavik.multicontent.core.di

import com.dortavik.multicontent.data.remote.ApiGloboRaw
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

internal class ApiRawProvider(
    private val okHttpClient: OkHttpClient,
    private val converterFactory: Converter.Factory,
    private val baseUrl: String
) {
    /**
     * baseUrl must end in '/', or Retrofit.Builder throws IllegalArgumentException while building.
     */
    fun get(): ApiGloboRaw {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build().create(ApiGloboRaw::class.java)
    }
}
