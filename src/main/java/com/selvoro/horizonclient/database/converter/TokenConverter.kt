/*
 * Converts Token values to and from JSON strings, using a Moshi instance set up with the same
 * adapters as EventsConverter.
 */
package com.selvoro.horizonclient.database.converter

import com.selvoro.horizonclient.model.Token
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class TokenConverter {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(MapAnyAdapter())
        .build()

    /**
     * Created eagerly when the converter is constructed.
     */
    private val tokenAdapter: JsonAdapter<Token> = moshi.adapter(Token::class.java)

    fun toJson(token: Token): String {
        return tokenAdapter.toJson(token)
    }

    fun fromJson(tokenString: String): Token? {
        return tokenAdapter.fromJson(tokenString)
    }
}
