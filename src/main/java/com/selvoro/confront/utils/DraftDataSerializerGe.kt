/*
 * Decodes one JSON draft block into an ApiBlockData by reading its "type" field and picking the
 * serializer registered for that value. The builder fills a map with twenty type-to-serializer
 * entries when it is created, lets callers add or replace entries, and build() hands that map to
 * the serializer. A block with no "type" key becomes ApiBlockDataEmpty. A type with no entry, or
 * one whose serializer throws, is decoded as ApiBlockDataUnknown. serialize always throws, so this
 * serializer can only read.
 */
package com.selvoro.confront.utils

import com.selvoro.confront.model.ApiBlockDataEmbedSocialGe
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageChart
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstagePhoto
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageVideo
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataComesAround
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataEmpty
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataEntendaOCaso
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataMiniPost
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataMultiContentPodcast
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataNovelsResume
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataPartners
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataQuotePlugin
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRecipeDescription
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRecipeHowTo
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRecipeIngredients
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataReview
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataTablePlugin
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataTrendings
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataUnknown
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataWebStoriesEmbed
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataWrapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlockPlaylist
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Confront GE brand specific draft block data deserializer
 * @property typeSerializerMap
 * A Map which for a given 'type' field will give a Serializer from 'ApiBlockData' type.
 */

internal class DraftDataSerializerGe private constructor(
    private val typeSerializerMap: Map<String, KSerializer<out ApiBlockData>>
) : KSerializer<ApiBlockData> {

    /**
     * The descriptor has no elements; decoding reads the raw JSON tree directly instead of walking
     * this descriptor.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DraftBlock")

    override fun deserialize(decoder: Decoder): ApiBlockData {
        // Only a JSON decoder can return the raw element needed to look at "type" first, so any
        // other format fails here with SerializationException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException(
            "Expected JsonInput for ${decoder::class}"
        )
        // The block is read once as a tree, so its type can be checked and the same object decoded
        // again with the chosen serializer.
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException(
            "Expected JsonObject for ${jsonDecoder.decodeJsonElement()::class}"
        )
        // Only a missing key leads here; "type": null gives JsonNull, whose content is "null", so
        // it finds no entry and ends as ApiBlockDataUnknown.
        if(jsonObject["type"] == null) {
            return ApiBlockDataEmpty
        }
        val type = jsonObject["type"]?.jsonPrimitive?.content
        // The map holds serializers of subtypes, so the cast widens them to ApiBlockData. A miss
        // returns early; for example, "type": "video" has no default entry and decodes to
        // ApiBlockDataUnknown.
        val serializer: KSerializer<ApiBlockData> = typeSerializerMap[type] as? KSerializer<ApiBlockData>
            ?: return jsonDecoder.json.decodeFromJsonElement(ApiBlockDataUnknown.serializer(), jsonObject)

        // Any exception from the type-specific serializer, such as a missing required field, falls
        // back to decoding the same object as ApiBlockDataUnknown. One bad block then fails only
        // if that fallback also fails.
        return try {
             jsonDecoder.json.decodeFromJsonElement(serializer, jsonObject)
        } catch (e: Exception) {
            jsonDecoder.json.decodeFromJsonElement(ApiBlockDataUnknown.serializer(), jsonObject)
        }
    }

    /**
     * Encoding an ApiBlockData through this serializer always throws.
     */
    override fun serialize(encoder: Encoder, obj: ApiBlockData) {
        throw Exception("just for deserialization")
    }

    /**
     * Confront GE draft block data deserializer builder
     */
    class DraftBlockSerializerBuilder {
        /**
         * A later call with the same key overwrites the earlier entry, so a caller can replace a
         * default before build. build passes this same map without a copy, so entries added
         * afterwards also reach serializers already built.
         */
        private val typeSerializerMap = mutableMapOf<String, KSerializer<out ApiBlockData>>()
        /**
         * Keys must match the block's "type" text exactly, including case, because lookup is a
         * plain map get.
         */
        init {
            addBlockSerializationInfo("backstage-photo", ApiBlockDataBackstagePhoto.serializer())
            addBlockSerializationInfo("backstage-video", ApiBlockDataBackstageVideo.serializer())
            addBlockSerializationInfo("multicontent-podcast", ApiBlockDataMultiContentPodcast.serializer())
            addBlockSerializationInfo("entenda-o-caso", ApiBlockDataEntendaOCaso.serializer())
            addBlockSerializationInfo("table-plugin", ApiBlockDataTablePlugin.serializer())
            addBlockSerializationInfo("playlist", ApiBlockPlaylist.serializer())
            addBlockSerializationInfo("backstage-chart", ApiBlockDataBackstageChart.serializer())
            addBlockSerializationInfo("embed-social", ApiBlockDataEmbedSocialGe.serializer())
            addBlockSerializationInfo("quote-plugin", ApiBlockDataQuotePlugin.serializer())
            addBlockSerializationInfo("datawrapper", ApiBlockDataWrapper.serializer())
            addBlockSerializationInfo("resumo", ApiBlockDataNovelsResume.serializer())
            addBlockSerializationInfo("vpa-cma", ApiBlockDataComesAround.serializer())
            addBlockSerializationInfo("recipe-how-to", ApiBlockDataRecipeHowTo.serializer())
            addBlockSerializationInfo("mais-lidas", ApiBlockDataTrendings.serializer())
            addBlockSerializationInfo("recipe-ingredients", ApiBlockDataRecipeIngredients.serializer())
            addBlockSerializationInfo("recipe-description", ApiBlockDataRecipeDescription.serializer())
            addBlockSerializationInfo("mini-post", ApiBlockDataMiniPost.serializer())
            addBlockSerializationInfo("partners-embed", ApiBlockDataPartners.serializer())
            addBlockSerializationInfo("review", ApiBlockDataReview.serializer())
            addBlockSerializationInfo("embed-webstories", ApiBlockDataWebStoriesEmbed.serializer())
        }

        /**
         * Add type value and Serializer to the deserializer type map
         *
         * @return [this]
         */
        @Suppress("unused")
        fun addBlockSerializationInfo(
            dataType: String,
            serializer: KSerializer<out ApiBlockData>
        ) = apply {
            // apply returns the builder itself, so calls can be chained and ended with build().
            typeSerializerMap[dataType] = serializer
        }

        /**
         * Build deserializer
         * @return [DraftDataSerializerGe]
         */
        fun build() = DraftDataSerializerGe(typeSerializerMap)
    }
}
