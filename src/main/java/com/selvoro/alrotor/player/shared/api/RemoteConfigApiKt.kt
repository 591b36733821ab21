@file:JvmName("RemoteConfigApiKt")

package com.selvoro.alrotor.player.shared.api

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

/**
 * Path for remote config API with JSON data.
 */
val remoteConfigApiPath =
    "v1/AUTH_ACCOUNT_ID_PLACEHOLDER/player-android/remote-config/stable/1.0.0/settings.json"

/**
 * Default platform engine.
 */
val defaultPlatformEngine: HttpClientEngine = Android.create()
