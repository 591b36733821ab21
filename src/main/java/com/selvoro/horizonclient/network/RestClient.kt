package com.selvoro.horizonclient.network

import app.network.HttpResponse
import java.net.URL

/**
 * Blocking HTTP calls of the client; a non-2xx status comes back as a response, not an exception.
 */
interface RestClient {
    fun get(url: URL, headers: Map<String, String> = emptyMap()): HttpResponse

    fun post(url: URL, contentType: String, body: String, headers: Map<String, String>): HttpResponse
}
