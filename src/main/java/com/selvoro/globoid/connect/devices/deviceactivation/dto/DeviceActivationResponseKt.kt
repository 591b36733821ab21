/*
 * Turns a device activation response into GloboIdConnectTokens, taking user and issuer details
 * from the access token's decoded JWT claims.
 */
package com.selvoro.globoid.connect.devices.deviceactivation.dto

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper

fun DeviceActivationResponse.getTokens(): GloboIdConnectTokens {
    val claims = JwtHelper.decode(accessToken)
    // expiresIn, in seconds, becomes an absolute time in milliseconds: 3600 read at a clock of
    // 1,000,000 ms gives 4,600,000. A missing claim yields null, and a missing refresh token
    // yields an empty string.
    return GloboIdConnectTokens(
        idToken = idToken,
        accessToken = accessToken,
        refreshToken = refreshToken ?: "",
        accessTokenExpirationTime = System.currentTimeMillis() + 1000 * expiresIn,
        glbId = claims["glbid"]?.toString(),
        _accessType = claims["typ"]?.toString(),
        _issuer = claims["iss"]?.toString(),
        eligibleForResource = claims["eligible_for_resource"]?.toString()?.toBoolean()
    )
}
