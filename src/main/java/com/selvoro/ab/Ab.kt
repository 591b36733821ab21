/*
 * Builds the A/B library's one shared instance. configure sets up the logger, an OkHttp client
 * whose interceptor adds headers from the application and the device, and a Retrofit service for
 * the Api endpoints. It then gives that single service to the sorting, impression and conversion
 * objects. The instance lives in a companion field, so instance() works only after configure, and
 * each later configure replaces it with a new client.
 */
package com.selvoro.ab

import android.app.Application
import com.selvoro.ab.commons.LogLevel
import com.selvoro.ab.commons.Logger
import com.selvoro.ab.model.Device
import com.selvoro.ab.model.Environment
import com.selvoro.ab.repository.Api
import com.selvoro.ab.repository.Conversion
import com.selvoro.ab.repository.HeaderInterceptor
import com.selvoro.ab.repository.Impression
import com.selvoro.ab.repository.Sorting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry point of the A/B library: configure it once in Application.onCreate, then reach the
 * sorting, impression and conversion requests through instance().
 */
class Ab private constructor(val sorting: Sorting, val impression: Impression, val conversion: Conversion) {

    companion object {
        private const val TAG = "Ab"
        private const val EXCEPTION_MESSAGE = "Ab não está configurado! Chame Ab.configure() no onCreate da sua classe Application."

        /**
         * Null until configure runs; each configure call overwrites it.
         */
        private var ab: Ab? = null

        @JvmStatic
        @JvmOverloads
        fun configure(
            application: Application,
            device: Device,
            environment: Environment = Environment.PRODUCTION,
            logLevel: LogLevel = LogLevel.NONE
        ) {
            Logger.configure(TAG, logLevel)
            val client = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(application, device))
                .build()
            // Retrofit resolves the relative paths in Api against this base URL, so a slash is
            // appended to the environment's value. Gson converts the bodies, and the RxJava 3
            // adapter lets endpoints return Observable and Completable.
            val api = Retrofit.Builder()
                .baseUrl(environment.value + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(Api::class.java)
            ab = Ab(Sorting(api), Impression(api), Conversion(api))
        }

        /**
         * Throws IllegalAccessException until configure has run.
         */
        @JvmStatic
        fun instance(): Ab = ab ?: throw IllegalAccessException(EXCEPTION_MESSAGE)
    }
}
