package com.selvoro.ab.client.sdk.api

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

// HTTP engine used by the SDK on this platform
val defaultPlatformEngine: HttpClientEngine = Android.create()
