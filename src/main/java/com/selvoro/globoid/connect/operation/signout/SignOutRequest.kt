package com.selvoro.globoid.connect.operation.signout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Form fields for the end-session call, and SerializedName gives each one's wire name.
 */
@Keep
data class SignOutRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("id_token_hint") val idToken: String,
    @SerializedName("token") val refreshToken: String
)
