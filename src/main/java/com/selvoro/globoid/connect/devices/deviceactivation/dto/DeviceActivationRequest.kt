package com.selvoro.globoid.connect.devices.deviceactivation.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Form that exchanges a device code for tokens once the user has activated the device.
 */
@Keep
data class DeviceActivationRequest(
    @b_2("client_id") val clientId: String,
    @b_2("device_code") val deviceCode: String,
    @b_2("grant_type") val grantType: String = "urn:ietf:params:oauth:grant-type:device_code"
)
