package com.dortavik.multicontent.core.di

import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLoggingProvider {
    fun get(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // NONE keeps request and response headers and bodies out of the device log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        return logging
    }
}
