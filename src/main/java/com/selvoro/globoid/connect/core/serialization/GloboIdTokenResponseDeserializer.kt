/*
 * Builds GloboIdConnectTokens from a token response JSON. The four required fields are read
 * directly, and JwtHelper decodes the access token for extra claims. The relative lifetime becomes
 * an absolute expiry time.
 */
package com.selvoro.globoid.connect.core.serialization

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.model.GloboIdTokenKeys
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class GloboIdTokenResponseDeserializer : JsonDeserializer<GloboIdConnectTokens> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GloboIdConnectTokens {
        val jsonObject: JsonObject = json?.asJsonObject
            ?: throw JsonParseException("Failed to deserialize")

        // Each of these keys is required. A missing key makes get return null, and the following
        // asString or asInt call throws.
        val accessToken = jsonObject
            .get(GloboIdTokenKeys.ACCESS_TOKEN.value).asString
        val idToken = jsonObject
            .get(GloboIdTokenKeys.ID_TOKEN.value).asString
        val refreshToken = jsonObject
            .get(GloboIdTokenKeys.REFRESH_TOKEN.value).asString
        val expiresIn = jsonObject
            .get(GloboIdTokenKeys.EXPIRES_IN.value).asInt

        val accessTokenClaims = JwtHelper.decode(accessToken)
        // Claims are converted with toString, so a missing claim gives null. eligible_for_resource
        // becomes true only when its text equals "true", ignoring case.
        val glbId = accessTokenClaims["glbid"]?.toString()
        val eligibleForResources =
            accessTokenClaims["eligible_for_resource"]?.toString()?.toBoolean()
        val issuer =
            accessTokenClaims["iss"]?.toString()

        // expiresIn is in seconds from now. An expires_in of 3600 read at clock time T gives T +
        // 3600000 milliseconds.
        val expiresAt = System.currentTimeMillis() + expiresIn * 1000
        return GloboIdConnectTokens(
            idToken = idToken,
            accessToken = accessToken,
            refreshToken = refreshToken,
            accessTokenExpirationTime = expiresAt,
            glbId = glbId,
            _accessType = "Bearer",
            eligibleForResource = eligibleForResources,
            _issuer = issuer,
        )
    }
}
