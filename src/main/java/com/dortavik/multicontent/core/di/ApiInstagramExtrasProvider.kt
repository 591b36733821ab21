/*
 * Creates the Retrofit proxy for ApiInstagramExtras on a fixed Instagram host, sharing the
 * caller's OkHttpClient and converter; every get call builds a fresh Retrofit.
 */
package com.dortavik.multicontent.core.di

import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

internal class ApiInstagramExtrasProvider(
    private val okHttpClient: OkHttpClient,
    private val converterFactory: Converter.Factory
) {
    fun get(): ApiInstagramExtras {
        return Retrofit.Builder()
            .baseUrl(INSTAGRAM_URL)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build().create(ApiInstagramExtras::class.java)
    }

    companion object {
        /**
         * Keeps the trailing slash, since Retrofit rejects a base URL whose path does not end in
         * '/'.
         */
        const val INSTAGRAM_URL = "https://api.instagram.com/"
    }
}
