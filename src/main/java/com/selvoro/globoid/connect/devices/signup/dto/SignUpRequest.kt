package com.selvoro.globoid.connect.devices.signup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class SignUpRequest(
    @JsonField("serviceId") val serviceID: String,
    @JsonField("clientId") val clientId: String,
    @JsonField("name") val name: String,
    @JsonField("email") val email: String,
    @JsonField("password") val password: String,
    @JsonField("birthdate") val birthdate: String?,
    @JsonField("termsOfUse") val termsOfUse: Boolean,
    @JsonField("scope") val scopes: String
)
