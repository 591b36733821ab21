package com.dortavik.multicontent.core.di

import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLoggingProvider {
    fun get(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BODY logs headers and full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        return logging
    }
}
