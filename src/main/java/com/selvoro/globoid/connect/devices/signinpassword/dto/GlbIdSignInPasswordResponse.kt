/*
 * Turns a GLBID login reply into the library's token model by decoding claims from the access
 * token. exp gives the expiry, while glbid, eligible_for_resource and iss fill the optional id,
 * eligibility and issuer fields. Both raw tokens are copied over and the access type is fixed to
 * GLBID.
 */
package com.selvoro.globoid.connect.devices.signinpassword.dto

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper

internal val GlbIdLogInResponse.tokens: GloboIdConnectTokens
    get() {
        val decodedTokens = JwtHelper.decode(accessToken)
        // The cast throws if exp is absent or not a Long, so callers' catch blocks receive that
        // exception.
        val expirationDate = decodedTokens["exp"] as Long
        val glbid = decodedTokens["glbid"]
        // A claim decoded as Boolean true gives "true" and then true; any text other than "true"
        // (case ignored) gives false, and an absent claim stays null.
        val eligibleForResource = decodedTokens["eligible_for_resource"]
        val issuer = decodedTokens["iss"]

        return GloboIdConnectTokens(
            idToken = idToken,
            accessToken = accessToken,
            refreshToken = "",
            accessTokenExpirationTime = expirationDate,
            glbId = glbid?.toString(),
            _accessType = "GLBID",
            eligibleForResource = eligibleForResource?.toString()?.toBoolean(),
            _issuer = issuer?.toString(),
        )
    }
