package com.selvoro.ab.client.sdk.util.http

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter

/**
 * Sends every entry of [headers] as a request header.
 */
fun HttpRequestBuilder.addHeaders(headers: Map<String, String>) {
    headers.forEach { (key, value) -> this.headers.append(key, value) }
}

/**
 * Adds [key] to the query with [value]; an empty value adds nothing.
 */
fun URLBuilder.addQueryParams(key: String, value: String) {
    if (value.isNotEmpty()) parameters.append(key, value)
}

/**
 * Asks for the given experiments in one "experiments" query value, their names comma-separated.
 */
fun <T> URLBuilder.addExperimentsQuery(experiments: List<T>, name: (T) -> String) {
    parameters.append("experiments", experiments.joinToString(",") { name(it) })
}

/**
 * The value percent-encoded, as a URL parameter would carry it.
 */
fun String.encode(): String = encodeURLParameter()
