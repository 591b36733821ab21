package com.selvoro.ab.client.sdk.http

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.content.TextContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.core.readText
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

private val json = Json { ignoreUnknownKeys = true }

/** Strings and bytes keep Ktor's own handling; other types go as JSON. */
private fun TypeInfo.isJson() = type != String::class && type != ByteArray::class

/**
 * The A/B server is reached over HTTPS and speaks JSON: serializable request bodies are sent as
 * JSON, and a body asked for as a serializable type is decoded from the response's JSON.
 */
private val AbJson = createClientPlugin("AbJson") {
    onRequest { request, _ -> request.url.protocol = URLProtocol.HTTPS }
    transformRequestBody { _, body, bodyType ->
        if (bodyType == null || !bodyType.isJson()) return@transformRequestBody null
        val serializer = bodyType.kotlinType?.let { serializerOrNull(it) } ?: return@transformRequestBody null
        TextContent(json.encodeToString(serializer, body), ContentType.Application.Json)
    }
    transformResponseBody { _, content, requestedType ->
        if (!requestedType.isJson()) return@transformResponseBody null
        val serializer = requestedType.kotlinType?.let { serializerOrNull(it) } ?: return@transformResponseBody null
        json.decodeFromString(serializer, content.readRemaining().readText())
    }
}

/**
 * A new client on the platform's default engine; the caller closes it.
 */
fun createHttpClient(): HttpClient = HttpClient(HttpClientEngines.createDefaultEngine()) {
    install(AbJson)
}
