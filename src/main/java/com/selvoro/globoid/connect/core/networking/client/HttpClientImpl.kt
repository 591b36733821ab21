package com.selvoro.globoid.connect.core.networking.client

import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * [HttpClient] on OkHttp. A response out of the 2xx range fails with [HttpResponseException]
 * holding it; a [requestTimeOut] of 0 means no timeout for the whole call.
 */
class HttpClientImpl(
    requestTimeOut: Long = 0L,
    followRedirects: Boolean = true
) : HttpClient {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(requestTimeOut, TimeUnit.MILLISECONDS)
        .followRedirects(followRedirects)
        .build()

    override fun request(request: Request, callback: (Result<Response>) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(Result.failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    callback(Result.success(response))
                } else {
                    callback(Result.failure(HttpResponseException(response)))
                }
            }
        })
    }
}
