package com.selvoro.globoid.connect.devices.deviceactivation.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Form that exchanges a device code for tokens once the user has activated the device.
 */
@Keep
data class DeviceActivationRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("grant_type") val grantType: String = "urn:ietf:params:oauth:grant-type:device_code"
)
