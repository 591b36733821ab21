/*
 * Decodes a field that arrives as either a primitive or an array. Any primitive becomes
 * ApiStringOrEmptyString holding its content, and any array becomes ApiStringOrEmptyEmpty whatever
 * its elements are. An object throws, a non-JSON decoder throws, and serialize always throws.
 */
package com.dortavik.multicontent.core.serializer

import com.dortavik.multicontent.data.entity.ApiStringOrEmpty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

class ApiStringOrEmptySerializer : KSerializer<ApiStringOrEmpty> {
    override val descriptor = PrimitiveSerialDescriptor("ApiStringOrEmpty" , PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ApiStringOrEmpty {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("Expected JsonInput for ${decoder::class}")
        val tree = input.decodeJsonElement()

        // content gives the text unquoted, so 5 and "5" both yield "5", and a JSON null yields the
        // string "null".
        return when(tree) {
            is JsonPrimitive -> ApiStringOrEmpty.ApiStringOrEmptyString(tree.content)
            is JsonArray -> ApiStringOrEmpty.ApiStringOrEmptyEmpty
            else -> {
                throw Exception("error decoding ApiStringOrEmpty")
            }
        }
    }

    override fun serialize(encoder: Encoder, obj: ApiStringOrEmpty) {
        throw Exception("only for deserialization")
    }
}
