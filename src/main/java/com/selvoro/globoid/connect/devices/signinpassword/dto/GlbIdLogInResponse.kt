/*
 * Gson-mapped login reply holding the access and ID tokens; @Keep preserves it under code
 * shrinking.
 */
package com.selvoro.globoid.connect.devices.signinpassword.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GlbIdLogInResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("id_token") val idToken: String
)
