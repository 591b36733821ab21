package com.selvoro.ab.client.sdk.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

// HTTP engine used by the SDK on this platform
val defaultPlatformEngine: HttpClientEngine = Android.create()

/**
 * The HTTP client the SDK's calls share, on the platform engine; close releases it.
 */
class KtorHttpClient(val client: HttpClient = HttpClient(defaultPlatformEngine)) {
    fun close() = client.close()
}
