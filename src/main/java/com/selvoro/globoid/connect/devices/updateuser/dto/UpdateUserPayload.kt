/*
 * Holds optional profile fields; fields left null are not sent.
 */
package com.selvoro.globoid.connect.devices.updateuser.dto

import androidx.annotation.Keep

@Keep
data class UpdateUserPayload(
    val name: String? = null,
    val email: String? = null,
    val password: String? = null,
    val birthdate: String? = null
)
