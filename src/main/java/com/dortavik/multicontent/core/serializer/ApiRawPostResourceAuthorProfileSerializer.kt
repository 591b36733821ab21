/*
 * Decodes an author profile field that the JSON may send as either a primitive or an object, by
 * first reading the raw element tree. Any primitive, including JSON null, maps to
 * AuthorProfileFalse. An object is handed to the AuthorProfileData serializer through the same
 * Json instance, so its configuration still applies. Arrays throw, and serialize always throws, so
 * this class only reads JSON and needs a JSON decoder.
 */
package com.dortavik.multicontent.core.serializer

import com.dortavik.multicontent.data.entity.ApiRawPostResourceAuthorProfile
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ApiRawPostResourceAuthorProfileSerializer : KSerializer<ApiRawPostResourceAuthorProfile> {
    override val descriptor = buildClassSerialDescriptor("ApiRawPostResourceAuthorProfile")

    override fun deserialize(decoder: Decoder): ApiRawPostResourceAuthorProfile {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("Expected JsonInput for ${decoder::class}")
        val tree = input.decodeJsonElement()

        return when(tree) {
            is JsonPrimitive -> {
                // Every primitive lands here whatever its value: false, true, a number or a string
                // all give AuthorProfileFalse.
                ApiRawPostResourceAuthorProfile.AuthorProfileFalse
            }
            is JsonObject -> {
                input.json.decodeFromJsonElement(ApiRawPostResourceAuthorProfile.AuthorProfileData.serializer(), tree)
            }
            else -> {
                throw Exception("error decoding ApiRawPostResourceAuthorProfile")
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ApiRawPostResourceAuthorProfile) {
        throw Exception("only for deserialization")
    }
}
