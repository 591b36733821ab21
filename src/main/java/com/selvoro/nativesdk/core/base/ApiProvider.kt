/*
 * Builds one Retrofit ApiClient for each subclass instance over an OkHttp client that logs full
 * request and response bodies and gives up connecting or reading after 30 seconds. Properties
 * initialize top to bottom, so this order must hold: interceptor, then httpClient, then retrofit.
 */
package com.selvoro.nativesdk.core.base

import com.selvoro.nativesdk.data.remote.ApiClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal abstract class ApiProvider {

    companion object {
        private const val HTTP_TIMEOUT = 30L
        /**
         * Retrofit rejects a base URL whose path does not end in a slash.
         */
        private const val CLIENT_CACHING_REPO_URL = "https://static.example/"
    }

    private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        .build()
    private val retrofit = Retrofit.Builder()
        .baseUrl(CLIENT_CACHING_REPO_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .build()

    /**
     * Retrofit generates this implementation from the ApiClient interface's annotations.
     */
    val apiClient: ApiClient = retrofit.create(ApiClient::class.java)
}
