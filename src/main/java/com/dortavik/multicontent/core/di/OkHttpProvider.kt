/*
 * Configures the OkHttpClient used by the factory, adding the given logging interceptor and
 * one-minute limits.
 */
package com.dortavik.multicontent.core.di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

internal class OkHttpProvider(private val loggingInterceptor: HttpLoggingInterceptor) {
    fun get(): OkHttpClient =
        with(OkHttpClient.Builder()) {
            addInterceptor(loggingInterceptor)
            connectTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            // callTimeout bounds the whole call, so connect, write and read together cannot exceed
            // one minute even though each has its own minute.
            callTimeout(1, TimeUnit.MINUTES)
            build()
        }
}
