/*
 * Builds OkHttp GET, POST, PUT and DELETE requests from an Android Uri through companion
 * functions, with optional path segments, body and headers. Each function starts a builder, sets
 * the URL and method, applies any given headers and builds. Because the headers call replaces the
 * builder's whole header set, callers pass every header they need in one Headers object.
 */
package com.selvoro.globoid.connect.core.networking

import android.net.Uri

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class Request {

    companion object {

        fun buildGet(endpoint: Uri, pathParameters: List<String>? = null, headers: Headers? = null): okhttp3.Request {
            val requestBuilder = okhttp3.Request.Builder().url(endpoint.toString()).get()

            pathParameters?.let {
                endpoint.buildUpon().apply {
                    pathParameters.forEach { parameter ->
                        appendEncodedPath(parameter)
                    }
                }.build().toString().let { requestBuilder.url(it) ?: requestBuilder.url(endpoint.toString()) }
            } ?: requestBuilder.url(endpoint.toString())

            // A null headers argument leaves the request without extra headers.
            headers?.let { requestBuilder.headers(it) }

            return requestBuilder.build()
        }

        fun buildPost(endpoint: Uri, body: RequestBody? = null, headers: Headers? = null): okhttp3.Request {
            // OkHttp's post and put take a non-null body, so a missing body is sent as an empty
            // JSON-typed body.
            val requestBuilder = okhttp3.Request.Builder().url(endpoint.toString()).post(
                body ?: "".toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            )
            headers?.let { requestBuilder.headers(it) }
            return requestBuilder.build()
        }

        fun buildPut(endpoint: Uri, body: RequestBody? = null, headers: Headers? = null): okhttp3.Request {
            val requestBuilder = okhttp3.Request.Builder().url(endpoint.toString()).put(
                body ?: "".toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            )
            headers?.let { requestBuilder.headers(it) }
            return requestBuilder.build()
        }

        fun buildDelete(endpoint: Uri, pathParameters: List<String>? = null, body: RequestBody? = null, headers: Headers? = null): okhttp3.Request {
            val requestBuilder = okhttp3.Request.Builder()

            // Unlike buildGet, appendPath encodes each parameter, so "a b" becomes "a%20b" and a
            // "/" stays inside one segment.
            pathParameters?.let {
                endpoint.buildUpon().apply {
                    pathParameters.forEach { parameter ->
                        appendPath(parameter)
                    }
                }.build().toString().let { requestBuilder.url(it) ?: requestBuilder.url(endpoint.toString()) }
            } ?: requestBuilder.url(endpoint.toString())

            // Without a body, the request is a DELETE with no explicit body.
            body?.let { requestBuilder.delete(it) } ?: requestBuilder.delete()

            headers?.let { requestBuilder.headers(it) }

            return requestBuilder.build()
        }
    }
}
