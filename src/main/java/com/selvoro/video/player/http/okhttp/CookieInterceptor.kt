/*
 * Intercepts each OkHttp call, asks the process-wide default CookieHandler which cookie headers
 * apply to the request URI, and appends them before passing the rebuilt request down the chain. If
 * no handler is installed, or the lookup fails with IOException, the request goes on without added
 * cookies.
 */
package com.selvoro.video.player.http.okhttp

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.CookieHandler
import java.net.URI

/**
 * Adds the cookie headers held by the default [CookieHandler] to every request.
 */
internal class CookieInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val cookieHeaders = loadCookies(request.url.toUri())

        val builder: Request.Builder = request.newBuilder()
        for ((key, value) in cookieHeaders) {
            addHeaders(
                builder,
                key,
                value
            )
        }

        return chain.proceed(builder.build())
    }

    private fun loadCookies(uri: URI): Map<String, List<String>> {
        return CookieHandler.getDefault()?.let { cookieHandler ->
            val headers =
                try {
                    // Supplies an empty map of existing request headers, so the handler is given
                    // only the URI.
                    cookieHandler[uri, mapOf()]
                } catch (e: IOException) {
                    return emptyMap()
                }

            // Drops any header the handler returned other than Cookie or Cookie2, compared
            // case-insensitively.
            headers
                .filterKeys { isCookieHeader(it) }
        } ?: emptyMap()
    }

    private fun isCookieHeader(key: String) =
        "Cookie".equals(key, ignoreCase = true) || "Cookie2".equals(key, ignoreCase = true)

    private fun addHeaders(
        builder: Request.Builder,
        headerKey: String,
        headerValues: List<String>
    ) {
        headerValues.forEach {
            // addHeader keeps earlier values, so a key with several values becomes several header
            // lines and any Cookie headers already on the request stay.
            builder.addHeader(headerKey, it)
        }
    }
}
