package com.selvoro.globoid.connect.analytics.sdkregister.data.model

import androidx.annotation.Keep

/**
 * Body posted to the SDK register endpoint: which SDK version runs in which app on which device.
 */
@Keep
internal data class SDKRegisterRequest(
    val sdkVersion: String,
    val platform: String,
    val appVersion: String,
    val appClientID: String,
    val deviceID: String
)
