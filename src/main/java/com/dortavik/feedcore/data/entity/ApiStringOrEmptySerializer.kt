/*
 * Decodes a JSON field into ApiStringOrEmpty, and works only through a JsonDecoder. A primitive
 * becomes the string variant, an array becomes the empty variant, and any other element throws.
 * serialize always throws, so values of this type can only be read.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

internal class ApiStringOrEmptySerializer : KSerializer<ApiStringOrEmpty> {
    /**
     * The descriptor declares a primitive string, even though arrays are also accepted when
     * decoding.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ApiStringOrEmpty", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ApiStringOrEmpty {
        // Reading the raw element needs JsonDecoder, so any non-JSON format gets a
        // SerializationException here.
        val input = decoder as? JsonDecoder ?: throw SerializationException("Expected JsonInput for ${decoder::class}")

        // content yields the primitive's text, so a JSON number 5, true or null becomes the
        // strings "5", "true" or "null". A JSON object falls through to the else branch.
        return when (val jsonElement = input.decodeJsonElement()) {
            is JsonPrimitive -> ApiStringOrEmpty.ApiStringOrEmptyString(jsonElement.content)
            // any JSON array is read as the empty variant
            is JsonArray -> ApiStringOrEmpty.ApiStringOrEmptyEmpty
            else -> throw Exception("error decoding ApiStringOrEmpty")
        }
    }

    override fun serialize(encoder: Encoder, obj: ApiStringOrEmpty) {
        throw Exception("only for deserialization")
    }
}
