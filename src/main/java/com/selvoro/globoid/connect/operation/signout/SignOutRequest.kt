package com.selvoro.globoid.connect.operation.signout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Form fields for the end-session call, and JsonField gives each one's wire name.
 */
@Keep
data class SignOutRequest(
    @JsonField("client_id") val clientId: String,
    @JsonField("id_token_hint") val idToken: String,
    @JsonField("token") val refreshToken: String
)
