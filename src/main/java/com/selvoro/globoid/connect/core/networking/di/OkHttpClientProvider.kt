/*
 * Creates OkHttp clients, optionally with a redirect policy and a total call timeout in
 * milliseconds.
 */
package com.selvoro.globoid.connect.core.networking.di

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Used to provide the [OkHttpClient] instance according to a specific request scenario.
 */
internal object OkHttpClientProvider {

    fun provideOkHttpClient(followRedirects: Boolean? = null): OkHttpClient {
        return OkHttpClient.Builder()
                .apply {
                    // When followRedirects is null, OkHttp's default redirect behaviour is kept.
                    followRedirects?.also {
                        followRedirects(it)
                    }
                }.build()
    }

    /**
     * A requestTimeOut of 0 means OkHttp applies no call timeout. The redirect setting is kept
     * when the client is rebuilt through newBuilder.
     */
    fun provideOkHttpClientWithRequestTimeout(requestTimeOut: Long, followRedirects: Boolean? = null): OkHttpClient{
        return provideOkHttpClient(followRedirects)
                .newBuilder()
                .callTimeout(requestTimeOut, TimeUnit.MILLISECONDS)
                .build()
    }

}
