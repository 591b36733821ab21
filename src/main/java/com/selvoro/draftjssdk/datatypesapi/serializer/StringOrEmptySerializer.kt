/*
 * Reads a JSON value that is either a primitive or an array into one of two subtypes of a sealed
 * class. The companion object acts as the KSerializer and supports reading only.
 */
package com.selvoro.draftjssdk.datatypesapi.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/*

class for deserializing values that the server sends either as a
regular String or as an empty array, e.g.
    "captionBlocks": "[]"
or
    "captionBlocks": []

a JSON primitive becomes StringOrEmptySerializer.ApiStringOrEmptyString(value),
a JSON array becomes StringOrEmptySerializer.ApiStringOrEmptyEmpty

 */
@Serializable(with = StringOrEmptySerializer.Companion::class)
sealed class StringOrEmptySerializer {

    /**
     * Shared instance returned for any JSON array; the array's elements are discarded.
     */
    object ApiStringOrEmptyEmpty : StringOrEmptySerializer()
    /**
     * Holds the primitive's text. A quoted "[]" lands here as the string "[]", a number 5 becomes
     * "5", and a JSON null becomes "null".
     */
    data class ApiStringOrEmptyString(val value: String) : StringOrEmptySerializer()

    @Serializer(forClass = StringOrEmptySerializer::class)
    companion object : KSerializer<StringOrEmptySerializer> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiStringOrEmpty")

        override fun deserialize(decoder: Decoder): StringOrEmptySerializer {
            val input = decoder as? JsonDecoder
                ?: throw SerializationException("Expected JsonInput for ${decoder::class}")
            // A JSON object matches neither branch and throws.
            return when (val json = input.decodeJsonElement()) {
                is JsonPrimitive -> ApiStringOrEmptyString(json.content)
                is JsonArray -> ApiStringOrEmptyEmpty
                else -> throw Exception("error decoding ApiStringOrEmpty")
            }
        }

        /**
         * Always throws, so encoding any class that holds this type fails.
         */
        override fun serialize(encoder: Encoder, obj: StringOrEmptySerializer) {
            throw Exception("only for deserialization")
        }
    }
}
