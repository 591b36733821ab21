/*
 * Immutable configuration for a connect client: identifiers, product settings, redirect URI,
 * environment and a request timeout defaulting to zero.
 */
package com.selvoro.globoid.connect.core.model

import android.net.Uri

import androidx.annotation.Keep

@Keep
public data class GloboIdConnectSettings(
    val appId: String,
    val productSettings: GloboIdProductSettings,
    val serviceID: Int,
    val clientID: String,
    val redirectUri: Uri,
    val environment: GloboIDEnvironment,
    val requestTimeOut: Long = 0L
)
