/*
 * Adds fluent helpers on OkHttp's Request.Builder that HttpClientOkHttp chains to set the URL with
 * query params, headers, cookies, user agent and a form or JSON body. Header helpers use
 * addHeader, so repeated names accumulate instead of replacing.
 */
package com.selvoro.video.player.http.okhttp

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

internal fun Request.Builder.withQueryParams(
    url: String,
    queryParams: Map<String, String>
): Request.Builder {
    val httpUrl = url.toHttpUrl()
        .newBuilder()
        .apply {
            queryParams.forEach { (key, value) -> addQueryParameter(key, value) }
        }
        .build()

    return url(httpUrl)
}

internal fun Request.Builder.withUserAgent(userAgent: String): Request.Builder {
    return addHeader(
        "User-agent",
        userAgent
    )
}

internal fun Request.Builder.withFormBody(params: Map<String, String>): Request.Builder {
    val formBody = FormBody.Builder().apply {
        params.forEach { (key, value) ->
            add(
                key,
                value
            )
        }
    }.build()

    // Calling post here makes the request a POST; an empty params map still sends an empty form
    // body.
    return post(formBody)
}

internal fun Request.Builder.withHeaders(headers: Map<String, String>): Request.Builder {
    headers.forEach { (key, value) ->
        addHeader(
            key,
            value
        )
    }
    return this
}

internal fun Request.Builder.withJsonBody(json: String): Request.Builder {
    return post(
        json.toRequestBody(JSON_MEDIA_TYPE)
    )
}

internal fun Request.Builder.withCookies(cookies: Map<String, String>): Request.Builder {
    // Each cookie becomes its own Cookie header, e.g. mapOf("a" to "1", "b" to "2") gives "Cookie:
    // a=1" and "Cookie: b=2"; keys and values are inserted as given.
    cookies.forEach { (key, value) ->
        addHeader(
            "Cookie",
            "$key=$value"
        )
    }

    return this
}
