/*
 * Builds one shared Retrofit instance with a default OkHttp client and Gson converter, and hands
 * out implementations of service interfaces from it.
 */
package app.network2

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {
    private val httpClient = OkHttpClient.Builder().build()
    private val gsonConverterFactory = GsonConverterFactory.create(
        GsonBuilder().create()
    )

    private val retrofit = Retrofit.Builder()
        .baseUrl("https://feed-api.example/tenants/")
        .addConverterFactory(gsonConverterFactory)
        .client(httpClient)
        .build()

    /**
     * Every service created here shares the same client, converter and base URL.
     */
    fun <T> createService(service: Class<T>): T = retrofit.create(service)
}
