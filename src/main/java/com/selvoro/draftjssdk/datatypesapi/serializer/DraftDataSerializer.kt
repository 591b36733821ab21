/*
 * Decodes JSON content blocks into ApiBlockData subtypes by reading each object's "type" field and
 * looking it up in a table that maps type names to serializers. DraftBlockSerializerBuilder fills
 * that table with a fixed set of entries in its init block and lets callers add or replace
 * entries; build() then wraps the table in a DraftDataSerializer. An unregistered or undecodable
 * block does not fail decoding: it becomes ApiBlockDataUnknown, and an object with no "type" key
 * becomes ApiBlockDataEmpty. Only deserialization is supported, and encoding throws.
 */
package com.selvoro.draftjssdk.datatypesapi.serializer

import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageChart
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstagePhoto
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageVideo
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataCardOferta
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataComesAround
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataEmbedSocial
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
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRelatedArticles
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataReview
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataTablePlugin
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataTrendings
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataUnknown
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataVotacao
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataWebStoriesEmbed
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataWrapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataYoutube
import com.selvoro.draftjssdk.datatypesapi.ApiBlockFlourish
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
 * The constructor is private, so instances come only from DraftBlockSerializerBuilder.build(). The
 * map keys are the raw "type" strings as they appear in the JSON.
 */
class DraftDataSerializer private constructor(private val typeSerializerMap: Map<String, KSerializer<out ApiBlockData>>) : KSerializer<ApiBlockData> {

    /**
     * The descriptor has a name but no elements, because decoding reads a raw JsonElement instead
     * of walking fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DraftBlock")

    /**
     * Reads the whole block once as a JsonObject, picks a serializer, then decodes that same
     * object again with the decoder's own Json instance, so that instance's configuration also
     * applies to the chosen subtype.
     */
    override fun deserialize(decoder: Decoder): ApiBlockData {
        // Works only with kotlinx.serialization's Json format. A decoder from any other format is
        // rejected here.
        val input = decoder as? JsonDecoder ?: throw SerializationException("Expected JsonInput for ${decoder::class}")
        val json: JsonObject = (
            input.decodeJsonElement() as? JsonObject
                ?: throw SerializationException("Expected JsonObject for ${input.decodeJsonElement()::class}")
            )

        // Only an absent key counts here. A block with "type": null is a JsonNull, so it passes
        // this check; its content "null" then misses the map and the result is
        // ApiBlockDataUnknown.
        if (json["type"] == null) {
            return ApiBlockDataEmpty
        }

        val type = json["type"]?.jsonPrimitive?.content
        // The lookup is exact and case-sensitive, so "YouTube" does not match the "youtube" entry.
        val serializer = typeSerializerMap[type]
        if (serializer == null) {
            return input.json.decodeFromJsonElement(ApiBlockDataUnknown.serializer(), json)
        }
        // Any exception from the registered serializer, such as a missing required field, falls
        // back to ApiBlockDataUnknown. If that fallback decode also throws, the exception
        // propagates to the caller.
        val data = try {
            input.json.decodeFromJsonElement(serializer, json)
        } catch (exception: Exception) {
            input.json.decodeFromJsonElement(ApiBlockDataUnknown.serializer(), json)
        }
        return data
    }

    /**
     * Always throws, so this serializer can only be used for reading.
     */
    override fun serialize(encoder: Encoder, obj: ApiBlockData) {
        throw Exception("just for deserialization")
    }

    class DraftBlockSerializerBuilder {
        private val typeSerializerMap: MutableMap<String, KSerializer<out ApiBlockData>> = mutableMapOf()

        /**
         * Registers the default block types before any caller code runs.
         */
        init {
            addBlockSerializationInfo("backstage-photo", ApiBlockDataBackstagePhoto.serializer())
            addBlockSerializationInfo("backstage-video", ApiBlockDataBackstageVideo.serializer())
            addBlockSerializationInfo("multicontent-podcast", ApiBlockDataMultiContentPodcast.serializer())
            addBlockSerializationInfo("votacao", ApiBlockDataVotacao.serializer())
            addBlockSerializationInfo("youtube", ApiBlockDataYoutube.serializer())
            addBlockSerializationInfo("related-articles", ApiBlockDataRelatedArticles.serializer())
            addBlockSerializationInfo("entenda-o-caso", ApiBlockDataEntendaOCaso.serializer())
            addBlockSerializationInfo("table-plugin", ApiBlockDataTablePlugin.serializer())
            addBlockSerializationInfo("playlist", ApiBlockPlaylist.serializer())
            addBlockSerializationInfo("backstage-chart", ApiBlockDataBackstageChart.serializer())
            addBlockSerializationInfo("embed-social", ApiBlockDataEmbedSocial.serializer())
            addBlockSerializationInfo("quote-plugin", ApiBlockDataQuotePlugin.serializer())
            addBlockSerializationInfo("datawrapper", ApiBlockDataWrapper.serializer())
            addBlockSerializationInfo("flourish-embed-block", ApiBlockFlourish.serializer())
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
            addBlockSerializationInfo("card-de-oferta", ApiBlockDataCardOferta.serializer())
        }

    /**
     * Returns the builder through apply so calls can be chained before build(). A key that is
     * already present is overwritten, so registering one of the default names replaces that
     * default.
     */
    fun addBlockSerializationInfo(
        dataType: String,
        serializer: KSerializer<out ApiBlockData>
    ) = apply {
        typeSerializerMap[dataType] = serializer
    }

    /**
     * Passes the builder's map to the new serializer without copying it.
     */
    fun build() = DraftDataSerializer(typeSerializerMap)
    }
}
