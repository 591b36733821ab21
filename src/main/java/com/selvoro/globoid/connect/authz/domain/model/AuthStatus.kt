package com.selvoro.globoid.connect.authz.domain.model

import androidx.annotation.Keep

import json.JsonField

@Keep
enum class AuthStatus {
    /**
     * The JSON uses lowercase names; these annotations map them to the constants.
     */
    @JsonField("authorized")
    Authorized,
    @JsonField("unauthorized")
    Unauthorized
}
