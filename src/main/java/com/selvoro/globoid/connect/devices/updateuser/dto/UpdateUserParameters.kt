/*
 * Carries the bearer token and the profile fields for one update.
 */
package com.selvoro.globoid.connect.devices.updateuser.dto

data class UpdateUserParameters(
    val accessToken: String,
    val payload: UpdateUserPayload
) {
}
