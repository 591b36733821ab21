/*
 * Converts a token set to and from JSON with Gson, with Uri values handled by UriSerializer and
 * UriDeserializer.
 */
package com.selvoro.globoid.connect.account.storage

import android.net.Uri
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.serialization.UriDeserializer
import com.selvoro.globoid.connect.core.serialization.UriSerializer
import com.google.gson.GsonBuilder

/**
 * Serialize and deserialize Globo Connect tokens
 *
 */
class AccountSerializer {

    /**
     * One builder per instance, and each call creates a new Gson from it, so writing and reading
     * use the same adapters.
     */
    private val gsonBuilder = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriSerializer())
        .registerTypeAdapter(Uri::class.java, UriDeserializer())

    fun deserializeTokens(value: String): GloboIdConnectTokens {
        return gsonBuilder.create().fromJson(value, GloboIdConnectTokens::class.java)
    }

    fun serializeTokens(value: GloboIdConnectTokens): String {
        return gsonBuilder.create().toJson(value)
    }
}
