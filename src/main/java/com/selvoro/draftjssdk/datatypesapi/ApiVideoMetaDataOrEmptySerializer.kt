/*
 * Custom kotlinx serializer that picks the ApiVideoMetaDataOrEmpty case from the JSON value's
 * shape, since no type field is read. Decoding loads the whole value as a tree and hands objects
 * to the generated ApiRawVideoMetaData serializer. Encoding is refused.
 */
package com.selvoro.draftjssdk.datatypesapi

import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageVideo.ApiRawVideoMetaData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageVideo.ApiVideoMetaDataOrEmpty
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageVideo.ApiVideoMetaDataOrEmpty.MetaDataEmpty
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageVideo.ApiVideoMetaDataOrEmpty.MetaDataVideo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/**
 * Deserializes video metadata; a JSON object becomes MetaDataVideo and a JSON array is read as MetaDataEmpty.
 */
object ApiVideoMetaDataOrEmptySerializer : KSerializer<ApiVideoMetaDataOrEmpty> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiVideoMetaDataOrEmpty")

    override fun deserialize(decoder: Decoder): ApiVideoMetaDataOrEmpty {
        // Only JSON input works, because the shape check needs decodeJsonElement; any other format
        // throws here.
        if (decoder !is JsonDecoder) throw SerializationException("Expected JsonDecoder for ${decoder::class}")

        val jsonElement = decoder.decodeJsonElement()
        return if (jsonElement is JsonObject) {
            val deserializer = ApiRawVideoMetaData.serializer()
            // Reusing decoder.json applies the caller's Json configuration to the nested object as
            // well.
            MetaDataVideo(decoder.json.decodeFromJsonElement(deserializer, jsonElement))
        } else if (jsonElement is JsonArray) {
            // Any array, even a non-empty one, maps to MetaDataEmpty, and its contents are never
            // read.
            MetaDataEmpty
        } else {
            // Primitives and JSON null end up here and fail decoding.
            throw SerializationException("Error decoding ApiVideoMetaDataOrEmpty")
        }
    }

    override fun serialize(encoder: Encoder, value: ApiVideoMetaDataOrEmpty) {
        // Every encode attempt throws, so values of this type can only be read.
        throw SerializationException("Serialization not supported (only deserialization)")
    }
}
