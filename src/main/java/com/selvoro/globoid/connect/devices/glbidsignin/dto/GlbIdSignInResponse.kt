/*
 * Converts a login response into a token bundle by decoding the access token's claims and copying
 * expiry, glbid, eligibility and issuer into it alongside both raw tokens.
 */
package com.selvoro.globoid.connect.devices.glbidsignin.dto

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper
import com.selvoro.globoid.connect.devices.signinpassword.dto.GlbIdLogInResponse

/**
 * Extension property to obtain a [GloboIdConnectTokens].
 */
internal val GlbIdLogInResponse.tokens: GloboIdConnectTokens
    get() {
        val accessToken = this.accessToken
        val idToken = this.idToken
        val decodedJWT = JwtHelper.decode(jwt = accessToken)

        // The cast throws if the exp claim is absent or not decoded as a Long.
        val expiration = decodedJWT["exp"] as Long
        val glbId = decodedJWT["glbid"]?.toString()
        // Null when the claim is missing; otherwise only the text "true", in any case, gives true.
        val isEligibleForResource = decodedJWT["eligible_for_resource"]?.toString()?.toBoolean()
        val issuer = decodedJWT["iss"]?.toString()

        return GloboIdConnectTokens(
            idToken = idToken,
            accessToken = accessToken,
            refreshToken = "",
            accessTokenExpirationTime = expiration,
            glbId = glbId,
            _accessType = "GLBID",
            eligibleForResource = isEligibleForResource,
            _issuer = issuer
        )
    }
