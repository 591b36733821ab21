package com.selvoro.rentenex.network.ga

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This object creates a Retrofit2 Instance. Each service interface method must be annotated with Retrofit annotations.
 */
object GARetrofitFactory {

    /**
     * One client and one Retrofit instance are shared by every service this object creates.
     */
    private val client = OkHttpClient.Builder().build()

    // Instance of the GsonConverterFactory using a Gson Object.
    // GsonConverterFactory uses Gson object under the hood to parse the .json files into data class.
    private val gsonConverterFactory = GsonConverterFactory.create(GsonBuilder().create())

    // Retrofit instance.
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://www.google-analytics.com/")
        .addConverterFactory(gsonConverterFactory)
        .client(client)
        .build()

    // New implementation of a service interface.
    fun <T> create(service: Class<T>): T {
        // The returned service sends its requests to the Google Analytics host set above.
        return retrofit.create(service)
    }
}
