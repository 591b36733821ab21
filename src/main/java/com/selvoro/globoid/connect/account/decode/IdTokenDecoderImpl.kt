/*
 * Builds a GloboIDUser from the ID token: an empty token fails at once with EmptyIdTokenException,
 * otherwise JwtHelper turns the token into a JSON object that a fresh Gson reads through
 * GloboIDUserDeserializer.
 */
package com.selvoro.globoid.connect.account.decode

import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.serialization.GloboIDUserDeserializer
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper
import com.google.gson.GsonBuilder

/**
 * Decode ID Token and returns the respective Object. The id token is a JWT with specific claims.
 *
 */
internal class IdTokenDecoderImpl: IdTokenDecoder {

    override fun decode(tokens: GloboIdConnectTokens): GloboIDUser {
        val idToken = tokens.idToken

        // Only the empty string stops here; a blank or malformed token goes on to parsing and ends
        // as InvalidIdTokenException.
        if (idToken.isEmpty()) {
            throw EmptyIdTokenException()
        }

        return runCatching {
            val jsonObject = JwtHelper.toJSONObject(idToken)
            GsonBuilder()
                .registerTypeAdapter(GloboIDUser::class.java, GloboIDUserDeserializer())
                .create()
                .fromJson(jsonObject.toString(), GloboIDUser::class.java)
        }.onFailure {
            // Every parsing or mapping failure becomes InvalidIdTokenException without its cause,
            // so getOrThrow only runs after success.
            throw InvalidIdTokenException()
        }.getOrThrow()
    }
}
