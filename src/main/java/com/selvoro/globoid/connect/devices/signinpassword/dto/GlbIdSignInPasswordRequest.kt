package com.selvoro.globoid.connect.devices.signinpassword.dto

import androidx.annotation.Keep

/**
 * Form of a GLBID sign-in with e-mail and password.
 */
@Keep
internal data class GlbIdSignInPasswordRequest(
    val email: String,
    val password: String
)
