package com.selvoro.globoid.connect.authz.data.model

import androidx.annotation.Keep

/**
 * Body posted to aeidTypeEndpoint: the aeid type to authorize.
 */
@Keep
internal data class AuthZRequest(
    val type: String
)
