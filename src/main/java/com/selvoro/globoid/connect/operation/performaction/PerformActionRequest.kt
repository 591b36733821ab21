package com.selvoro.globoid.connect.operation.performaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Form fields of the refresh token grant.
 */
@Keep
internal data class PerformActionRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token"
)
