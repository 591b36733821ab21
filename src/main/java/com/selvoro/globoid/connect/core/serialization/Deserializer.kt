/*
 * Reads an OkHttp response body as a string and maps it with Gson to the requested class,
 * registering UriDeserializer for Uri fields. An absent body, an empty body, malformed JSON or a
 * null mapping result each surface as InvalidResponseBodyException.
 */
package com.selvoro.globoid.connect.core.serialization

import android.net.Uri
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import okhttp3.Response

internal class Deserializer {

    @Throws(InvalidResponseBodyException::class)
    private fun <T> deserialize(value: String, type: Class<T>): T {
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriDeserializer())
            .create()
        return try {
            gson.fromJson(value, type)
        } catch (e: JsonSyntaxException) {
            throw InvalidResponseBodyException()
        }
    }

    @Throws(InvalidResponseBodyException::class)
    fun <T> fromResponse(response: Response, type: Class<T>): T {
        // string() reads the whole body, so the body cannot be read again after this call.
        val body = response.body?.string()
        return if (body != null && body.isNotEmpty()) {
            deserialize(body, type) ?: throw InvalidResponseBodyException()
        } else {
            throw InvalidResponseBodyException()
        }
    }
}
