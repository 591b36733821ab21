/*
 * Authorization outcome of an AEID; Gson maps the lowercase JSON strings to these constants.
 */
package com.selvoro.globoid.connect.authz.domain.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class AuthStatus {
    @SerializedName("authorized")
    Authorized,
    @SerializedName("unauthorized")
    Unauthorized
}
