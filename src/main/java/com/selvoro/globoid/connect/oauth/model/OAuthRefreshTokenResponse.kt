/*
 * Builds GloboIdConnectTokens from a refresh-token response by decoding the access token as a JWT
 * and reading its claims; the id and refresh tokens pass through unchanged, and the access type is
 * always "Bearer".
 */
package com.selvoro.globoid.connect.oauth.model

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper

internal val OAuthRefreshTokenResponse.tokens: GloboIdConnectTokens
    get() = accessToken.let { accessToken ->
        val claims = JwtHelper.decode(accessToken)
        val globoId = claims["glbid"]?.toString()
        // Gives true only for the text "true" in any letter case, false for any other value, and
        // null when the claim is absent.
        val isEligibleForResource = claims["eligible_for_resource"]?.toString()?.toBoolean()
        val issuer = claims["iss"]?.toString()
        // Unlike the optional claims above, a missing "exp" aborts the conversion, and a
        // non-numeric value throws from toLong.
        val expirationTimeString = claims["exp"]?.toString()
            ?: throw InvalidResponseBodyException()
        GloboIdConnectTokens(
            idToken = idToken,
            accessToken = accessToken,
            refreshToken = refreshToken,
            // "exp" is in seconds
            accessTokenExpirationTime = 1000 * expirationTimeString.toLong(),
            glbId = globoId,
            _accessType = "Bearer",
            eligibleForResource = isEligibleForResource,
            _issuer = issuer
        )
    }
