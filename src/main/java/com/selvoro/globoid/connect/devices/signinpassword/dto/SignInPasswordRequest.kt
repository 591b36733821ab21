/*
 * Password-grant request body whose JSON names come from SerializedName; scope defaults to an
 * empty list and grant_type to "password".
 */
package com.selvoro.globoid.connect.devices.signinpassword.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SignInPasswordRequest(
    @SerializedName("client_id") val clientId: String,
    val username: String,
    val password: String,
    @SerializedName("scope") val scopes: List<String> = emptyList(),
    @SerializedName("grant_type") val grantType: String = "password"
)
