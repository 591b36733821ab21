package com.selvoro.poll.data

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the given User-Agent with every request of the client.
 */
internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
