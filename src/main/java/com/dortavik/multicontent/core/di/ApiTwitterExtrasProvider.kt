/*
 * Creates the ApiTwitterExtras proxy on the fixed publish.twitter.com host, reusing the caller's
 * OkHttpClient and converter; each get builds a new Retrofit.
 */
package com.dortavik.multicontent.core.di

import com.dortavik.multicontent.data.remote.ApiTwitterExtras
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

internal class ApiTwitterExtrasProvider(
    private val okHttpClient: OkHttpClient,
    private val converterFactory: Converter.Factory
) {
    fun get(): ApiTwitterExtras {
        return Retrofit.Builder()
            .baseUrl(TWITTER_URL)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build().create(ApiTwitterExtras::class.java)
    }

    companion object {
        /**
         * The trailing slash satisfies Retrofit's base URL check, so relative endpoint paths
         * resolve under this host.
         */
        const val TWITTER_URL = "https://publish.twitter.com/"
    }
}
